/*
 * Forwards changes of the exit dialog's checkbox to VdsAgent and then to
 * HearActivity.saveExitNoticeFlag. Checking the box stores false under
 * show_hear_exit_notice_dialog, so later back presses skip the dialog and close the screen
 * directly.
 */
package com.torderel.saturn.hear;

import android.widget.CompoundButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ExitNoticeListener implements CompoundButton.OnCheckedChangeListener {

    private final HearActivity activity;

    private ExitNoticeListener(HearActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(HearActivity activity) {
        return new ExitNoticeListener(activity);
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        activity.saveExitNoticeFlag(buttonView, isChecked);
    }
}
