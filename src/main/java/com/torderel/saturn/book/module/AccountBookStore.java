/*
 * Registers the account book's URI handlers with the module store, and initialises
 * AppContextHolder with the application when the store is constructed.
 */
package com.torderel.saturn.book.module;

import android.app.Application;

import com.torderel.saturn.book.AppContextHolder;
import com.torderel.wallet.kits.core.modules.ModuleHandlerStore;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;

public class AccountBookStore extends ModuleHandlerStore {

    public AccountBookStore(Application app) {
        super(app);
        // Runs after super(app), once for each store constructed.
        AppContextHolder.getInstance().init(app);
    }

    @Override
    protected <T extends UriDispatcherHandler> Class<T>[] registHandlers() {
        // AccountBookModule is the single handler; the raw Class array is cast unchecked to
        // Class<T>[].
        return new Class[]{
                AccountBookModule.class
        };
    }

}
