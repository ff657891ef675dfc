/*
 * Forwards the negative-button click of BonusConsumeActivity's deactivation dialog to that
 * activity's onCancel, which does nothing, so the dialog just closes. VdsAgent.onClick receives
 * the click first.
 */
package com.torderel.bonus;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ConsumeCancelListener implements DialogInterface.OnClickListener {
    private final BonusConsumeActivity activity;

    private ConsumeCancelListener(BonusConsumeActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory makes each listener, one new instance bound to
     * one activity per call.
     */
    public static DialogInterface.OnClickListener create(BonusConsumeActivity activity) {
        return new ConsumeCancelListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        activity.onCancel(dialog, which);
    }
}
