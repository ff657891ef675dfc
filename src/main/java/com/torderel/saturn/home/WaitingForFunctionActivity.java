/*
 * Placeholder screen: it inflates its layout through data binding and, when the launching intent
 * carries a non-empty "title" string, puts that string on the title bar.
 */
package com.torderel.saturn.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.torderel.core.component.BaseActivity;
import com.torderel.saturn.R;
import com.torderel.saturn.binding.ActivityWaitingForFunctionBinding;

/**
 * Shown when a home, "all functions" or message link names a module this app does not have yet:
 * a title bar (the function's title from the "title" extra, when there is one) over a notice.
 */
public class WaitingForFunctionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWaitingForFunctionBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_waiting_for_function);
        // getStringExtra gives null when the extra is absent; TextUtils.isEmpty treats null and ""
        // alike, so in both cases the layout's own title stays.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            binding.titlebar.setTitle(title);
        }
    }
}
