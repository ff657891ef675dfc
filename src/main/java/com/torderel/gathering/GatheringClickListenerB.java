/*
 * Forwards a view click to GatheringActivity.onPopupOverlayClick after first passing it to
 * VdsAgent.onClick. Instances come only from create, since the constructor is private.
 */
package com.torderel.gathering;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class GatheringClickListenerB implements View.OnClickListener {
    /**
     * Strong reference, so any view holding this listener also keeps the activity reachable.
     */
    private final GatheringActivity activity;

    private GatheringClickListenerB(GatheringActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(GatheringActivity activity) {
        return new GatheringClickListenerB(activity);
    }

    @Instrumented
    @Override public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onPopupOverlayClick(view);
    }
}
