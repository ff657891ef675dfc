/*
 * Sends touch events on a view to RecordSearchActivity.onDateButtonTouch and returns its answer. A
 * true result consumes the event, and the view's own touch and click handling is skipped.
 */
package com.torderel.coupons;

import android.view.MotionEvent;
import android.view.View;

final class RecordSearchFourthTouchListener implements View.OnTouchListener {
  private final RecordSearchActivity activity;

  private RecordSearchFourthTouchListener(RecordSearchActivity activity) {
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
    return new RecordSearchFourthTouchListener(activity);
  }
}
