/*
 * Edits the activation bonus rule passed as "bonus_rule", binding it to BonusActivateEditViewModel
 * and saving through onUpdateBonus. Each change to amountEdit restarts a 200 ms delay on a
 * Handler. When the delay runs out, updateButtonState enables the view model only if the amount
 * text is not empty. The handler holds the activity weakly and skips the check once the activity
 * is gone or finishing.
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

import com.torderel.bonus.binding.ActivityBonusActivateEditBinding;
import com.torderel.bonus.model.BonusRuleListResponse;
import com.torderel.bonus.viewmodel.BonusActivateEditViewModel;
import com.torderel.core.component.BaseActivity;

import java.lang.ref.WeakReference;

public class BonusActivateEditActivity extends BaseActivity {

	private ActivityBonusActivateEditBinding binding;
	private BonusActivateEditViewModel presenter;
	private Handler handler;

	public static void start(Context context, BonusRuleListResponse.Result result) {
		Intent intent = new Intent(context, BonusActivateEditActivity.class);
		intent.putExtra("bonus_rule", result);

		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BonusRuleListResponse.Result result = getIntent().getParcelableExtra("bonus_rule");
		presenter = new BonusActivateEditViewModel(this, result);
		presenter.attach(this);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_bonus_activate_edit);
		binding.setViewModel(presenter);
		// The listener is added after setContentView, because amountEdit exists only once the
		// binding has inflated the layout.
		binding.amountEdit.addTextChangedListener(textWatcher);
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
			// Dropping the pending message 1 before posting a new one debounces input. If the user
			// types "1", "2", "5" with each key under 200 ms apart, only one check runs, 200 ms
			// after the last key.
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
	 * Created on the first text change. The no-argument Handler binds to the calling thread's
	 * Looper, which here is the UI thread where the watcher runs.
	 */
	private Handler getHandler() {
		if (handler == null)
			handler = new ActivateEditValidateHandler(this);

		return handler;
	}

	/**
	 * Static, and holding only a WeakReference, so a queued message does not keep a destroyed
	 * activity reachable.
	 */
	private static class ActivateEditValidateHandler extends Handler {

		WeakReference<BonusActivateEditActivity> activityRef;

		ActivateEditValidateHandler(BonusActivateEditActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			// Drops message 1 if the activity has been collected or is finishing, so the binding
			// is not read after teardown.
			if (activityRef.get() != null && !activityRef.get().isFinishing()) {
				if (msg.what == 1) {
					activityRef.get().updateButtonState();
				}
			}
		}
	}

	/**
	 * TextUtils.isEmpty checks only for null or zero length, so an amount of " " still enables
	 * saving.
	 */
	private void updateButtonState() {
		String amount = binding.amountEdit.getText().toString();
		presenter.setEnabled(!TextUtils.isEmpty(amount));
	}

}
