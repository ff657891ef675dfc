/*
 * Handles the SMS code step of the card change flow. onCreate shows the target mobile and starts a
 * 60 countdown on the input. next verifies the typed code for loginName. A true result forwards
 * the same intent, now aimed at BankCardInfoActivity with the code added, and then closes this
 * screen. The input's right-hand button resends the code and restarts the countdown.
 */
package com.torderel.saturn.bank;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.component.BaseActivity;
import com.torderel.saturn.R;
import com.torderel.saturn.binding.BankVerifyCodeBinding;

public class BankVerifyCodeActivity extends BaseActivity implements BankViewModel.VerifyCallback, BankViewModel.SmsCallback, View.OnClickListener {
    private BankViewModel presenter;
    private BankVerifyCodeBinding binding;
    private Intent intent;

    public ObservableField<String> verifyCode = new ObservableField<>();
    /**
     * Read from the launch intent; when it is empty or missing, both next and resend do nothing
     * and show no message.
     */
    private String loginName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        String mobile = intent.getStringExtra("extra_verify_mobile");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_verify_code);
        binding.setView(this);
        presenter = new BankViewModel(this, BankDataManager.getInstance());
        binding.verifyCodeInput.startCountdown(60);
        binding.tvVerifyTips.setText(getString(R.string.verify_mobile_tips, mobile));
        binding.verifyCodeInput.setRightClickListener(this);
        loginName = intent.getStringExtra("loginName");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the running countdown when the screen is destroyed.
        binding.verifyCodeInput.stopCountdown();
    }

    public void next(View v) {
        if (!TextUtils.isEmpty(loginName)) {
            presenter.verifySmsCode(this, binding.verifyCodeInput.getText(), loginName);
            // Dismissed by onVerifyResult or onVerifyError.
            showProgressDialog(R.string.loading);
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (!TextUtils.isEmpty(loginName)) {
            // The countdown restarts before the send request, so it runs even if sending fails.
            binding.verifyCodeInput.startCountdown(60);
            presenter.sendSmsCode(BankVerifyCodeActivity.this, loginName);
        }
    }

    @Override
    public void onVerifyResult(boolean flag) {
        dismissProgressDialog();
        if (flag) {
            navigateToBankCardInfo();
        }
    }

    @Override
    public void onVerifyError(String code, String msg) {
        dismissProgressDialog();
        displayToast(msg);
    }

    /**
     * Reusing the incoming intent carries every earlier extra forward along with the entered code.
     * finish keeps this step out of the back stack.
     */
    void navigateToBankCardInfo() {
        intent.setClass(this, BankCardInfoActivity.class);
        intent.putExtra("EXTRA_CARD_VERIFY_CODE", binding.verifyCodeInput.getText());
        startActivity(intent);
        finish();
    }

    @Override
    public void onCodeSent(String mobile) {
        binding.tvVerifyTips.setText(getString(R.string.verify_mobile_tips, mobile));
        displayGreenToast(getString(R.string.verify_success));
    }

    @Override
    public void onSendError(String code, String msg) {
        displayToast(msg);
    }
}
