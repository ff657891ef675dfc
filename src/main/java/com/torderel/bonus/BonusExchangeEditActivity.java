/*
 * Edits the exchange bonus rule passed as "bonus_rule" through BonusExchangeEditViewModel and
 * saves from onUpdateBonus. The amount and bonus fields share one TextWatcher. Each edit restarts
 * a 200 ms delay on a Handler, after which updateButtonState enables the view model only when both
 * fields are non-empty. The handler holds the activity weakly and ignores the check once the
 * activity is collected or finishing.
 */
package com.torderel.bonus;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.torderel.bonus.binding.ActivityBonusExchangeEditBinding;
import com.torderel.bonus.model.BonusRuleListResponse;
import com.torderel.bonus.viewmodel.BonusExchangeEditViewModel;
import com.torderel.core.component.BaseActivity;

import java.lang.ref.WeakReference;

public class BonusExchangeEditActivity extends BaseActivity {

	private BonusExchangeEditViewModel presenter;
	private Handler handler;
	private ActivityBonusExchangeEditBinding binding;

	public static void start(Context context, BonusRuleListResponse.Result result) {
		Intent intent = new Intent(context, BonusExchangeEditActivity.class);
		intent.putExtra("bonus_rule", result);

		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BonusRuleListResponse.Result result = getIntent().getParcelableExtra("bonus_rule");
		presenter = new BonusExchangeEditViewModel(this, result);
		presenter.attach(this);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_bonus_exchange_edit);
		binding.setViewModel(presenter);
		binding.amountEdit.addTextChangedListener(textWatcher);
		// Both fields feed one watcher and one message code, so editing either resets the same
		// pending check.
		binding.bonusEdit.addTextChangedListener(textWatcher);
	}

	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Clearing message 1 before reposting debounces input. Keys typed less than 200 ms
			// apart across both fields lead to a single check 200 ms after the last key.
			getHandler().removeMessages(1);
			getHandler().sendMessageDelayed(getHandler().obtainMessage(1), 200);
		}
	};

	@Override
	protected void onDestroy() {
		presenter.detach();
		super.onDestroy();
	}

	public void onUpdateBonus(View view) {
		presenter.save();

	}

	/**
	 * Created lazily on the UI thread, where the watcher fires, so messages run on that thread's
	 * Looper.
	 */
	private Handler getHandler() {
		if (handler == null)
			handler = new ActivateEditValidateHandler(this);

		return handler;
	}

	/**
	 * The exchange screen's own nested class, despite sharing its name with those in the other
	 * edit screens. It is static and holds a WeakReference, so a pending message does not pin the
	 * activity.
	 */
	private static class ActivateEditValidateHandler extends Handler {

		WeakReference<BonusExchangeEditActivity> activityRef;

		ActivateEditValidateHandler(BonusExchangeEditActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			// Once the activity is gone or finishing, message 1 is dropped.
			if (activityRef.get() != null && !activityRef.get().isFinishing()) {
				if (msg.what == 1) {
					activityRef.get().updateButtonState();
				}
			}
		}
	}

	/**
	 * The text of bonusEdit is read into a variable called rate. Both values must be non-empty: an
	 * amount of "100" with an empty bonusEdit gives false.
	 */
	private void updateButtonState() {
		String rate = binding.bonusEdit.getText().toString();
		String amount = binding.amountEdit.getText().toString();

		presenter.setEnabled(!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(rate));
	}

}
