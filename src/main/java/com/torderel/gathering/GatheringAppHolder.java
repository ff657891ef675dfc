/*
 * Keeps the process's Application in one eagerly built singleton. Code without a Context of its
 * own can reach one through it and resolve string resource ids.
 */
package com.torderel.gathering;

import android.app.Application;
import android.content.Context;

/**
 * Process-wide holder. setApplication must be called first, or getContext returns null and
 * getString throws.
 */
public class GatheringAppHolder {

    private static final GatheringAppHolder instance = new GatheringAppHolder();

    private GatheringAppHolder() {
    }

    /**
     * The instance already exists from class loading, so the lock only serializes reading it.
     */
    public static synchronized GatheringAppHolder getInstance() {
        return instance;
    }

    private Application application;

    public void setApplication(Application application) {
        this.application = application;
    }

    public Context getContext() {
        return application;
    }

    public String getString(int rid) {
        return getContext().getString(rid);
    }
}
