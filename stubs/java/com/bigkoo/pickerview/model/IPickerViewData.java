/*
 * Stand-in for PickerView's (com.bigkoo:pickerview) IPickerViewData, which no served repository
 * holds: the interface a picker row implements to give the text it shows. Only the member the
 * app's area models implement.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
