/*
 * Registers one URI handler, the account book handler, for this module. On construction it stores
 * the Application in BookAppConfigs, which BaseBookUiAction later reads to show toasts.
 */
package com.torderel.saturn.book.urihandler;

import android.app.Application;

import com.torderel.saturn.book.BookAppConfigs;
import com.torderel.wallet.kits.core.modules.ModuleHandlerStore;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;

public class AccountBookStore extends ModuleHandlerStore {


    public AccountBookStore(Application application) {
        super(application);
        BookAppConfigs.getInstance().setApplicationContext(application);
    }

    @Override
    protected <T extends UriDispatcherHandler> Class<T>[] registHandlers() {
        return new Class[]{

                AccountBookHandler.class
        };
    }
}
