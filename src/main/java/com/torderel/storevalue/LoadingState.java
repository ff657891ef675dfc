/*
 * Process-wide flag telling whether a load is in progress; it is volatile, so a write on one
 * thread is seen by reads on others.
 */
package com.torderel.storevalue;

public class LoadingState {
    private static final LoadingState INSTANCE = new LoadingState();

    public static synchronized LoadingState getInstance() {
        return INSTANCE;
    }

    private volatile boolean loading = false;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
