/*
 * Entry point for the module named "storeValue". The constructor puts the Application into the
 * StoreValueContext singleton. Each received URI is passed through checkContext and then opens
 * StoreValueTransitionActivity from the request's activity. The response callback does nothing.
 */
package com.torderel.storevalue.urihandler;

import android.app.Application;

import com.torderel.storevalue.StoreValueContext;
import com.torderel.storevalue.StoreValueTransitionActivity;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

/**
 * 储值中心 URI 处理
 */
public class StoreValueUriHandler extends UriDispatcherHandler {

    public StoreValueUriHandler(Application application) {
        super(application);
        // Set in the constructor, so the context already holds the Application when this instance
        // receives its first URI.
        StoreValueContext.getInstance().setApplication(application);
    }

    @Override
    public void onReceiveUri(ModuleRequest request, UriResponse response) {
        checkContext(request);
        StoreValueTransitionActivity.start(request.getActivity());
    }

    @Override
    public void onResponsed() {

    }

    @Override
    protected String initModuleName() {
        return "storeValue";
    }

}
