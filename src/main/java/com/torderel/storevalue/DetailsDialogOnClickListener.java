/*
 * A dialog button listener that records each click with VdsAgent and then passes the dialog and
 * button index to the activity's onCancelDelete. The activity does all the handling.
 */
package com.torderel.storevalue;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class DetailsDialogOnClickListener implements DialogInterface.OnClickListener {
    private final StoreValueDetailsActivity activity;

    private DetailsDialogOnClickListener(StoreValueDetailsActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(StoreValueDetailsActivity activity) {
        return new DetailsDialogOnClickListener(activity);
    }

    @Instrumented
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The tracking call comes before the activity callback, so every click is reported
        // whatever onCancelDelete does.
        VdsAgent.onClick(this, dialog, which);
        this.activity.onCancelDelete(dialog, which);
    }
}
