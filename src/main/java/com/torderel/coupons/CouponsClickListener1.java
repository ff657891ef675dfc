package com.torderel.coupons;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * All four listeners call onDialogItemClick, so CouponsActivity must tell the items apart by the
 * clicked view alone.
 */
final class CouponsClickListener1 implements View.OnClickListener {
    private final CouponsActivity activity;

    private CouponsClickListener1(CouponsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CouponsActivity activity) {
        return new CouponsClickListener1(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onDialogItemClick(view);
    }
}
