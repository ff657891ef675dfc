/*
 * Delegates touch events on a view to RecordSearchActivity.onDateButtonTouch and returns its
 * answer. A true result marks the event consumed, so the view's default handling and click
 * listeners do not run.
 */
package com.torderel.coupons;

import android.view.MotionEvent;
import android.view.View;

final class RecordSearchSecondTouchListener implements View.OnTouchListener {
  private final RecordSearchActivity activity;

  private RecordSearchSecondTouchListener(RecordSearchActivity activity) {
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
    return new RecordSearchSecondTouchListener(activity);
  }
}
