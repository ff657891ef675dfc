/*
 * Shows one exchange-type bonus rule from the "bonus_rule" extra through a data-bound
 * BonusExchangeViewModel. The view model is attached in onCreate and detached in onDestroy. The
 * edit menu item, shown according to available, opens BonusExchangeEditActivity with the current
 * result. An enabled rule is switched off only after a dialog with its own exchange message. The
 * dialog's confirm button uses a listener from ActivityDialogClickListener.create, while a
 * disabled rule toggles at once.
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
import com.torderel.bonus.binding.ActivityBonusExchangeBinding;
import com.torderel.bonus.model.BonusRuleListResponse;
import com.torderel.bonus.viewmodel.BonusExchangeViewModel;
import com.torderel.core.component.BaseActivity;

public class BonusExchangeActivity extends BaseActivity {

	private BonusExchangeViewModel presenter;
	private AlertDialog dialog;

	/**
	 * A null result starts nothing, so an unmatched lookup from BonusActivity is ignored.
	 */
	public static void start(Context context, BonusRuleListResponse.Result result) {
		if (result != null) {
			Intent intent = new Intent(context, BonusExchangeActivity.class);
			intent.putExtra("bonus_rule", result);

			context.startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reads the key written by start. The value is null when the activity is launched without
		// it.
		BonusRuleListResponse.Result result = getIntent().getParcelableExtra("bonus_rule");
		presenter = new BonusExchangeViewModel(this, result);
		// The presenter must exist before onCreateOptionsMenu reads available from it.
		presenter.attach(this);

		ActivityBonusExchangeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_bonus_exchange);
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
		// The value is read only when the menu is built and is not refreshed afterwards on its
		// own.
		menu.findItem(R.id.menu_edit).setVisible(presenter.available.get());
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	@Instrumented
	public boolean onOptionsItemSelected(MenuItem item) {
		VdsAgent.onOptionsItemSelected(this, item);
		// Every selection returns true, including item ids other than menu_edit.
		if (item.getItemId() == R.id.menu_edit) {
			BonusExchangeEditActivity.start(this, presenter.getResult());
		}

		VdsAgent.handleClickResult(new Boolean(true));
		return true;
	}

	/**
	 * Layout click handler. An enabled rule needs confirmation to switch off; a disabled one
	 * toggles immediately.
	 */
	public void onUpdateStatus(View view) {
		if (presenter.enabled.get()) {
			getDialog().show();
		} else {
			presenter.toggleStatus();
		}
	}

	/**
	 * Built on first use and kept. Cancel calls the empty onCancel, so it just closes the dialog.
	 */
	public AlertDialog getDialog() {
		if (dialog == null) {
			dialog = new AlertDialog.Builder(this).setTitle(R.string.unable).setMessage(R.string.dialog_unable_exchange_tips)
					.setNegativeButton(R.string.cancel, ExchangeCancelListener.create(this))
					.setPositiveButton(R.string.confirm, ActivityDialogClickListener.create(this)).create();
		}

		return dialog;
	}

	void onConfirm(DialogInterface dialog, int which) {
		presenter.toggleStatus();
	}

	final void onCancel(DialogInterface dialog, int which) {

	}

}
