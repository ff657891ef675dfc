/*
 * Reuses StorageSetHandler for "Storage.remove", turning on its remove mode by making isRemoveMode
 * answer true.
 */
package com.torderel.iboxpaywebview.urihandler;

import android.app.Application;

/**
 * "Storage.remove" removes the value stored under key.
 */
public class StoragRemoveProxyHandler extends StorageSetHandler {

    public StoragRemoveProxyHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "Storage.remove";
    }

    @Override
    protected boolean isRemoveMode() {
        return true;
    }
}
