/*
 * Wraps a dialog button click for CouponsCheckActivity. It passes the click to VdsAgent first,
 * then hands the same dialog and button index to the activity's onDeleteConfirmed.
 */
package com.torderel.coupons;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CouponsCheckDialogConfirmListener implements DialogInterface.OnClickListener {

    private final CouponsCheckActivity activity;

    private CouponsCheckDialogConfirmListener(CouponsCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        activity.onDeleteConfirmed(dialog, which);
    }

    /**
     * The constructor is private, so this factory is the way to obtain the listener, typed as a
     * plain dialog click listener.
     */
    public static DialogInterface.OnClickListener create(CouponsCheckActivity activity) {
        return new CouponsCheckDialogConfirmListener(activity);
    }

}
