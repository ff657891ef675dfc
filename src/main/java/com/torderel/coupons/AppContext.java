package com.torderel.coupons;

import android.app.Application;
import android.content.Context;

/**
 * Process-wide holder for the Application. setApplication must run before getContext, getString
 * or getFormattedString, which all use the stored application.
 */
public class AppContext {

    private static final AppContext INSTANCE = new AppContext();
    private Application application;

    private AppContext() {

    }

    public static synchronized AppContext getInstance() {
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
