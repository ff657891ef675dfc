/*
 * Instances come only from the static create factory. The listener keeps the activity for its
 * whole lifetime and passes both the view and the hasFocus flag through unchanged, so the activity
 * can tell gain from loss.
 */
package com.torderel.membercard;

import android.view.View;

/**
 * Forwards integral-field focus changes to the edit activity's onIntegralFocusChange.
 */
final class EditActivityIntegralFocusListener implements View.OnFocusChangeListener {
  private final LevelMemberCardEditActivity activity;

  private EditActivityIntegralFocusListener(LevelMemberCardEditActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener create(LevelMemberCardEditActivity activity) {
    return new EditActivityIntegralFocusListener(activity);
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    activity.onIntegralFocusChange(v, hasFocus);
  }
}
