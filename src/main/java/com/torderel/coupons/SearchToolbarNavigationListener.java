/*
 * Click handler for the search screen's toolbar back arrow: each click is first reported to
 * VdsAgent and then handed to onNavigationClick, which finishes RecordSearchActivity.
 */
package com.torderel.coupons;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 搜索条件列表的左上角后退按钮点击事件
 */
final class SearchToolbarNavigationListener implements View.OnClickListener {
    private final RecordSearchActivity activity;

    private SearchToolbarNavigationListener(RecordSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new listener on each call, bound to the given activity.
     */
    public static View.OnClickListener create(RecordSearchActivity activity) {
        return new SearchToolbarNavigationListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onNavigationClick(view);
    }
}
