/*
 * Eagerly created process-wide holder for the Application; getContext returns null until init has
 * been called, and a later init replaces the stored application.
 */
package com.torderel.saturn.book;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {
    private static final AppContextHolder instance = new AppContextHolder();
    private Application application;

    private AppContextHolder() {
    }

    public static synchronized AppContextHolder getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Context getContext() {
        return this.application;
    }
}
