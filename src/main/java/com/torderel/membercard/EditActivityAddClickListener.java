/*
 * Click listener for the edit screen that first passes each click to VdsAgent and then hands the
 * clicked view to confirmCardColor on the bound activity. Only the static create factory can build
 * an instance.
 */
package com.torderel.membercard;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class EditActivityAddClickListener implements View.OnClickListener {
  private final LevelMemberCardEditActivity activity;

  private EditActivityAddClickListener(LevelMemberCardEditActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LevelMemberCardEditActivity activity) {
    return new EditActivityAddClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    activity.confirmCardColor(v);
  }
}
