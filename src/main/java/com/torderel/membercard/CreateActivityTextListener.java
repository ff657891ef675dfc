/*
 * DiscountPicker listener that fixes one target view when it is created and passes that view,
 * together with each selected value string, to applyDiscount on the create activity. A separate
 * instance is therefore needed for each target view.
 */
package com.torderel.membercard;

import android.view.View;

import com.torderel.core.widget.DiscountPicker;

final class CreateActivityTextListener implements DiscountPicker.SelectListener {
  private final LevelMemberCardCreateActivity activity;
  private final View view;

  private CreateActivityTextListener(LevelMemberCardCreateActivity activity, View view) {
    this.activity = activity;
    this.view = view;
  }

  public static DiscountPicker.SelectListener create(LevelMemberCardCreateActivity activity, View view) {
    return new CreateActivityTextListener(activity, view);
  }

  @Override
  public void onSelected(String value) {
    activity.applyDiscount(view, value);
  }
}
