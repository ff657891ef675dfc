/*
 * Handles the "WebView.goBack" module request by delegating to the hosting activity when it
 * implements BackHandler, then replying with an empty JSON object.
 */
package com.torderel.iboxpaywebview.urihandler;

import android.app.Application;

import com.torderel.iboxpaywebview.BackHandler;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

import org.json.JSONObject;

public class WebViewBackHandler extends UriDispatcherHandler {
    public WebViewBackHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "WebView.goBack";
    }

    @Override
    public void onReceiveUri(ModuleRequest uri, UriResponse response) {
        // An activity that does not implement BackHandler cannot go back this way, so the request
        // fails with wallet-513 and nothing navigates.
        if(uri.getActivity() instanceof BackHandler){
            ((BackHandler)uri.getActivity()).handleBack();
            response.onSuccess(new JSONObject());
        }else{
            response.onFailed(new WalletException(WalletException.ErrorType.UNEXPECTED,"wallet-513","current webView could't goBlackeAble"));
        }
    }

    @Override
    public void onResponsed() {

    }
}
