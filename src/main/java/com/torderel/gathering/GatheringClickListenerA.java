/*
 * Forwards a view click to GatheringActivity.onPopupCloseClick after first passing it to
 * VdsAgent.onClick. Instances come only from create, since the constructor is private.
 */
package com.torderel.gathering;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class GatheringClickListenerA implements View.OnClickListener {
    /**
     * Strong reference, so any view holding this listener also keeps the activity reachable.
     */
    private final GatheringActivity activity;

    private GatheringClickListenerA(GatheringActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(GatheringActivity activity) {
        return new GatheringClickListenerA(activity);
    }

    @Instrumented
    @Override public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onPopupCloseClick(view);
    }
}
