/*
 * Routes "Nav.setMenu" to the shared "setNavigation" authority through ModuleRouter, the same
 * target used by Nav.setBack and Nav.setTitle. The inner handler's reply or WalletException is
 * returned to the caller untouched.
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
 * "Nav.setMenu" sets the menu through "setNavigation" (param menu, a JSON array of {id,title}).
 */
public class NavigationMenuProxyHandler extends UriDispatcherHandler {

    public NavigationMenuProxyHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "Nav.setMenu";
    }

    @Override
    public void onReceiveUri(final ModuleRequest request, final UriResponse rsResult) {
        // The request is forwarded whole; the menu parameter is neither read nor checked here
        // before dispatch.
        ModuleRouter.dispatch(ModuleRequest.withAuthority("setNavigation", request), new ModuleCallback() {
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
     * Left empty: this proxy holds no state after the reply.
     */
    @Override
    public void onResponsed() {
    }
}
