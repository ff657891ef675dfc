/*
 * Passes each value its picker reports to RecordSearchActivity.onEndPicked; the activity registers
 * it on the picker shared by both time buttons, and only create builds one.
 */
package com.torderel.coupons;

import com.torderel.core.widget.DatePickerDialog;

/**
 * 时间选择器选中值时的回调类
 */
final class SearchEndDateCallback implements DatePickerDialog.TextValueCallback {
    private final RecordSearchActivity activity;

    private SearchEndDateCallback(RecordSearchActivity activity) {
        this.activity = activity;
    }

    public static DatePickerDialog.TextValueCallback create(RecordSearchActivity activity) {
        return new SearchEndDateCallback(activity);
    }

    @Override
    public void onValueSet(String value) {
        activity.onEndPicked(value);
    }
}
