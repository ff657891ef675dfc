/*
 * Registers the gathering module's URI handler with the module framework and stores the
 * Application in GatheringAppHolder as soon as the store is constructed.
 */
package com.torderel.gathering.urihandler;

import android.app.Application;

import com.torderel.gathering.GatheringAppHolder;
import com.torderel.wallet.kits.core.modules.ModuleHandlerStore;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;

public class GatheringHandlerStroe extends ModuleHandlerStore {
    public GatheringHandlerStroe(Application application) {
        super(application);
        GatheringAppHolder.getInstance().setApplication(application);
    }

    @Override
    protected <T extends UriDispatcherHandler> Class<T>[] registHandlers() {
        // Returns one class only, so GatheringUriHandler is the single handler this store exposes.
        return new Class[]{GatheringUriHandler.class};
    }
}
