/*
 * Process-wide registry of RxJava Disposables keyed by any object, so a subscription started in
 * one place can be disposed later by whoever holds the key.
 */
package com.torderel.core.component;

import android.annotation.TargetApi;

import io.reactivex.disposables.Disposable;

public class DisposableManager {
    private static DisposableManager sInstance = null;
    private android.support.v4.util.ArrayMap<Object, Disposable> disposables;

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * from each creating one.
     */
    public static DisposableManager getInstance() {
        if (sInstance == null) {
            synchronized (DisposableManager.class) {
                if (sInstance == null) {
                    sInstance = new DisposableManager();
                }
            }
        }
        return sInstance;
    }

    @TargetApi(19)
    private DisposableManager() {
        this.disposables = new android.support.v4.util.ArrayMap<>();
    }

    @TargetApi(19)
    public void addDisposable(Object key, Disposable value) {
        // A second add for the same key replaces the stored Disposable without disposing it.
        this.disposables.put(key, value);
    }

    @TargetApi(19)
    public void disposeAndRemove(Object key) {
        // Disposes an entry that is present and not yet disposed. Any entry present for the key,
        // disposed or not, is removed from the map.
        if (!this.disposables.isEmpty() && this.disposables.get(key) != null) {
            if (!this.disposables.get(key).isDisposed()) {
                this.disposables.get(key).dispose();
            }
            this.disposables.remove(key);
        }
    }
}
