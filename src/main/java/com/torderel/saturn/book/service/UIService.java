/*
 * A started service that owns one progress dialog and shows or hides it according to an integer
 * "action" extra on each start intent. Action 1 shows the dialog with the intent's "message"
 * extra, action 2 dismisses it, and any other value is ignored. The dialog is built once in
 * onCreate, so later start commands only update and toggle that same instance.
 */
package com.torderel.saturn.book.service;

import android.app.ProgressDialog;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.WindowManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.torderel.saturn.R;

public class UIService extends Service {

    private ProgressDialog progressDialog;

    public static void showMessage(String message) {
    }


    public static void hideMessage() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        progressDialog = new ProgressDialog(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        progressDialog.setTitle("");
        progressDialog.setCancelable(true);
        progressDialog.setIndeterminate(false);

        // The window type is changed because a service has no activity window for the dialog to
        // attach to.
        progressDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {

            // A missing extra reads as 0, which matches no case.
            int action = intent.getIntExtra("action", 0);

            switch (action) {

                case 1:

                    if (progressDialog != null) {
                        progressDialog.setMessage(intent.getStringExtra("message"));
                        VdsAgent.showDialog(progressDialog);
                    }

                    break;
                case 2:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    break;
            }

        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means clients cannot bind, so the service is driven only through start
        // intents.
        return null;


    }
}
