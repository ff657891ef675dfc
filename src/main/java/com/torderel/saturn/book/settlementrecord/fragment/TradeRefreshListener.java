/*
 * Swipe-refresh listener that forwards each refresh gesture to UnSettlementTradeFragment.refresh;
 * it can only be created through the of factory, which returns it as the plain SwipeRefreshLayout
 * interface.
 */
package com.torderel.saturn.book.settlementrecord.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

final class TradeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final UnSettlementTradeFragment fragment;

    private TradeRefreshListener(UnSettlementTradeFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener of(UnSettlementTradeFragment fragment) {
        return new TradeRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
