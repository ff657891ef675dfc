/*
 * Handles the "all" URI by starting TotalActivity from the requesting activity and replying right
 * away with an empty JSON object.
 */
package com.torderel.saturn.module;

import android.app.Application;
import android.content.Intent;

import com.torderel.saturn.home.TotalActivity;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

import org.json.JSONObject;

/**
 * 流水主页
 */

public class TotalModule extends UriDispatcherHandler {

    public TotalModule(Application application)
    {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "all";
    }

    @Override
    public void onReceiveUri(ModuleRequest requestInfo, UriResponse responseCallback) {
        // The base-class context check runs before the activity is used to build the intent.
        this.checkContext(requestInfo);
        Intent intent = new Intent(requestInfo.getActivity(), TotalActivity.class);
        requestInfo.getActivity().startActivity(intent);
        // Success means only that the intent was sent, not that TotalActivity has opened.
        responseCallback.onSuccess(new JSONObject());
    }

    @Override
    public void onResponsed() {

    }
}
