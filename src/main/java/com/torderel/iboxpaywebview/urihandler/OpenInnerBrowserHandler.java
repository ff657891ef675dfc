/*
 * Hands a URL to the system in an ACTION_VIEW intent for "openBrowser" requests, so whichever app
 * handles that URI opens it, then reports an empty success. The intent is started from the
 * request's activity, after checkContext has run on the request.
 */
package com.torderel.iboxpaywebview.urihandler;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

import org.json.JSONObject;

public class OpenInnerBrowserHandler extends UriDispatcherHandler {

    public OpenInnerBrowserHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "openBrowser";
    }

    @Override
    public void onReceiveUri(ModuleRequest request, UriResponse rsResult) {
        checkContext(request);
        String url = getNotNullParameter(request, "url");

        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from parsing becomes a BUSINESS WalletException "1002" that carries
            // the original message.
            throw new WalletException(WalletException.ErrorType.BUSINESS, "1002", e.getMessage());
        }
        intent.setData(uri);
        request.getActivity().startActivity(intent);

        // Success is sent once startActivity returns, not when the page finishes loading.
        rsResult.onSuccess(new JSONObject());

    }

    @Override
    public void onResponsed() {
    }

}
