/*
 * Shows a modal alert for "UI.prompt" requests and reports which button the user pressed.
 * onReceiveUri checks the requesting activity and reads title, content and a JSON "btns" object.
 * It then builds an AlertDialog whose buttons all share one ClickListener. The listener keeps the
 * UriResponse and answers with a "clicked" value, so the reply comes from the click rather than
 * from onReceiveUri itself.
 */
package com.torderel.iboxpaywebview.urihandler;

import android.app.Application;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.iboxpaywebview.R;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertProxyHandler extends UriDispatcherHandler {

    public AlertProxyHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "UI.prompt";
    }

    @Override
    public void onReceiveUri(ModuleRequest request, UriResponse rsResult) {

        checkContext(request);

        // Rejecting a finishing activity here stops a dialog being built for a window that is
        // going away.
        if (request.getActivity().isFinishing()) {
            throw new WalletException(WalletException.ErrorType.UNEXPECTED, "1002", "activity is finished");
        }

        String title = request.getQueryParam("title");
        String msg = request.getQueryParam("content");
        // "btns" defaults to "{}", which parses to an empty object. Both names then come back
        // empty from optString, so the dialog shows only a negative button labelled with
        // kits_confirm.
        String buttons = (String) request.getTypedQueryParam("btns", (Object) "{}");
        JSONObject btnJson;
        try {
            btnJson = new JSONObject(buttons);
            String okBtnName = btnJson.optString("ok");
            String cancelBtnName = btnJson.optString("cancel");
            AlertDialog.Builder builder = new AlertDialog.Builder(request.getActivity());
            // The negative button is always present. With btns {"ok":"Yes"} the dialog shows "Yes"
            // and the kits_confirm text; with {"ok":"Yes","cancel":"No"} it shows "Yes" and "No".
            if (TextUtils.isEmpty(cancelBtnName)) {
                cancelBtnName = mApplication.getString(R.string.kits_confirm);
            }
            ClickListener clickListener = new ClickListener(rsResult);
            if (!TextUtils.isEmpty(okBtnName)) {
                builder.setPositiveButton(okBtnName, clickListener);
            }
            builder.setTitle(title)
                    .setMessage(msg)
                    .setNegativeButton(cancelBtnName, clickListener)
                    .setCancelable(false)
                    .show();
        } catch (JSONException e) {
            // Malformed btns JSON ends here, with no dialog shown and no call on rsResult.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponsed() {
    }

    /**
     * Turns the pressed button into the reply: BUTTON_POSITIVE gives {"clicked":"ok"}, and any
     * other which value gives {"clicked":"cancel"}.
     */
    class ClickListener implements DialogInterface.OnClickListener {

        private UriResponse mCallback;


        ClickListener(UriResponse callback) {

            mCallback = callback;
        }

        @Override
        @Instrumented
        public void onClick(DialogInterface dialog, int which) {
            VdsAgent.onClick(this, dialog, which);
            JSONObject jsonObject = new JSONObject();
            try {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    jsonObject.put("clicked", "ok");
                } else {
                    jsonObject.put("clicked", "cancel");
                }
                mCallback.onSuccess(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
