/*
 * Base activity for the account book screens: everything comes from BaseActivity except the
 * handling of the home menu item.
 */
package com.torderel.saturn.book;

import android.view.MenuItem;

import com.torderel.core.component.BaseActivity;

/**
 * Base of the account book screens: the toasts, progress dialogs and login navigation of
 * BaseActivity, and the action bar's home button closes the screen.
 */
public class BaseBookActivity extends BaseActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is consumed here and returns true. Every other item falls through to
        // BaseActivity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
