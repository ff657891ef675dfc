/*
 * Forwards a view click to CouponsActivity.onBonusClick after first passing it to
 * VdsAgent.onClick. Instances come only from create, since the constructor is private.
 */
package com.torderel.gathering;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CouponsFirstClickListener implements View.OnClickListener {
    /**
     * Strong reference, so any view holding this listener also keeps the activity reachable.
     */
    private final CouponsActivity activity;

    private CouponsFirstClickListener(CouponsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CouponsActivity activity) {
        return new CouponsFirstClickListener(activity);
    }

    @Instrumented
    @Override public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onBonusClick(view);
    }
}
