/*
 * Forwards a click on the view it is attached to into OrderSearchConditionFragment.onStoreClick,
 * after reporting the click to the VdsAgent analytics agent.
 */
package com.torderel.saturn.book.orderrecord;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ConditionClickListener implements View.OnClickListener {
    private final OrderSearchConditionFragment fragment;

    private ConditionClickListener(OrderSearchConditionFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(OrderSearchConditionFragment fragment) {
        return new ConditionClickListener(fragment);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // VdsAgent runs before the fragment, so the click is recorded even if the fragment's
        // handler throws.
        VdsAgent.onClick(this, view);
        fragment.onStoreClick(view);
    }
}
