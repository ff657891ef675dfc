/* Stand-in for Android-PickerView's IPickerViewData (not served): the text a picker row shows. */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
