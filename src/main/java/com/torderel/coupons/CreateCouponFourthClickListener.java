/*
 * Passes a view click to VdsAgent, then forwards the same view to
 * CouponsCreateActivity.onColorReset.
 */
package com.torderel.coupons;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CreateCouponFourthClickListener implements View.OnClickListener{
  private final CouponsCreateActivity activity;

  private CreateCouponFourthClickListener(CouponsCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onColorReset(view);
  }

  /**
   * The constructor is private, so callers obtain the listener only through this factory, typed as
   * a plain click listener.
   */
  public static View.OnClickListener create(CouponsCreateActivity activity) {
    return new CreateCouponFourthClickListener(activity);
  }
}
