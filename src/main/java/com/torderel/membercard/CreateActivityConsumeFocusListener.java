/*
 * Focus listener that forwards every focus gain and loss, together with the view, to
 * onConsumeFocusChanged on the create activity. The activity is bound once through the create
 * factory.
 */
package com.torderel.membercard;

import android.view.View;

final class CreateActivityConsumeFocusListener implements View.OnFocusChangeListener {
  private final LevelMemberCardCreateActivity activity;

  private CreateActivityConsumeFocusListener(LevelMemberCardCreateActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener create(LevelMemberCardCreateActivity activity) {
    return new CreateActivityConsumeFocusListener(activity);
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    activity.onConsumeFocusChanged(v, hasFocus);
  }
}
