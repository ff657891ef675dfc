package com.torderel.coupons;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Forwards clicks to the same onDialogItemClick handler as CouponsFirstClickListener. It is built
 * only through create.
 */
final class CouponsSecondClickListener implements View.OnClickListener{
  private final CouponsActivity activity;

  private CouponsSecondClickListener(CouponsActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent sees the click first, then the activity handles it.
    VdsAgent.onClick(this, view);
    activity.onDialogItemClick(view);
  }

  public static View.OnClickListener create(CouponsActivity activity) {
    return new CouponsSecondClickListener(activity);
  }
}
