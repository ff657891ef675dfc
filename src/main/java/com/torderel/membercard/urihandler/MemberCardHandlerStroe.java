/*
 * Plugs the member card module into the module dispatcher. The constructor stores the application
 * in the MemberCardContext singleton before anything else in the module runs, and registHandlers
 * gives the base store exactly one handler class.
 */
package com.torderel.membercard.urihandler;

import android.app.Application;

import com.torderel.membercard.MemberCardContext;
import com.torderel.wallet.kits.core.modules.ModuleHandlerStore;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;

/**
 * Module entry point of the member cards: registers the memberCard handler.
 */
public class MemberCardHandlerStroe extends ModuleHandlerStore {
    public MemberCardHandlerStroe(Application application) {
        super(application);
        // The data source toasts business errors on this application context.
        MemberCardContext.getInstance().setApplication(application);
    }

    @Override
    protected <T extends UriDispatcherHandler> Class<T>[] registHandlers() {
        // This is an unchecked raw array. A new handler for this module has to be added here, or
        // the dispatcher never sees it.
        return new Class[]{MemberCardUriHandler.class};
    }
}
