/*
 * Loads card BIN data on a background executor and passes the parsed list to a listener. load
 * records the listener and a count of pending loads, then runs a CardBinLoader holding a weak
 * reference to the context. The loader reports back through onLoaded.
 */
package com.torderel.saturn.cardbin;

import android.content.Context;

import com.torderel.core.runnable.BackgroundExecutor;
import com.torderel.core.runnable.SaturnBackgroundExecutor;
import com.torderel.saturn.CardBinContract;
import com.torderel.saturn.io.model.bank.CardBin;
import com.torderel.saturn.request.CardBinLoader;

import java.lang.ref.WeakReference;
import java.util.List;

public class CardBinManager implements CardBinLoader.LoadCallback {
    private final BackgroundExecutor executor;
    private CardBinContract.CardBinListener callback;
    private int pendingLoads;

    private volatile static CardBinManager instance;

    /**
     * Double-checked locking on a volatile field, so getInstance creates at most one instance even
     * when threads race.
     */
    public static CardBinManager getInstance() {
        if (instance == null) {
            synchronized (CardBinManager.class) {
                if (instance == null) {
                    instance = new CardBinManager();
                }
            }
        }
        return instance;
    }

    public CardBinManager() {
        this.executor = SaturnBackgroundExecutor.getInstance();
    }

    /**
     * Only the latest callback is kept, so results of an earlier load also go to it.
     * It is released once every pending load has returned.
     */
    public void load(Context context, CardBinContract.CardBinListener callback) {
        synchronized (this) {
            this.callback = callback;
            pendingLoads++;
        }
        executor.execute(new CardBinLoader(new WeakReference<>(context), this));
    }

    /**
     * 卡BIN结果返回
     */
    @Override
    public void onLoaded(List<CardBin> carBins) {
        CardBinContract.CardBinListener listener;
        synchronized (this) {
            listener = callback;
            // Two loads started back to back leave the count at 2: the first result drops it to 1
            // and keeps the listener, and the second drops it to 0 and clears the listener.
            if (--pendingLoads <= 0) {
                pendingLoads = 0;
                callback = null;
            }
        }
        // The listener runs after the lock is released, so its code does not hold this manager's
        // monitor.
        if (listener != null)
            listener.onCardBins(carBins);
    }
}
