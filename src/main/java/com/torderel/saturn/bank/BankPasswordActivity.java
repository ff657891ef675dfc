/*
 * Verifies the card password and, on success, requests a verification code before moving on to
 * BankVerifyCodeActivity. next() starts presenter.verifyPassword and shows a progress dialog. The
 * result arrives in onVerifyResult, which chains requestVerifyCode when a loginName extra is
 * present, and the text result of that call is used as the mobile number for navigation. The
 * progress dialog is dismissed on every terminal path: a failed check, a missing login name, a
 * failure, an error, or success.
 */
package com.torderel.saturn.bank;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.saturn.R;
import com.torderel.saturn.binding.ActivityBankPasswordBinding;
import com.torderel.wallet.kits.photo.CryptoUtils;

public class BankPasswordActivity extends BaseActivity
        implements BankViewModel.TextCallback, BankViewModel.PinCallback {

    private ActivityBankPasswordBinding binding;
    private BankViewModel presenter;
    private Intent intent;
    private String loginName;
    public ObservableField<String> passwordObservable = new ObservableField<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_password);
        binding.setActivity(this);
        presenter = new BankViewModel(this, BankDataManager.getInstance());
        initView();
    }


    private void initView() {
        loginName = intent.getStringExtra("loginName");
        binding.passwordEdit.setContentTextSize(15f);
    }


    public void next(View view) {
        presenter.verifyPassword(this, binding.passwordEdit.getText());
        showProgressDialog(R.string.loading);
    }

    /**
     * 密码校验结果处理
     */
    @Override
    public void onVerifyResult(boolean suc) {
        // A successful check without a login name just closes the dialog with no message, leaving
        // the user on this screen.
        if (suc && !TextUtils.isEmpty(loginName)) {
            presenter.requestVerifyCode(this, loginName);
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void onTextResult(String data) {
        dismissProgressDialog();
        goToVerifyCode(data);
    }

    @Override
    public void onFailure(String code, String message) {
        dismissProgressDialog();
        displayToast(message);
    }

    @Override
    public void onError(String code, String message) {
        dismissProgressDialog();
        displayToast(message);
    }

    void goToVerifyCode(String mobileNo) {
        // The password is read from the field again at this point, and only its MD5 digest is
        // forwarded under EXTRA_CARD_PASSWORD. The kept Intent also carries every earlier extra
        // onward.
        final String password = binding.passwordEdit.getText();
        intent.setClass(this, BankVerifyCodeActivity.class);
        intent.putExtra("extra_verify_mobile", mobileNo);
        intent.putExtra("EXTRA_CARD_PASSWORD", CryptoUtils.md5(password));
        startActivity(intent);
        finish();
    }
}
