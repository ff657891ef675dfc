/*
 * A touch listener that hands every event to the search activity's onDateFieldTouch and passes its
 * answer back, leaving the consume decision to the activity.
 */
package com.torderel.storevalue;

import android.view.MotionEvent;
import android.view.View;

final class RecordSearchSecondTouchListener implements View.OnTouchListener {
    private final StoreValueRecordSearchActivity activity;

    private RecordSearchSecondTouchListener(StoreValueRecordSearchActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(StoreValueRecordSearchActivity activity) {
        return new RecordSearchSecondTouchListener(activity);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true stops the view's own touch handling for this event.
        return this.activity.onDateFieldTouch(v, event);
    }
}
