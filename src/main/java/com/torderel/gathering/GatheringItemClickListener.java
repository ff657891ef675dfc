/*
 * Forwards a list item click to GatheringActivity.onStoreItemClick with the same parent, view,
 * position and id, after first passing all four to VdsAgent.onItemClick. Creation goes only
 * through create.
 */
package com.torderel.gathering;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class GatheringItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Strong reference, so any adapter view holding this listener also keeps the activity
     * reachable.
     */
    private final GatheringActivity activity;

    private GatheringItemClickListener(GatheringActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(GatheringActivity activity) {
        return new GatheringItemClickListener(activity);
    }

    @Instrumented
    @Override public void onItemClick(AdapterView parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        activity.onStoreItemClick(parent, view, position, id);
    }
}
