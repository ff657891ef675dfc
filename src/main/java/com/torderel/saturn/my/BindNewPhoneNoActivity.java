/*
 * Screen that binds a new mobile number. The user enters the phone, asks for a verification code
 * through the code field's right action, enters the code and submits. Two text watchers keep
 * phoneValid and codeValid in step with the inputs, and the submit button becomes clickable only
 * when both are true. All requests go through the shared MyInfoPresenter, which is attached in
 * onCreate and detached in onDestroy. The password extra from the previous screen is passed
 * unchanged into the update request.
 */
package com.torderel.saturn.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.widget.AmountUtils;
import com.torderel.core.widget.ToastUtils;
import com.torderel.saturn.R;
import com.torderel.saturn.binding.ActivityBindNewPhoneNoBinding;
import com.torderel.saturn.my.presenter.MyInfoPresenter;
import com.torderel.saturn.my.view.ProfileView;
import com.torderel.saturn.user.local.UserStore;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;

import org.json.JSONObject;

public class BindNewPhoneNoActivity extends BaseActivity implements ProfileView {

    private ActivityBindNewPhoneNoBinding binding;

    private MyInfoPresenter presenter;

    /**
     * Written by the phone watcher and read by the code watcher, so an edit to either field can
     * enable submit once both fields pass AmountUtils.isValid.
     */
    private boolean phoneValid;

    private boolean codeValid;

    /**
     * Read from the "password" intent extra at the end of onCreate. It is null if the starting
     * intent left the extra out, and it is passed to updateMobileNo either way.
     */
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_new_phone_no);
        binding.setActivity(this);
        presenter = MyInfoPresenter.getInstance();
        presenter.attachView(this);

        binding.codeEdit.setRightClickListener(BindNewPhoneClickListener.create(BindNewPhoneNoActivity.this));

        binding.phoneEdit.setEditTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Enabling needs both flags. For example, a valid phone while codeValid is false
                // only sets phoneValid, and the button turns active later when the code watcher
                // sees a valid code.
                if (AmountUtils.isValid(binding.phoneEdit.getText())) {
                    phoneValid = true;
                    if (codeValid) {
                        binding.submitButton.setBackgroundColor(getResources().getColor(R.color.core_btn_color));
                        binding.submitButton.setTextColor(getResources().getColor(R.color.white));
                        binding.submitButton.setClickable(true);
                    }
                } else {
                    // An invalid phone makes the button unclickable but leaves its colours
                    // unchanged; the code watcher's else branch, by contrast, also restores the
                    // unselected colours.
                    phoneValid = false;
                    binding.submitButton.setClickable(false);
                }
            }
        });

        binding.codeEdit.setEditTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AmountUtils.isValid(binding.codeEdit.getText())) {
                    codeValid = true;
                    if (phoneValid) {
                        binding.submitButton.setBackgroundColor(getResources().getColor(R.color.core_btn_color));
                        binding.submitButton.setTextColor(getResources().getColor(R.color.white));
                        binding.submitButton.setClickable(true);
                    }
                } else {
                    // An invalid code resets the button to the unselected look and disables it,
                    // whatever phoneValid is.
                    binding.submitButton.setBackgroundColor(getResources().getColor(R.color.core_button_unselect_color));
                    binding.submitButton.setTextColor(getResources().getColor(R.color.core_hint_text_color));
                    binding.submitButton.setClickable(false);
                    codeValid = false;
                }
            }
        });

        password = getIntent().getStringExtra("password");
    }

    /**
     * Package-private so that BindNewPhoneClickListener can call it. A code is requested only when
     * the phone passes AmountUtils.isValid, and the field's countdown starts with 60 right after
     * the request is sent, without waiting for its result.
     */
    void onSendCodeClicked(View view) {
        if (!AmountUtils.isValid(binding.phoneEdit.getText())) {
            displayToast(R.string.please_input_mobile);
        } else {
            presenter.requestVerifyCode(null, "1007", binding.phoneEdit.getText());
            binding.codeEdit.startCountdown(60);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the code field's countdown when the activity goes away, then removes this view
        // from the shared presenter that onCreate attached it to.
        binding.codeEdit.stopCountdown();
        presenter.detachView(this);
    }

    /**
     * Takes a View, matching a layout click handler. The checks run in order: a phone that fails
     * isValid shows please_input_mobile; a phone that passes isPhoneNumber sends the password,
     * phone and code; anything else shows phone_error. The code is not checked again here.
     */
    public void complete(View view) {
        String phone = binding.phoneEdit.getText();
        String code = binding.codeEdit.getText();
        if (!AmountUtils.isValid(phone)) {
            displayToast(R.string.please_input_mobile);
        } else if (AmountUtils.isPhoneNumber(phone)) {
            presenter.updateMobileNo(password, phone, code);
        } else {
            displayToast(R.string.phone_error);
        }

    }

    /**
     * On success it shows a green toast, calls UserStore.login with "0", then sends the user on
     * through toLogin. Both ModuleCallback methods are empty, so the result of toLogin is ignored.
     */
    public void onModifySuccess() {
        ToastUtils.showToast(this, R.string.modify_phone_number_success, getResources().getString(R.string.core_toast_green));
        UserStore.getInstance().login("0");
        toLogin(new ModuleCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

            }

            @Override
            public void onFailed(WalletException error) {

            }
        });

    }

    public void onVerifySuccess() {
        ToastUtils.showToast(this, R.string.verify_success, getResources().getString(R.string.core_toast_green));
    }
}
