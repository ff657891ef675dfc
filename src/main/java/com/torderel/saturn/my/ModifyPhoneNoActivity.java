/*
 * First step of changing the bound mobile number. The user types the current password, and the
 * next button is active only while the field is non-empty. next hashes the entry and asks the
 * shared MyInfoPresenter to verify it. openBindNewPhone starts BindNewPhoneNoActivity and passes
 * that hash as the "password" extra for the final update.
 */
package com.torderel.saturn.my;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.saturn.R;
import com.torderel.saturn.binding.ActivityModifyPhoneNoBinding;
import com.torderel.saturn.my.presenter.MyInfoPresenter;
import com.torderel.saturn.my.view.BrandView;
import com.torderel.wallet.kits.photo.CryptoUtils;

public class ModifyPhoneNoActivity extends BaseActivity implements BrandView {

    private ActivityModifyPhoneNoBinding binding;

    private MyInfoPresenter presenter;

    /**
     * Holds the CryptoUtils.md5 result of the typed password. It is set in next, read by
     * openBindNewPhone, and null until next has run.
     */
    private String phoneNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_phone_no);
        binding.setActivity(this);
        presenter = MyInfoPresenter.getInstance();
        presenter.attachView(this);
        binding.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit; for example, deleting the last character greys out the
                // button and stops clicks.
                if (!TextUtils.isEmpty(binding.passwordEdit.getText().toString())) {
                    binding.nextButton.setBackgroundColor(getResources().getColor(R.color.core_btn_color));
                    binding.nextButton.setTextColor(getResources().getColor(R.color.white));
                    binding.nextButton.setClickable(true);
                } else {
                    binding.nextButton.setBackgroundColor(getResources().getColor(R.color.core_button_unselect_color));
                    binding.nextButton.setTextColor(getResources().getColor(R.color.core_hint_text_color));
                    binding.nextButton.setClickable(false);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

    public void next(View view) {
        // The hash is stored before verifyPwd so that openBindNewPhone later forwards the same
        // value that was sent for verification.
        phoneNo = CryptoUtils.md5(binding.passwordEdit.getText().toString());
        presenter.verifyPwd(phoneNo);
    }

    public void openBindNewPhone() {
        Intent intent = new Intent(ModifyPhoneNoActivity.this, BindNewPhoneNoActivity.class);
        intent.putExtra("password",phoneNo);
        startActivity(intent);
    }
}
