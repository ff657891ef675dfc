/*
 * Routes touch events on a view to RecordSearchActivity.onDateButtonTouch and returns its result.
 * Returning true consumes the event, so the view's own handling, such as click listeners, does not
 * run.
 */
package com.torderel.coupons;

import android.view.MotionEvent;
import android.view.View;

final class RecordSearchFirstTouchListener implements View.OnTouchListener {
  private final RecordSearchActivity activity;

  private RecordSearchFirstTouchListener(RecordSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return activity.onDateButtonTouch(view, motionEvent);
  }

  /**
   * The constructor is private, so this factory is the only way to obtain the touch listener.
   */
  public static View.OnTouchListener create(RecordSearchActivity activity) {
    return new RecordSearchFirstTouchListener(activity);
  }
}
