/*
 * A layout change listener that forwards every layout change on its view, with the new and old
 * bounds, unchanged to the store value activity's onLayoutChange.
 */
package com.torderel.storevalue;

import android.view.View;

final class StoreValueLayoutListener implements View.OnLayoutChangeListener {
    private final StoreValueActivity activity;

    private StoreValueLayoutListener(StoreValueActivity activity) {
        this.activity = activity;
    }

    public static View.OnLayoutChangeListener create(StoreValueActivity activity) {
        return new StoreValueLayoutListener(activity);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // All eight coordinates are passed through in the same order, so the activity can compare
        // the new bounds against the old ones.
        this.activity.onLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }
}
