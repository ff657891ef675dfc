/*
 * Passes a view click to VdsAgent, then forwards the same view to
 * CouponsCreateActivity.onColorConfirm.
 */
package com.torderel.coupons;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CreateCouponThirdClickListener implements View.OnClickListener {
  private final CouponsCreateActivity activity;

  private CreateCouponThirdClickListener(CouponsCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onColorConfirm(view);
  }

  /**
   * The constructor is private, so callers obtain the listener only through this factory, typed as
   * a plain click listener.
   */
  public static View.OnClickListener create(CouponsCreateActivity activity) {
    return new CreateCouponThirdClickListener(activity);
  }
}
