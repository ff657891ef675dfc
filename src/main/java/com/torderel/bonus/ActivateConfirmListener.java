/*
 * Forwards the positive-button click of the deactivation dialog in BonusActivateActivity to that
 * activity's onConfirm, which toggles the rule's status. It first passes the click to
 * VdsAgent.onClick.
 */
package com.torderel.bonus;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ActivateConfirmListener implements DialogInterface.OnClickListener {

	private final BonusActivateActivity activity;

	private ActivateConfirmListener(BonusActivateActivity activity) {
		this.activity = activity;
	}

	/**
	 * The constructor is private, so listeners come only from this factory, one new instance per
	 * call.
	 */
	public static DialogInterface.OnClickListener create(BonusActivateActivity activity) {
		return new ActivateConfirmListener(activity);
	}

	@Override
	@Instrumented
	public void onClick(DialogInterface dialog, int which) {
		VdsAgent.onClick(this, dialog, which);
		activity.onConfirm(dialog, which);
	}

}
