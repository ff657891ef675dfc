/*
 * Forwards each color string chosen in a ColorPickerView unchanged to
 * CouponsCreateActivity.setColor, without checking it.
 */
package com.torderel.coupons;

import com.torderel.core.widget.ColorPickerView;

final class CreateCouponColorListener implements ColorPickerView.OnColorSelectedListener{
  private final CouponsCreateActivity activity;

  private CreateCouponColorListener(CouponsCreateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onColorSelected(String color) {
    activity.setColor(color);
  }

  /**
   * The constructor is private, so this factory is the only way to create the listener.
   */
  public static ColorPickerView.OnColorSelectedListener create(CouponsCreateActivity activity) {
    return new CreateCouponColorListener(activity);
  }
}
