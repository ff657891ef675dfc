/*
 * Forwards each option string chosen in an OptionPicker unchanged to
 * CouponsCreateActivity.setDiscountText.
 */
package com.torderel.coupons;

import com.torderel.core.widget.OptionPicker;

final class CreateCouponSelectListener implements OptionPicker.OnSelectedListener{
  private final CouponsCreateActivity activity;

  private CreateCouponSelectListener(CouponsCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelected(String option) {
    activity.setDiscountText(option);
  }

  /**
   * The constructor is private, so this factory is the only way to create the listener.
   */
  public static OptionPicker.OnSelectedListener create(CouponsCreateActivity activity) {
    return new CreateCouponSelectListener(activity);
  }
}
