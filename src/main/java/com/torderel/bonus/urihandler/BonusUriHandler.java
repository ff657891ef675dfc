/*
 * Answers URIs of the "bonus" module by opening BonusActivity from the request's activity, then
 * reporting success with an empty JSON object.
 */
package com.torderel.bonus.urihandler;

import android.app.Application;

import com.torderel.bonus.BonusActivity;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

import org.json.JSONObject;

/**
 * torderel://bonus opens the bonus rules screen, as BonusActivity.start does, and answers at once.
 */
public class BonusUriHandler extends UriDispatcherHandler {

    public BonusUriHandler(Application app) {
        super(app);
    }

    @Override
    protected String initModuleName() {
        return "bonus";
    }

    @Override
    public void onResponsed() {
    }

    @Override
    public void onReceiveUri(ModuleRequest request, UriResponse responseCallback) {
        checkContext(request);
        BonusActivity.start(request.getActivity());
        // The reply goes out right after the screen is started, not when it closes, and it carries
        // no data.
        responseCallback.onSuccess(new JSONObject());
    }
}
