/*
 * Forwards the negative-button click of the deactivation dialog in BonusActivateActivity to that
 * activity's onCancel. It first passes the click to VdsAgent.onClick.
 */
package com.torderel.bonus;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ActivateCancelListener implements DialogInterface.OnClickListener {

	private final BonusActivateActivity activity;

	private ActivateCancelListener(
			BonusActivateActivity activity) {
		this.activity = activity;
	}

	/**
	 * The constructor is private, so this factory is how the dialog builder gets the listener, and
	 * each call makes a new instance tied to one activity.
	 */
	public static DialogInterface.OnClickListener create(BonusActivateActivity activity) {
		return new ActivateCancelListener(activity);
	}

	@Override
	@Instrumented
	public void onClick(DialogInterface dialog, int which) {
		VdsAgent.onClick(this, dialog, which);
		activity.onCancel(dialog, which);
	}

}
