/*
 * Edits the consumption bonus rule passed as "bonus_rule" through BonusConsumeEditViewModel,
 * saving from onUpdateBonus. The rule-name and giving-max fields share one TextWatcher. Each edit
 * in either field restarts a 200 ms delay on a Handler, after which updateButtonState enables the
 * view model only when both fields hold text. The handler keeps the activity weakly and skips the
 * check once the activity is gone or finishing.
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

import com.torderel.bonus.binding.ActivityBonusConsumeEditBinding;
import com.torderel.bonus.model.BonusRuleListResponse;
import com.torderel.bonus.viewmodel.BonusConsumeEditViewModel;
import com.torderel.core.component.BaseActivity;

import java.lang.ref.WeakReference;

public class BonusConsumeEditActivity extends BaseActivity {

	private BonusConsumeEditViewModel presenter;
	private Handler handler;
	private ActivityBonusConsumeEditBinding binding;

	public static void start(Context context, BonusRuleListResponse.Result result) {
		Intent intent = new Intent(context, BonusConsumeEditActivity.class);
		intent.putExtra("bonus_rule", result);

		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BonusRuleListResponse.Result result = getIntent().getParcelableExtra("bonus_rule");

		presenter = new BonusConsumeEditViewModel(this, result);
		presenter.attach(this);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_bonus_consume_edit);
		binding.setViewModel(presenter);
		// Both fields share one watcher and one message code, so an edit in either one resets the
		// same pending check.
		binding.givingMaxInput.addTextChangedListener(textWatcher);
		binding.ruleNameInput.addTextChangedListener(textWatcher);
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
			// Removing message 1 before reposting debounces input. Three quick edits, say one in
			// ruleNameInput and two in givingMaxInput each under 200 ms apart, produce one check
			// 200 ms after the last edit.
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
	 * Created lazily on the UI thread, where text callbacks arrive, so the Handler uses that
	 * thread's Looper.
	 */
	private Handler getHandler() {
		if (handler == null)
			handler = new ActivateEditValidateHandler(this);

		return handler;
	}

	/**
	 * A private nested class of this activity, separate from the same-named class in the other
	 * edit screens. It is static and holds a WeakReference so queued messages do not keep the
	 * activity alive.
	 */
	private static class ActivateEditValidateHandler extends Handler {

		WeakReference<BonusConsumeEditActivity> activityRef;

		ActivateEditValidateHandler(BonusConsumeEditActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			// Skips message 1 after the activity is collected or is finishing.
			if (activityRef.get() != null && !activityRef.get().isFinishing()) {
				if (msg.what == 1) {
					activityRef.get().updateButtonState();
				}
			}
		}
	}

	/**
	 * Both fields are required. A rule name of "A" with an empty giving amount gives false, so
	 * saving stays disabled.
	 */
	private void updateButtonState() {
		String ruleName = binding.ruleNameInput.getText().toString();
		String givingAmount = binding.givingMaxInput.getText().toString();
		presenter.setEnabled(!TextUtils.isEmpty(ruleName) && !TextUtils.isEmpty(givingAmount));
	}

}
