/*
 * Hands touch events on a view to RecordSearchActivity.onDateButtonTouch and returns its result.
 * When it returns true, the event counts as consumed and the view's own processing, including
 * clicks, is skipped.
 */
package com.torderel.coupons;

import android.view.MotionEvent;
import android.view.View;

final class RecordSearchThirdTouchListener implements View.OnTouchListener {
  private final RecordSearchActivity activity;

  private RecordSearchThirdTouchListener(RecordSearchActivity activity) {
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
    return new RecordSearchThirdTouchListener(activity);
  }
}
