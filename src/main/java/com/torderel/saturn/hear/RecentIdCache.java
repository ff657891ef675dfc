/*
 * Remembers recently seen ids in one process-wide list so callers can check for repeats with
 * contains. getInstance builds the singleton with double-checked locking on a static lock, and the
 * list itself is static and created lazily by getIds. Before each add, a list holding 128 or more
 * ids loses its oldest 64, so the newest ids are kept.
 */
package com.torderel.saturn.hear;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecentIdCache {

    private static final Object lock = new Object();
    private static RecentIdCache instance;
    private static List<String> recentIds;

    private RecentIdCache() {
    }

    public static RecentIdCache getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new RecentIdCache();
                }
            }
        }
        return instance;
    }

    public void add(String id) {
        trimIds();
        getIds().add(id);
    }

    public boolean contains(String id) {
        // Linear scan with TextUtils.equals, so a null id matches a stored null.
        for (String recentId : getIds()) {
            if (TextUtils.equals(recentId, id)) {
                return true;
            }
        }
        return false;
    }

    private synchronized List<String> getIds() {
        if (recentIds == null) {
            recentIds = new ArrayList<>(128);
        }
        return recentIds;
    }

    /**
     * Example: 128 ids become 64, then add makes 65.
     */
    private void trimIds() {
        if (recentIds != null && recentIds.size() >= 128) {
            int count = 0;
            Iterator<String> iterator = recentIds.iterator();
            while (iterator.hasNext()) {
                if (count++ < 64) {
                    iterator.next();
                    iterator.remove();
                } else {
                    break;
                }
            }
        }
    }

}
