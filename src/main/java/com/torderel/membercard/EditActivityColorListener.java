/*
 * Adapts the ColorPickerView selection callback to the edit screen. Each selected color string
 * goes unchanged to setSelectedColor on the activity bound through create.
 */
package com.torderel.membercard;

import com.torderel.core.widget.ColorPickerView;

final class EditActivityColorListener implements ColorPickerView.OnColorSelectedListener {
  private final LevelMemberCardEditActivity activity;

  private EditActivityColorListener(LevelMemberCardEditActivity activity) {
    this.activity = activity;
  }

  public static ColorPickerView.OnColorSelectedListener create(LevelMemberCardEditActivity activity) {
    return new EditActivityColorListener(activity);
  }

  @Override
  public void onColorSelected(String color) {
    activity.setSelectedColor(color);
  }
}
