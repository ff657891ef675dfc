/*
 * Click listener for the create screen that passes each click to VdsAgent and then calls
 * dismissColorDialog on the bound activity with the clicked view. Instances come only from create,
 * because the constructor is private.
 */
package com.torderel.membercard;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CreateActivityClickListener implements View.OnClickListener {
  private final LevelMemberCardCreateActivity activity;

  private CreateActivityClickListener(LevelMemberCardCreateActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LevelMemberCardCreateActivity activity) {
    return new CreateActivityClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    activity.dismissColorDialog(v);
  }
}
