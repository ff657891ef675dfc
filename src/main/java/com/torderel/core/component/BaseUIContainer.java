/*
 * Keeps an ordered registry of attached UI components so callers can reach the most recently
 * attached one. Attach moves a component to the end, detach removes it, and find returns matches
 * newest first wrapped in an Each. All methods lock on the container, so attach, detach and
 * lookups from different threads do not interleave.
 */
package com.torderel.core.component;

import java.util.ArrayList;
import java.util.LinkedList;

import logging.core.api.Logger;

/**
 * UI 容器，找到最后加入的UIAction
 */
public class BaseUIContainer<U extends BaseUIAction> {

    private LinkedList<U> mAttachedList = new LinkedList<>();

    /**
     * uicomponent粘附到UI容器
     */
    public synchronized void attach(U ui) {
        // Re-attaching an existing component moves it to the end of the list, so get() returns it
        // again and the list never holds duplicates.
        if (mAttachedList.contains(ui)) {
            mAttachedList.remove(ui);
            mAttachedList.add(ui);
        } else {
            mAttachedList.add(ui);
        }
    }

    public synchronized void detatch(U ui) {
        if (mAttachedList.contains(ui)) {
            mAttachedList.remove(ui);
        } else {
            // Detaching a component that is not attached changes nothing; it is only logged with
            // the current list size.
            Logger.e(ui + " ui is not attached,size:" + mAttachedList.size());
        }
    }

    /**
     * 获得最新粘附的ui
     */
    public synchronized U get() {
        // LinkedList.getLast throws NoSuchElementException when nothing is attached.
        return mAttachedList.getLast();
    }

    public synchronized <T> Each<T> find(Class<T> clazz) {
        ArrayList<T> findList = new ArrayList<>();
        // Walks from the tail so the result runs newest first, which is why Each.latest yields the
        // most recently attached match.
        for (int i = mAttachedList.size() - 1; i >= 0; i--) {
            U e = mAttachedList.get(i);
            if (clazz.isAssignableFrom(e.getClass())) {
                findList.add((T) e);
            }
        }
        return new Each<>(findList);
    }

    public synchronized Each<BaseUIAction> find() {
        return find(BaseUIAction.class);
    }

}
