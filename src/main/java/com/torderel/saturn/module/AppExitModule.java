/*
 * Handles the "exitApp" URI by handing control to SaturnApplication.onAppExit. It never calls the
 * response callback, so the page that sent the request gets neither a success nor a failure reply.
 */
package com.torderel.saturn.module;

import android.app.Application;

import com.torderel.saturn.SaturnApplication;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

/**
 * 退出应用
 */

public class AppExitModule extends UriDispatcherHandler {
    public AppExitModule(Application context) {
        super(context);
    }

    @Override
    protected String initModuleName() {
        return "exitApp";
    }

    @Override
    public void onReceiveUri(ModuleRequest request, UriResponse responseCallback) {
        // The request and callback are both ignored; any parameters on the URI have no effect.
        SaturnApplication.getInstance().onAppExit();
    }

    @Override
    public void onResponsed() {

    }
}
