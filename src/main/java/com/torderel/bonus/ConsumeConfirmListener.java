/*
 * Forwards the positive-button click of BonusConsumeActivity's deactivation dialog to that
 * activity's onConfirm, which toggles the rule's status. VdsAgent.onClick receives the click
 * first.
 */
package com.torderel.bonus;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ConsumeConfirmListener implements DialogInterface.OnClickListener {
    private final BonusConsumeActivity activity;

    private ConsumeConfirmListener(BonusConsumeActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so listeners come from this factory, one new instance per call,
     * each bound to one activity.
     */
    public static DialogInterface.OnClickListener create(BonusConsumeActivity activity) {
        return new ConsumeConfirmListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        activity.onConfirm(dialog, which);
    }
}
