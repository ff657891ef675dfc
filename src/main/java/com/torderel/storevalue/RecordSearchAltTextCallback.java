/*
 * A date picker callback that forwards each chosen text value to the search activity's
 * setCurrentTextAlt. Each picker is given its own callback class, so two pickers can feed
 * different setters on the same activity.
 */
package com.torderel.storevalue;

import com.torderel.core.widget.DatePickerDialog;

final class RecordSearchAltTextCallback implements DatePickerDialog.TextValueCallback {
    private final StoreValueRecordSearchActivity activity;

    private RecordSearchAltTextCallback(StoreValueRecordSearchActivity activity) {
        this.activity = activity;
    }

    public static DatePickerDialog.TextValueCallback create(StoreValueRecordSearchActivity activity) {
        return new RecordSearchAltTextCallback(activity);
    }

    @Override
    public void onValueSet(String text) {
        this.activity.setCurrentTextAlt(text);
    }
}
