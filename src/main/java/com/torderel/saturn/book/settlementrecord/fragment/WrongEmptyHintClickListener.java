/*
 * Click listener for the empty-hint clear icon. Each click is passed to VdsAgent.onClick first and
 * then to UnSettlementWrongFragment.hideEmptyHint, which hides the empty view; it can only be
 * created through the of factory.
 */
package com.torderel.saturn.book.settlementrecord.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class WrongEmptyHintClickListener implements View.OnClickListener {
    private final UnSettlementWrongFragment fragment;

    private WrongEmptyHintClickListener(UnSettlementWrongFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener of(UnSettlementWrongFragment fragment) {
        return new WrongEmptyHintClickListener(fragment);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        fragment.hideEmptyHint(v);
    }
}
