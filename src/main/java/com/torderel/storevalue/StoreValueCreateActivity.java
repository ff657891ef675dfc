/*
 * Shows a form for creating a recharge rule from a recharge amount and a bonus amount. Both inputs
 * share one TextWatcher. Through a Handler that holds the activity weakly, it re-evaluates the
 * save button 200 ms after typing stops, and the button is enabled only when both fields are
 * non-empty. onSave reads the view model's name and description fields as the two amounts,
 * converts them to cents and asks the CreateViewModel to create the rule.
 */
package com.torderel.storevalue;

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

import com.torderel.core.component.BaseActivity;
import com.torderel.core.widget.AmountUtils;
import com.torderel.storevalue.binding.StoreValueCreateBinding;
import com.torderel.storevalue.presenter.CreateViewModel;

import java.lang.ref.WeakReference;

public class StoreValueCreateActivity extends BaseActivity {
    private StoreValueCreateBinding binding;
    private CreateViewModel presenter;
    private Handler handler;

    /**
     * Drops the message once the activity is gone or finishing. Code 1 is the only code handled.
     */
    private static class CreateHandler extends Handler {
        WeakReference<StoreValueCreateActivity> activityRef;

        CreateHandler(StoreValueCreateActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef.get() != null && !activityRef.get().isFinishing()) {
                if (msg.what == 1) {
                    activityRef.get().updateSaveButton();
                }
            }
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, StoreValueCreateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (StoreValueCreateBinding) DataBindingUtil.setContentView(this, R.layout.activity_store_value_create);
        presenter = new CreateViewModel(this);
        presenter.attach(this);
        binding.setViewModel(presenter);
        binding.rechargeAmountInput.addTextChangedListener(textWatcher);
        binding.giveAmountInput.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    public void onSave(View view) {
        try {
            // The amounts are converted to cents and parsed as longs. A parse failure is only
            // printed, so the user sees no message. A recharge of zero or less shows an error
            // toast, while the bonus amount is not range-checked.
            long rechargeAmount = Long.parseLong(AmountUtils.toCents(presenter.name.get()));
            long awardAmount = Long.parseLong(AmountUtils.toCents(presenter.description.get()));
            if (rechargeAmount <= 0) {
                displayToast(R.string.input_rule_illegal);
            } else {
                presenter.create(rechargeAmount, awardAmount);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private Handler getHandler() {
        if (handler == null) {
            handler = new CreateHandler(this);
        }

        return handler;
    }

    /**
     * Both fields must hold text. Whether that text is a valid amount is checked only in onSave.
     */
    private void updateSaveButton() {
        String nameText = presenter.name.get();
        String descriptionText = presenter.description.get();
        presenter.setCreated(!TextUtils.isEmpty(nameText) && !TextUtils.isEmpty(descriptionText));
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Debounce: each edit in either field removes the pending code-1 message and posts a new
        // one. The button state therefore updates 200 ms after the last keystroke.
        @Override
        public void afterTextChanged(Editable s) {
            getHandler().removeMessages(1);
            getHandler().sendMessageDelayed(getHandler().obtainMessage(1), 200);
        }
    };
}
