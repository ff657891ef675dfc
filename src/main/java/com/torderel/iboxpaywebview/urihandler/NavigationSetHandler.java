/*
 * Forwards a "setNavigation" request, converted to JSON, to the activity's configure method when
 * the activity is a WebViewConfigListener. rsResult is passed along so that the activity answers
 * the caller. NavigationAllProxyHandler extends this class.
 */
package com.torderel.iboxpaywebview.urihandler;

import android.app.Application;

import com.torderel.iboxpaywebview.WebViewConfigListener;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

public class NavigationSetHandler extends UriDispatcherHandler {

    public NavigationSetHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "setNavigation";
    }

    @Override
    public void onReceiveUri(ModuleRequest request, UriResponse rsResult) {
        checkContext(request);

        if (request.getActivity() instanceof WebViewConfigListener) {
            ((WebViewConfigListener) request.getActivity()).configure(rsResult, request.toJson());
        }
    }

    /**
     * Subclasses inherit this empty onResponsed.
     */
    @Override
    public void onResponsed() {
    }

}
