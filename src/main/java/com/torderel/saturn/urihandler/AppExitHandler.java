/*
 * Handles the "exitApp" module by asking the application singleton to exit; it runs regardless of
 * the URI's parameters, and the response callback is never invoked, so the caller receives no
 * success or failure reply.
 */
package com.torderel.saturn.urihandler;

import android.app.Application;

import com.torderel.saturn.SaturnApplication;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponseCallback;
import com.torderel.wallet.kits.core.modules.UriWraper;

/**
 * 退出应用
 */

public class AppExitHandler extends UriDispatcherHandler {

    public AppExitHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "exitApp";
    }

    @Override
    public void onReceiveUri(UriWraper uriWraper, UriResponseCallback uriResponseCallback) {
        // The URI wrapper and callback are ignored entirely; exit is delegated to
        // SaturnApplication.
        SaturnApplication.getInstance().exit();
    }

    @Override
    public void onResponsed() {
    }
}
