/*
 * Gives the module store the handler classes of the app shell. ModuleHandlerStore takes the list
 * from registHandlers, so a new shell module is reachable only once its class is added to this
 * array.
 */
package com.torderel.saturn.module;

import android.app.Application;

import com.torderel.wallet.kits.core.modules.ModuleHandlerStore;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;

/**
 * The app shell's own modules: sign-in and sign-out, the home and "all" pages, leaving the app,
 * the live payment feed, the user and HTTP facts for H5 pages, saving images and choosing an
 * image for upload.
 */
public class SaturnStore extends ModuleHandlerStore {

    public SaturnStore(Application app) {
        super(app);
    }

    @Override
    protected <T extends UriDispatcherHandler> Class<T>[] registHandlers() {
        return new Class[]{
                LoginModule.class,
                LogoutModule.class,
                HomeModule.class,
                AppExitModule.class,
                TotalModule.class,
                HearModule.class,
                UserInfoModule.class,
                SyncHttpModule.class,
                SaveImageModule.class,
                SaveImageToGalleryModule.class,
                H5ChooseImageModule.class
        };
    }
}
