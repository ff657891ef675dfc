/*
 * Swipe-refresh listener that forwards each refresh gesture to UnSettlementWrongFragment.reload,
 * which clears the loaded rows and requests page 1; it can only be created through the of factory.
 */
package com.torderel.saturn.book.settlementrecord.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

final class WrongRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final UnSettlementWrongFragment fragment;

    private WrongRefreshListener(UnSettlementWrongFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener of(UnSettlementWrongFragment fragment) {
        return new WrongRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        fragment.reload();
    }
}
