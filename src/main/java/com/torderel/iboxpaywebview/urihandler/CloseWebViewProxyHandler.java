/*
 * Answers "closeWebView" by passing the same request on to the "_closeWebView" authority through
 * ModuleRouter. It relays the inner handler's success or failure back to the caller unchanged and
 * does nothing else.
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
 * "closeWebView" closes the page through "_closeWebView".
 */
public class CloseWebViewProxyHandler extends UriDispatcherHandler {

    public CloseWebViewProxyHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "closeWebView";
    }

    @Override
    public void onReceiveUri(final ModuleRequest request, final UriResponse rsResult) {
        // The callback adds nothing: resp and e reach rsResult exactly as the inner handler gave
        // them.
        ModuleRouter.dispatch(ModuleRequest.withAuthority("_closeWebView", request), new ModuleCallback() {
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
     * Left empty: this handler keeps no state to release after answering.
     */
    @Override
    public void onResponsed() {
    }
}
