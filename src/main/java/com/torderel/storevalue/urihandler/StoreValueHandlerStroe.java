/*
 * Registers the store-value module's one handler class, StoreValueUriHandler, for
 * ModuleHandlerStore.addModule to build.
 */
package com.torderel.storevalue.urihandler;

import android.app.Application;

import com.torderel.wallet.kits.core.modules.ModuleHandlerStore;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;

/**
 * 储值中心模块
 */
public class StoreValueHandlerStroe extends ModuleHandlerStore {

    /**
     * addModule creates stores through this single Application constructor.
     */
    public StoreValueHandlerStroe(Application app) {
        super(app);
    }

    @Override
    protected <T extends UriDispatcherHandler> Class<T>[] registHandlers() {
        return new Class[]{
                StoreValueUriHandler.class
        };
    }

}
