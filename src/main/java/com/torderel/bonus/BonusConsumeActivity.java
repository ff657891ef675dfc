/*
 * Shows one consumption-type bonus rule from the "bonus_rule" extra through a data-bound
 * BonusConsumeViewModel. The view model is attached in onCreate and detached in onDestroy. The
 * edit menu item, shown according to available, opens BonusConsumeEditActivity with the view
 * model's result. Turning an enabled rule off needs confirmation in a lazily built dialog, whose
 * confirm button calls onConfirm through ConsumeConfirmListener. A disabled rule toggles at once.
 */
package com.torderel.bonus;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.bonus.binding.ActivityBonusConsumeBinding;
import com.torderel.bonus.model.BonusRuleListResponse;
import com.torderel.bonus.viewmodel.BonusConsumeViewModel;
import com.torderel.core.component.BaseActivity;

public class BonusConsumeActivity extends BaseActivity {

	private BonusConsumeViewModel presenter;
	private AlertDialog dialog;

	/**
	 * A null result starts nothing, so BonusActivity can pass an unmatched lookup without a guard.
	 */
	public static void start(Context context, BonusRuleListResponse.Result result) {
		if (result != null) {
			Intent intent = new Intent(context, BonusConsumeActivity.class);
			intent.putExtra("bonus_rule", result);

			context.startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Uses the same key that start writes. The value is null if the activity was launched
		// without it.
		BonusRuleListResponse.Result result = getIntent().getParcelableExtra("bonus_rule");
		presenter = new BonusConsumeViewModel(this, result);
		// The presenter must be ready before onCreateOptionsMenu reads its available field.
		presenter.attach(this);

		ActivityBonusConsumeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_bonus_consume);
		binding.setViewModel(presenter);
	}

	@Override
	protected void onDestroy() {
		presenter.detach();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.bonus_edit_menu, menu);
		// Read once when the menu is built. Later changes need the menu rebuilt to take effect.
		menu.findItem(R.id.menu_edit).setVisible(presenter.available.get());
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	@Instrumented
	public boolean onOptionsItemSelected(MenuItem item) {
		VdsAgent.onOptionsItemSelected(this, item);
		// Other item ids fall through, and the method still reports the event as handled.
		if (item.getItemId() == R.id.menu_edit) {
			BonusConsumeEditActivity.start(this, presenter.getResult());
		}

		VdsAgent.handleClickResult(new Boolean(true));
		return true;
	}

	/**
	 * Layout click handler. An enabled rule asks before switching off; a disabled one toggles
	 * immediately.
	 */
	public void onUpdateStatus(View view) {
		if (presenter.enabled.get()) {
			getDialog().show();
		} else {
			presenter.toggleStatus();
		}
	}

	/**
	 * Created once and reused. The cancel button reaches the empty onCancel, so it only closes the
	 * dialog.
	 */
	public AlertDialog getDialog() {
		if (dialog == null) {
			dialog = new AlertDialog.Builder(this).setTitle(R.string.unable).setMessage(R.string.dialog_unable_tips)
					.setNegativeButton(R.string.cancel, ConsumeCancelListener.create(this))
					.setPositiveButton(R.string.confirm, ConsumeConfirmListener.create(this)).create();
		}

		return dialog;
	}

	/**
	 * Reached from ConsumeConfirmListener when the user confirms.
	 */
	void onConfirm(DialogInterface dialog, int which) {
		presenter.toggleStatus();
	}

	final void onCancel(DialogInterface dialog, int which) {
	}

}
