/*
 * Focus listener that sends each focus gain or loss, with the view, to onLevelNameFocusChange on
 * the edit activity. Instances are built only through create, which fixes the activity reference.
 */
package com.torderel.membercard;

import android.view.View;

final class EditActivityCardNameFocusListener implements View.OnFocusChangeListener {
    private final LevelMemberCardEditActivity activity;

    private EditActivityCardNameFocusListener(LevelMemberCardEditActivity activity) {
        this.activity = activity;
    }

    public static View.OnFocusChangeListener create(LevelMemberCardEditActivity activity) {
        return new EditActivityCardNameFocusListener(activity);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.onLevelNameFocusChange(v, hasFocus);
    }
}
