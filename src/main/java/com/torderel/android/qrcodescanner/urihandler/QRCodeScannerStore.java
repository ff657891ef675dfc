/*
 * Declares the URI handlers that this scanner module adds to ModuleHandlerStore, which is
 * QrCodeScanHandler alone; the constructor only passes the Application to the base class.
 */
package com.torderel.android.qrcodescanner.urihandler;

import android.app.Application;

import com.torderel.wallet.kits.core.modules.ModuleHandlerStore;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;

public class QRCodeScannerStore extends ModuleHandlerStore {

    public QRCodeScannerStore(Application application) {
        super(application);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected <T extends UriDispatcherHandler> Class<T>[] registHandlers() {
        return new Class[]{
                QrCodeScanHandler.class
        };
    }
}
