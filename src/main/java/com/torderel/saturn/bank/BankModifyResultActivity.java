/*
 * Displays the outcome of a card modification audit and decides where the user goes next.
 * loadResult reads an int state and a status message from the launching Intent, publishes the
 * state through stateObservable for the layout, and sets the message on statusText. Every exit
 * (the home button, back, and the toMy button) goes through returnToNext, which reuses the same
 * Intent. State 3 sends the user to BankPasswordActivity, any other state returns to
 * PersonalCenterActivity with CLEAR_TOP, and this screen always finishes.
 */
package com.torderel.saturn.bank;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.component.BaseActivity;
import com.torderel.saturn.R;
import com.torderel.saturn.binding.ActivityBankModifyResultBinding;
import com.torderel.saturn.my.PersonalCenterActivity;

/**
 * Description: 结果修改展示页
 * 银行卡动态结果展示页面
 */

public class BankModifyResultActivity extends BaseActivity {

    private ActivityBankModifyResultBinding binding;
    private Intent intent;
    public ObservableField<Integer> stateObservable = new ObservableField<>();
    private int modifyState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        intent = getIntent();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_modify_result);
        binding.setActivity(this);
        loadResult();
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        switch (item.getItemId()) {
            case android.R.id.home:
                returnToNext();
                break;
        }
        // Home is handled first, then the superclass still runs, and its result is reported to
        // VdsAgent before being returned.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    public void onBackPressed() {
        returnToNext();
    }

    void loadResult() {
        // Defaults to 0 when the extra is absent, which falls into the non-3 branch of
        // returnToNext.
        modifyState = intent.getIntExtra("extra_bank_modify_state", 0);
        final String modifyString = intent.getStringExtra("extra_bank_modify_string");
        stateObservable.set(modifyState);
        binding.statusText.setText(modifyString);
    }


    public void toMy(View view) {
        returnToNext();
    }

    void returnToNext() {
        if (3 == modifyState) {
            intent.setClass(this, BankPasswordActivity.class);
            // The state is overwritten as a String under the same key, so the password screen sees
            // a String there, not the int read above.
            intent.putExtra("extra_bank_modify_state", String.valueOf(modifyState));
        } else {
            intent.setClass(this, PersonalCenterActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
        finish();
    }
}
