/*
 * A touch listener that forwards each event to the search activity's onDateFieldTouch and returns
 * its result, so the activity decides whether the touch is consumed.
 */
package com.torderel.storevalue;

import android.view.MotionEvent;
import android.view.View;

final class RecordSearchThirdTouchListener implements View.OnTouchListener {
    private final StoreValueRecordSearchActivity activity;

    private RecordSearchThirdTouchListener(StoreValueRecordSearchActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(StoreValueRecordSearchActivity activity) {
        return new RecordSearchThirdTouchListener(activity);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A true result consumes the event, so the view's own touch handling is skipped.
        return this.activity.onDateFieldTouch(v, event);
    }
}
