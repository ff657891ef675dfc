/*
 * Declares TopToastUriHandler as the only URI handler this module adds to ModuleHandlerStore; the
 * constructor just forwards the Application to the base class.
 */
package com.torderel.core.urihandler;

import android.app.Application;

import com.torderel.wallet.kits.core.modules.ModuleHandlerStore;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;

public class TopToastHandlerStore extends ModuleHandlerStore {

    public TopToastHandlerStore(Application application) {
        super(application);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected <T extends UriDispatcherHandler> Class<T>[] registHandlers() {
        return new Class[]{TopToastUriHandler.class};
    }
}
