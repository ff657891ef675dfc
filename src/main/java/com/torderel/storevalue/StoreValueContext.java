/*
 * Singleton that holds the Application set at startup, so code without a UI can read resource
 * strings. getContext returns null until setApplication is called, and the string helpers then
 * throw a NullPointerException.
 */
package com.torderel.storevalue;

import android.app.Application;
import android.content.Context;

public class StoreValueContext {
    private static final StoreValueContext INSTANCE = new StoreValueContext();
    private Application application;

    private StoreValueContext() {
    }

    public static synchronized StoreValueContext getInstance() {
        return INSTANCE;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Context getContext() {
        return application;
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    public String getFormattedString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }
}
