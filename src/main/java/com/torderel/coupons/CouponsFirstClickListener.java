/*
 * Passes a view click to VdsAgent, then forwards the same view to
 * CouponsActivity.onDialogItemClick.
 */
package com.torderel.coupons;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CouponsFirstClickListener implements View.OnClickListener{
  private final CouponsActivity activity;

  private CouponsFirstClickListener(CouponsActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onDialogItemClick(view);
  }

  /**
   * The constructor is private, so callers get the listener only through this factory.
   */
  public static View.OnClickListener create(CouponsActivity activity) {
    return new CouponsFirstClickListener(activity);
  }
}
