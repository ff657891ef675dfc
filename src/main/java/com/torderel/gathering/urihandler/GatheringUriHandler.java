/*
 * Handles URIs for the module named "acquiring" by opening GatheringActivity from the requesting
 * activity. The constructor also records the Application in GatheringAppHolder, as the handler
 * store does, so it is set whichever class is built first.
 */
package com.torderel.gathering.urihandler;

import android.app.Application;
import android.content.Intent;

import com.torderel.gathering.GatheringActivity;
import com.torderel.gathering.GatheringAppHolder;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;
import com.torderel.wallet.kits.core.modules.ModuleRequest;

public class GatheringUriHandler extends UriDispatcherHandler {
    public GatheringUriHandler(Application application) {
        super(application);
        GatheringAppHolder.getInstance().setApplication(application);
    }

    @Override
    protected String initModuleName() {
        return "acquiring";
    }

    @Override
    public void onReceiveUri(ModuleRequest request, UriResponse uriResponse) {
        checkContext(request);
        // No extras are put on the intent, so nothing from the request reaches GatheringActivity.
        Intent intent = new Intent(request.getActivity(), GatheringActivity.class);
        request.getActivity().startActivity(intent);
    }

    @Override
    public void onResponsed() {

    }
}
