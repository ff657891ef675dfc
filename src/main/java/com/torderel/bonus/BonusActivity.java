/*
 * Lists bonus rules through BonusViewModel and routes to the three rule screens. The user role
 * loads once in onCreate. The rules reload on every onResume, so changes made in a child screen
 * show when the user comes back. Each button looks up a rule by type code and passes it on, and
 * every target screen opens nothing when that lookup yields null.
 */
package com.torderel.bonus;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.torderel.bonus.binding.ActivityBonusBinding;
import com.torderel.bonus.viewmodel.BonusViewModel;
import com.torderel.core.component.BaseActivity;

public class BonusActivity extends BaseActivity {

	private BonusViewModel presenter;

	public static void start(Context context) {
		Intent intent = new Intent(context, BonusActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = new BonusViewModel(this);
		// Paired with detachActivity in onDestroy.
		presenter.attachActivity(this);
		presenter.loadUserRole();

		ActivityBonusBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_bonus);
		binding.setViewModel(presenter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		presenter.loadBonusRules();
	}

	@Override
	protected void onDestroy() {
		presenter.detachActivity();
		super.onDestroy();
	}

	public void onBonusActivate(View view) {
		// Type code "1" leads to activation, "2" to consumption and "3" to exchange.
		BonusActivateActivity.start(this, presenter.findResultByType("1"));
	}

	public void onBonusConsume(View view) {
		BonusConsumeActivity.start(this, presenter.findResultByType("2"));
	}

	public void onBonusExchange(View view) {
		BonusExchangeActivity.start(this, presenter.findResultByType("3"));
	}

}
