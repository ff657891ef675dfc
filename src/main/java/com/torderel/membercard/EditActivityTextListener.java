/*
 * DiscountPicker listener for the edit screen that fixes one view at creation and passes it,
 * together with every selected value string, to applyDiscount on the activity. A separate instance
 * is therefore needed for each target view.
 */
package com.torderel.membercard;

import android.view.View;

import com.torderel.core.widget.DiscountPicker;

final class EditActivityTextListener implements DiscountPicker.SelectListener {
  private final LevelMemberCardEditActivity activity;
  private final View view;

  private EditActivityTextListener(LevelMemberCardEditActivity activity, View view) {
    this.activity = activity;
    this.view = view;
  }

  public static DiscountPicker.SelectListener create(LevelMemberCardEditActivity activity, View view) {
    return new EditActivityTextListener(activity, view);
  }

  @Override
  public void onSelected(String value) {
    activity.applyDiscount(view, value);
  }
}
