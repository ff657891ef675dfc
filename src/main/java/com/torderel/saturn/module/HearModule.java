/*
 * Handles the "hear" URI by starting HearActivity from the requesting activity, passing null as
 * the second argument. It never calls the response callback, so the page gets no reply.
 */
package com.torderel.saturn.module;

import android.app.Application;

import com.torderel.saturn.hear.HearActivity;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

/**
 * 增值服务听首页
 */

public class HearModule extends UriDispatcherHandler {

    public HearModule(Application application)
    {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "hear";
    }

    @Override
    public void onReceiveUri(ModuleRequest requestInfo, UriResponse responseCallback) {
        // No null check on the activity here, unlike the login and logout handlers.
        HearActivity.start(requestInfo.getActivity(),null);
    }

    @Override
    public void onResponsed() {

    }
}
