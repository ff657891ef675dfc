/*
 * Focus listener that forwards each focus gain or loss, with its view, to onNameFocusChanged on
 * the create activity. The activity reference is fixed when create builds the instance.
 */
package com.torderel.membercard;

import android.view.View;

final class CreateActivityNameFocusListener implements View.OnFocusChangeListener {
  private final LevelMemberCardCreateActivity activity;

  private CreateActivityNameFocusListener(LevelMemberCardCreateActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener create(LevelMemberCardCreateActivity activity) {
    return new CreateActivityNameFocusListener(activity);
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    activity.onNameFocusChanged(v, hasFocus);
  }
}
