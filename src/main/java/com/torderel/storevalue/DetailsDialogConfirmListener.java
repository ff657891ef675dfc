/*
 * A dialog button listener that reports each click to the VdsAgent tracker and then passes the
 * dialog and button index to the activity's deleteRule. The activity does all the real handling.
 */
package com.torderel.storevalue;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class DetailsDialogConfirmListener implements DialogInterface.OnClickListener {
    private final StoreValueDetailsActivity activity;

    private DetailsDialogConfirmListener(StoreValueDetailsActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(StoreValueDetailsActivity activity) {
        return new DetailsDialogConfirmListener(activity);
    }

    @Instrumented
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Tracking runs first, so the click is recorded even if deleteRule then throws.
        VdsAgent.onClick(this, dialog, which);
        this.activity.deleteRule(dialog, which);
    }
}
