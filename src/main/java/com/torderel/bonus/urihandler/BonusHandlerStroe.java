/*
 * Supplies the bonus module's handler list, BonusUriHandler alone, to ModuleHandlerStore, and
 * hands the Application to AppHolder's single instance during construction.
 */
package com.torderel.bonus.urihandler;

import android.app.Application;

import com.torderel.bonus.AppHolder;
import com.torderel.wallet.kits.core.modules.ModuleHandlerStore;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;

/**
 * Module entry point that lists the URI handlers of the bonus module.
 */
public class BonusHandlerStroe extends ModuleHandlerStore {
    public BonusHandlerStroe(Application application) {
        super(application);
        // The bonus screens read strings through AppHolder, so it gets the application first.
        AppHolder.getInstance().setApplication(application);
    }

    @Override
    protected <T extends UriDispatcherHandler> Class<T>[] registHandlers() {
        // The raw Class array fits the generic return type only through an unchecked conversion.
        return new Class[]{BonusUriHandler.class};
    }
}
