/*
 * Pushes a new bank list into a ListView's BankListAdapter, and does nothing when the view has no
 * adapter.
 */
package com.torderel.saturn.bank;

import android.widget.ListView;

import java.util.List;

public class BankListUtils {
    public static void setBankItems(ListView view, List<BankInfo> items) {
        BankListAdapter adapter = (BankListAdapter) view.getAdapter();
        if (adapter != null) {
            adapter.setItems(items);
        }
    }
}
