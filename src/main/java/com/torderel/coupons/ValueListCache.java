/*
 * Process-wide list of a map's values: updateValues creates the list on demand and refills it only
 * for a non-null map, getValues returns that same list, and clearValues empties it and resets it
 * to null.
 */
package com.torderel.coupons;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ValueListCache {

    private List<String> values;

    private static ValueListCache INSTANCE = new ValueListCache();

    private ValueListCache() {
    }

    public static synchronized ValueListCache getInstance() {
        return INSTANCE;
    }

    public void updateValues(Map<String, String> map) {
        if (values == null) {
            values = new ArrayList<>();
        }
        if (map != null) {
            values.clear();
            values.addAll(map.values());
        }
    }

    public List<String> getValues() {
        return values;
    }

    public void clearValues() {
        if (values != null) {
            values.clear();
            values = null;
        }
    }
}
