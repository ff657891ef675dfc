/*
 * Gives the ModuleHandlerStore base the coupons module's handler classes through registHandlers.
 */
package com.torderel.coupons.urihandler;

import android.app.Application;

import com.torderel.wallet.kits.core.modules.ModuleHandlerStore;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;

/**
 * Module entry point that lists the URI handlers of the coupons module.
 */
public class CouponsHandlerStroe extends ModuleHandlerStore {
    public CouponsHandlerStroe(Application application) {
        super(application);
    }

    @Override
    protected <T extends UriDispatcherHandler> Class<T>[] registHandlers() {
        // Java cannot create a generic array, so a raw Class array is returned unchecked; a new
        // handler is added by listing its class here.
        return new Class[]{CouponsUriHandler.class};
    }
}
