package com.torderel.coupons;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Same as CouponsClickListener1: VdsAgent sees the click first, then the clicked view goes to
 * CouponsActivity.onDialogItemClick.
 */
final class CouponsClickListener2 implements View.OnClickListener {
    private final CouponsActivity activity;

    private CouponsClickListener2(CouponsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CouponsActivity activity) {
        return new CouponsClickListener2(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onDialogItemClick(view);
    }
}
