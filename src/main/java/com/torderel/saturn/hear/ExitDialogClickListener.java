/*
 * Adapts the positive button of the hear exit dialog to HearActivity: each click goes first to
 * VdsAgent.onClick and then to onExitConfirmed, which finishes the back navigation.
 */
package com.torderel.saturn.hear;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {

    private final HearActivity activity;

    private ExitDialogClickListener(HearActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(HearActivity activity) {
        return new ExitDialogClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        // VdsAgent is called first so it sees the click before the activity leaves.
        activity.onExitConfirmed(dialog, which);
    }
}
