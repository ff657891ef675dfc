/*
 * Click listener that first passes each click to the GrowingIO VdsAgent and then hands the clicked
 * view to LevelMemberCardCreateActivity.confirmColor. Instances are made only through the static
 * create factory, which binds one activity for the listener's lifetime.
 */
package com.torderel.membercard;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CreateActivityAddClickListener implements View.OnClickListener {
  private final LevelMemberCardCreateActivity activity;

  private CreateActivityAddClickListener(LevelMemberCardCreateActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LevelMemberCardCreateActivity activity) {
    return new CreateActivityAddClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    activity.confirmColor(v);
  }
}
