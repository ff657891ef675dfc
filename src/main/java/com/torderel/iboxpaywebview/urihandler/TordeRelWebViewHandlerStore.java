/*
 * Lists the UriDispatcherHandler classes this web view package supplies to ModuleHandlerStore
 * through registHandlers. Each shown handler names its module in initModuleName. Each also has a
 * public constructor taking an Application, the same argument this store receives. A handler class
 * left out of this array is not returned by this store.
 */
package com.torderel.iboxpaywebview.urihandler;

import android.app.Application;

import com.torderel.wallet.kits.core.modules.ModuleHandlerStore;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;

public class TordeRelWebViewHandlerStore extends ModuleHandlerStore {

    public TordeRelWebViewHandlerStore(Application application) {
        super(application);
    }

    /**
     * The raw Class array needs the unchecked suppression because Java can't create an array of
     * the generic type Class<T>.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected <T extends UriDispatcherHandler> Class<T>[] registHandlers() {
        return new Class[]{
                CreateWebViewHandler.class,
                CloseWebViewHandler.class,
                NavigationSetHandler.class,
                StorageSetHandler.class,
                StorageGetHandler.class,
                CreateWebViewProxyHandler.class,
                CloseWebViewProxyHandler.class,
                AlertProxyHandler.class,
                ProgressDialogProxyHandler.class,
                NavigationTitleSetProxyHandler.class,
                StorageSetProxyHandler.class,
                StorageGetProxyHandler.class,
                StoragRemoveProxyHandler.class,
                NavigationBackProxyHandler.class,
                NavigationAllProxyHandler.class,
                NavigationMenuProxyHandler.class,
                SysChoiceImageHanler.class,
                OpenInnerBrowserHandler.class,
                ClipBoardHandler.class,
                SysContactsHandler.class,
                SysRunTimeHandler.class,
                WebViewBackHandler.class,
                ToastProxyHandler.class,
                LoadingProxyHandler.class
        };
    }
}
