/*
 * Click listener for the edit screen that passes each click to VdsAgent and then calls
 * dismissColorDialog on the bound activity with the clicked view. The constructor is private, so
 * instances come only from create.
 */
package com.torderel.membercard;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class EditActivityClickListener implements View.OnClickListener {
  private final LevelMemberCardEditActivity activity;

  private EditActivityClickListener(LevelMemberCardEditActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LevelMemberCardEditActivity activity) {
    return new EditActivityClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    activity.dismissColorDialog(v);
  }
}
