/*
 * Callbacks for work routed through TransferActivity. An ActivityStarter launches the target
 * screen, the handler receives that screen's codes and data, and a PermissionCallback names
 * permissions and hears per request code whether they were granted.
 */
package com.torderel.wallet.kits.widget;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

/**
 * Receives the result of an activity started through TransferActivity.
 */
public interface ActivityResultHandler {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Starts the activity whose result is wanted, from the transfer activity.
     */
    interface ActivityStarter {
        void startActivityForResult(Activity transferActivity);
    }

    /**
     * Names the permissions to ask for and hears whether they were granted.
     */
    interface PermissionCallback {
        String[] initPermissions();

        void onPermissionGranted(int requestCode);

        void onPermissionDenied(int requestCode, List<String> perms);
    }
}
