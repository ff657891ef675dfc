/*
 * Pushes new options into a ListView's SubOptionAdapter, and does nothing when the view has no
 * adapter.
 */
package com.torderel.saturn.bank;

import android.widget.ListView;

import java.util.List;

public class SubOptionUtils {
    public static void setSubOptions(ListView view, List<SubOption> options) {
        SubOptionAdapter adapter = (SubOptionAdapter) view.getAdapter();
        if (adapter != null) {
            adapter.setItems(options);
        }
    }
}
