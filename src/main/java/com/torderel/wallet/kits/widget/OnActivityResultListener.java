/*
 * Declares a callback for activity results, plus nested contracts for launching an activity for a
 * result and for supplying permissions and receiving grant or denial per request code.
 */
package com.torderel.wallet.kits.widget;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

public interface OnActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface StartActivityForResultProxy {

        void startActivityForResult(Activity activity);
    }

    interface PermissionProxy {
        String[] initPermissions();

        void onPermissionGranted(int requestCode);

        void onPermissionDenied(int requestCode, List<String> deniedPermissions);
    }
}
