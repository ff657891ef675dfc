/*
 * Maps the public "createWebView" name onto the internal "_createWebView" handler. The request is
 * dispatched again under that authority through ModuleRouter, and the inner result or
 * WalletException goes back through rsResult.
 */
package com.torderel.iboxpaywebview.urihandler;

import android.app.Application;

import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

import org.json.JSONObject;

/**
 * "createWebView" (every http(s) link is rewritten to it by ModuleRouter) opens the page through "_createWebView".
 */
public class CreateWebViewProxyHandler extends UriDispatcherHandler {

    public CreateWebViewProxyHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "createWebView";
    }

    @Override
    public void onReceiveUri(final ModuleRequest request, final UriResponse rsResult) {
        // rsResult is answered only from this callback, so the caller hears nothing until the
        // inner handler answers.
        ModuleRouter.dispatch(ModuleRequest.withAuthority("_createWebView", request), new ModuleCallback() {
            @Override
            public void onSuccess(JSONObject resp) {
                rsResult.onSuccess(resp);
            }

            @Override
            public void onFailed(WalletException e) {
                rsResult.onFailed(e);
            }
        });
    }

    /**
     * Left empty: nothing is held that needs releasing after the reply.
     */
    @Override
    public void onResponsed() {
    }
}
