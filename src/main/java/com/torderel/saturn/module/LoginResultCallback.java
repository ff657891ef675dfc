/*
 * A single stateless ActivityStarter, created when the class loads, that hands each launch request
 * to LoginModule.startLoginActivity. Sharing one INSTANCE works because the class holds no fields.
 */
package com.torderel.saturn.module;

import android.app.Activity;

import com.torderel.wallet.kits.widget.ActivityResultHandler;

final class LoginResultCallback implements ActivityResultHandler.ActivityStarter {
    private static final LoginResultCallback INSTANCE = new LoginResultCallback();

    private LoginResultCallback() {
    }

    public static ActivityResultHandler.ActivityStarter getInstance() {
        return INSTANCE;
    }

    @Override
    public void startActivityForResult(Activity activity) {
        LoginModule.startLoginActivity(activity);
    }
}
