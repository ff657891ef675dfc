/*
 * Handles the "toHome" URI by starting HomeActivity from the requesting activity and replying at
 * once with an empty JSON object. The optional "clear" parameter decides whether
 * FLAG_ACTIVITY_CLEAR_TOP is added.
 */
package com.torderel.saturn.module;

import android.app.Application;
import android.content.Intent;

import com.torderel.saturn.home.HomeActivity;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

import org.json.JSONObject;

/**
 * 返回首页
 */

public class HomeModule extends UriDispatcherHandler {

    public HomeModule(Application application)
    {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "toHome";
    }

    @Override
    public void onReceiveUri(ModuleRequest requestInfo, UriResponse responseCallback) {
        // Runs the base-class context check before the activity is used below.
        this.checkContext(requestInfo);
        // Note the inversion: clear absent or true starts HomeActivity with no extra flag, while
        // clear=false adds FLAG_ACTIVITY_CLEAR_TOP. CLEAR_TOP brings back an existing HomeActivity
        // and closes the activities above it.
        boolean toTask = requestInfo.getTypedQueryParam("clear",true);
        Intent intent = new Intent(requestInfo.getActivity(), HomeActivity.class);
        if(!toTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        requestInfo.getActivity().startActivity(intent);
        // Success is reported as soon as the intent is sent, not after HomeActivity appears.
        responseCallback.onSuccess(new JSONObject());
    }

    @Override
    public void onResponsed() {

    }
}
