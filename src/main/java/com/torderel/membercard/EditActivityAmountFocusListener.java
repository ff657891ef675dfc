/*
 * Focus listener that forwards every focus change on the amount field, together with the view, to
 * onAmountFocusChange on the edit activity. The activity is bound once through create.
 */
package com.torderel.membercard;

import android.view.View;

final class EditActivityAmountFocusListener implements View.OnFocusChangeListener {
  private final LevelMemberCardEditActivity activity;

  private EditActivityAmountFocusListener(LevelMemberCardEditActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener create(LevelMemberCardEditActivity activity) {
    return new EditActivityAmountFocusListener(activity);
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    activity.onAmountFocusChange(v, hasFocus);
  }
}
