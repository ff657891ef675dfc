/*
 * Forwards every focus change of a view, gained or lost, to
 * GatheringActivity.onDiscountFocusChange with the hasFocus flag unchanged. Creation goes only
 * through create.
 */
package com.torderel.gathering;

import android.view.View;

final class GatheringFocusChangeListener implements View.OnFocusChangeListener {
    private final GatheringActivity activity;

    private GatheringFocusChangeListener(GatheringActivity activity) {
        this.activity = activity;
    }

    public static View.OnFocusChangeListener create(GatheringActivity activity) {
        return new GatheringFocusChangeListener(activity);
    }

    @Override public void onFocusChange(View view, boolean hasFocus) {
        activity.onDiscountFocusChange(view, hasFocus);
    }
}
