/*
 * Wraps a dialog button click for CouponsCheckActivity. It passes the click to VdsAgent, then
 * forwards the same dialog and button index to the activity's onDeleteCancelled.
 */
package com.torderel.coupons;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CouponsCheckDialogListener implements DialogInterface.OnClickListener{
    private final CouponsCheckActivity activity;

    private CouponsCheckDialogListener(CouponsCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        activity.onDeleteCancelled(dialog, which);
    }

    /**
     * The constructor is private, so this factory is the only way to build the listener.
     */
    public static DialogInterface.OnClickListener create(CouponsCheckActivity activity) {
        return new CouponsCheckDialogListener(activity);
    }
}
