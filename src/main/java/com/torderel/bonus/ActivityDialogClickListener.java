/*
 * Forwards a dialog button click to the owning BonusExchangeActivity's onConfirm, passing the
 * dialog and the pressed button index through unchanged.
 */
package com.torderel.bonus;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    private final BonusExchangeActivity activity;

    private ActivityDialogClickListener(BonusExchangeActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(BonusExchangeActivity activity) {
        return new ActivityDialogClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        // Runs before the activity callback, so VdsAgent receives the click even if onConfirm
        // throws.
        VdsAgent.onClick(this, dialog, which);
        activity.onConfirm(dialog, which);
    }
}
