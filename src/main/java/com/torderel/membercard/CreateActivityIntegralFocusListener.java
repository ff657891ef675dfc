/*
 * Focus listener that passes each focus change and the view it happened on to
 * onIntegralFocusChanged on the create activity. Instances are built only through create, which
 * fixes the target activity.
 */
package com.torderel.membercard;

import android.view.View;

final class CreateActivityIntegralFocusListener implements View.OnFocusChangeListener {
  private final LevelMemberCardCreateActivity activity;

  private CreateActivityIntegralFocusListener(LevelMemberCardCreateActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener create(LevelMemberCardCreateActivity activity) {
    return new CreateActivityIntegralFocusListener(activity);
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    activity.onIntegralFocusChanged(v, hasFocus);
  }
}
