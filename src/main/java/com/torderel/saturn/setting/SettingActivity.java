/*
 * Settings screen built with data binding, whose layout calls the public View handlers on this
 * activity. Voice settings open a native screen. Changing the login password opens an H5 page
 * through ModuleRouter, but only when the logged-in user's mobile number passes the phone check.
 */
package com.torderel.saturn.setting;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.io.HttpClient;
import com.torderel.core.widget.AmountUtils;
import com.torderel.core.widget.PrefsUtil;
import com.torderel.saturn.R;
import com.torderel.saturn.binding.SettingActivityBinding;
import com.torderel.saturn.user.UserManager;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

public class SettingActivity extends BaseActivity {

    SettingActivityBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // Hands this instance to the layout so its click attributes can reach startVoice and
        // changeLoginPassword.
        mBinding.setActivity(this);
    }

    public void startVoice(View view) {
        startActivity(new Intent(getActivity(), VoiceSettingActivity.class));
    }

    public void changeLoginPassword(View view) {
        if (AmountUtils.isPhoneNumber(UserManager.getInstance().getUser().getMobile())) {
            String h5ModifyPwdUrl = HttpClient.H5_URL + "views/account/reset_pwd.html#/checkCode";
            // A URL stored under H5ModifyPwd overrides the built-in default; the default applies
            // only when that key is missing.
            h5ModifyPwdUrl = PrefsUtil.getPreferences(this).getString("H5ModifyPwd", h5ModifyPwdUrl);
            ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest(h5ModifyPwdUrl, this));
        } else {
            // Both buttons do nothing, so the dialog only tells the user to set a phone number
            // first.
            showAlertDialog("", "为了你的账号安全,请先设置你的手机号。", "", "", new DialogCallback() {
                @Override
                public void onPositiveClicked() {

                }

                @Override
                public void onNegativeClicked() {

                }
            });
        }
    }
}
