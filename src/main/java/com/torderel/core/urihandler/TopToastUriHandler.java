/*
 * Handles the showTopToast module URI: it reads a text and an optional color from the request's
 * query parameters, shows a toast on the request's activity, and replies with an empty JSON
 * object.
 */
package com.torderel.core.urihandler;

import android.app.Application;

import com.torderel.core.widget.ToastUtils;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

import org.json.JSONObject;

public class TopToastUriHandler extends UriDispatcherHandler {
    public TopToastUriHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "showTopToast";
    }

    @Override
    public void onReceiveUri(ModuleRequest request, UriResponse response) {
        checkContext(request);
        // A missing text defaults to an empty string. A missing color stays null and is passed to
        // ToastUtils as is.
        CharSequence charSequence = request.getTypedQueryParam("charSequence", "");
        String color = request.getTypedQueryParam("color", null);
        ToastUtils.showToast(request.getActivity(), charSequence, color);
        response.onSuccess(new JSONObject());
    }

    @Override
    public void onResponsed() {

    }
}
