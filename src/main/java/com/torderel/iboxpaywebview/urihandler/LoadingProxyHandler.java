/*
 * Keeps at most one progress dialog per handler instance, in mDialog. Each request first dismisses
 * any dialog still showing, then builds a new non-cancelable one on the request's activity when
 * show is true. Both cases report success with an empty JSON object.
 */
package com.torderel.iboxpaywebview.urihandler;

import android.app.Application;
import android.app.ProgressDialog;

import com.torderel.iboxpaywebview.R;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

import org.json.JSONObject;

/**
 * "UI.loading" (also reached as "loading" through ProgressDialogProxyHandler): show=true (the
 * default) shows a progress dialog with message over the calling page, show=false dismisses it.
 */
public class LoadingProxyHandler extends UriDispatcherHandler {

    /**
     * Held across requests so that a later show=false can dismiss the dialog an earlier call
     * opened; null while none is open.
     */
    private ProgressDialog mDialog;

    public LoadingProxyHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "UI.loading";
    }

    @Override
    public void onReceiveUri(ModuleRequest request, UriResponse rsResult) {
        boolean show = request.getTypedQueryParam("show", true);
        // One dialog at a time: a new one replaces the one still showing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Cleared on every request, so after a hide the handler holds no dialog of the old
        // activity.
        mDialog = null;
        if (show) {
            // Checked only on the show path, the only one that uses the request's activity.
            checkContext(request);
            String message = request.getTypedQueryParam("message", mApplication.getString(R.string.webview_loading));
            mDialog = new ProgressDialog(request.getActivity());
            mDialog.setMessage(message);
            // Not cancelable, so the user cannot close it; only a later request to this handler
            // dismisses it.
            mDialog.setCancelable(false);
            mDialog.show();
        }
        // Success is sent after the dialog is shown or dismissed, with no data.
        rsResult.onSuccess(new JSONObject());
    }

    @Override
    public void onResponsed() {
    }
}
