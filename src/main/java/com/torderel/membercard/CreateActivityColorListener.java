/*
 * Adapts the ColorPickerView selection callback to the create screen. Each selected color string
 * is handed unchanged to setColorValue on the one activity bound through create, the only way to
 * build an instance.
 */
package com.torderel.membercard;

import com.torderel.core.widget.ColorPickerView;

final class CreateActivityColorListener implements ColorPickerView.OnColorSelectedListener {
  private final LevelMemberCardCreateActivity activity;

  private CreateActivityColorListener(LevelMemberCardCreateActivity activity) {
    this.activity = activity;
  }

  public static ColorPickerView.OnColorSelectedListener create(LevelMemberCardCreateActivity activity) {
    return new CreateActivityColorListener(activity);
  }

  @Override
  public void onColorSelected(String color) {
    activity.setColorValue(color);
  }
}
