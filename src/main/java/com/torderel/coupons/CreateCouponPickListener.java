/*
 * Forwards each date string chosen in a DateSelector unchanged to
 * CouponsCreateActivity.updateDateButton.
 */
package com.torderel.coupons;

import com.torderel.core.widget.DateSelector;

final class CreateCouponPickListener implements DateSelector.OnDateSelectedListener {
  private final CouponsCreateActivity activity;

  private CreateCouponPickListener(CouponsCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDateSelected(String startDate) {
    activity.updateDateButton(startDate);
  }

  /**
   * The constructor is private, so this factory is the only way to create the listener.
   */
  public static DateSelector.OnDateSelectedListener create(CouponsCreateActivity activity) {
    return new CreateCouponPickListener(activity);
  }
}
