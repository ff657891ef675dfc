/*
 * A touch listener that forwards each event on its view to the search activity's onDateFieldTouch
 * and returns that result. The activity therefore decides whether the touch is consumed.
 */
package com.torderel.storevalue;

import android.view.MotionEvent;
import android.view.View;

final class RecordSearchFourthTouchListener implements View.OnTouchListener {
    private final StoreValueRecordSearchActivity activity;

    private RecordSearchFourthTouchListener(StoreValueRecordSearchActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(StoreValueRecordSearchActivity activity) {
        return new RecordSearchFourthTouchListener(activity);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When this returns true the event is consumed, so the view's own onTouchEvent does not
        // run.
        return this.activity.onDateFieldTouch(v, event);
    }
}
