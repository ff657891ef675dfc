/*
 * Shows a toast for "UI.toast" using the application context, then reports success with an empty
 * JSON object.
 */
package com.torderel.iboxpaywebview.urihandler;

import android.app.Application;

import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;
import com.torderel.wallet.kits.widget.ToastUtil;

import org.json.JSONObject;

/**
 * "UI.toast": shows message as a toast. Callers send it without an activity.
 */
public class ToastProxyHandler extends UriDispatcherHandler {

    public ToastProxyHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "UI.toast";
    }

    @Override
    public void onReceiveUri(ModuleRequest request, UriResponse rsResult) {
        // getNotNullParameter reads the message parameter from the request.
        String message = getNotNullParameter(request, "message");
        ToastUtil.showToast(mApplication, message);
        // Success is reported as soon as the toast is requested; nothing comes back from the toast
        // itself.
        rsResult.onSuccess(new JSONObject());
    }

    @Override
    public void onResponsed() {
    }
}
