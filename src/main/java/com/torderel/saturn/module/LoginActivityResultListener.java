/*
 * Turns an Android activity result into a login result: the handler keeps the UriResponse it was
 * created with and passes each onActivityResult call, along with that callback, to
 * LoginModule.onLoginActivityResult.
 */
package com.torderel.saturn.module;

import android.content.Intent;

import com.torderel.wallet.kits.core.modules.UriResponse;
import com.torderel.wallet.kits.widget.ActivityResultHandler;

final class LoginActivityResultListener implements ActivityResultHandler {
    private final UriResponse callback;

    private LoginActivityResultListener(UriResponse callback) {
        this.callback = callback;
    }

    public static ActivityResultHandler create(UriResponse callback) {
        return new LoginActivityResultListener(callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code goes through unfiltered, since this handler does not match codes
        // itself.
        LoginModule.onLoginActivityResult(callback, requestCode, resultCode, data);
    }
}
