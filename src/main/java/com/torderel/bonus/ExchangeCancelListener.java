/*
 * Forwards the negative-button click of BonusExchangeActivity's deactivation dialog to that
 * activity's empty onCancel, so the dialog just closes. VdsAgent.onClick receives the click first.
 */
package com.torderel.bonus;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ExchangeCancelListener implements DialogInterface.OnClickListener {
    private final BonusExchangeActivity activity;

    private ExchangeCancelListener(BonusExchangeActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory builds each listener, returning a fresh instance
     * bound to the given activity on every call.
     */
    public static DialogInterface.OnClickListener create(BonusExchangeActivity activity) {
        return new ExchangeCancelListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        activity.onCancel(dialog, which);
    }
}
