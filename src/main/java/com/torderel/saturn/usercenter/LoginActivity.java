/*
 * Login screen that collects the account and password through two-way bound fields, with the
 * account prefilled from the last login, and passes them to the shared UserViewModel. The outcome
 * comes back through UserLoginUiAction: loginSuccess opens HomeActivity and finishes, and
 * showAlertDialog shows a one-button message. The activity registers with the view model in
 * onCreate and unregisters in onDestroy. It also supplies the binding adapters that link
 * EditTextView to the String fields.
 */
package com.torderel.saturn.usercenter;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;

import com.torderel.core.io.HttpClient;
import com.torderel.saturn.R;
import com.torderel.saturn.databinding.ActivityLoginBinding;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.wallet.kits.core.modules.UriDispatcher;
import com.torderel.wallet.kits.core.modules.UriWraper;
import com.torderel.wallet.kits.util.StringUtils;
import com.torderel.wallet.kits.util.SystemUtils;
import com.torderel.wallet.kits.util.ViewUtils;
import com.torderel.wallet.kits.widget.EditTextView;

public class LoginActivity extends BaseUserActivity implements UserLoginUiAction {
    public ObservableField<String> loginAccount = new ObservableField<>();
    public ObservableField<String> loginPwd = new ObservableField<>();

    UserViewModel mUserViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mUserViewModel = UserViewModel.getInstance();
        mUserViewModel.onActivityCreate(this);
        loginAccount.set(mUserViewModel.getLastLoginAccount());
        binding.setAct(this);
        // Makes the clickable part of the agreement sentence open the service agreement page. The
        // LinkMovementMethod set below is needed, or the span receives no taps.
        binding.tvAgreement.setText(ViewUtils.getClickableSpan(getString(R.string.login_means_agree_protocol), getString(R.string.agree_protocol_click), getResources().getColor(R.color.core_btn_color), (String text) -> {
            UriWraper wraper = UriWraper.from(HttpClient.H5_URL + "views/static/service-ua.html", getActivity());
            UriDispatcher.dispatcher(wraper);
        }));
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUserViewModel.onActivityDestroy(this);
    }

    @Override
    public void onBackPressed() {
        // A caller that started this screen for a result sees RESULT_CANCELED on back, and
        // RESULT_OK only from loginSuccess.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void displayToast(String message) {
        super.displayToast(message);
    }

    @Override
    public void displayToast(int resId) {
        super.displayToast(resId);
    }

    @Override
    public void loginSuccess() {
        setResult(RESULT_OK);
        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showAlertDialog(String title, String message) {
        // The title from the interface is dropped: the base dialog gets an empty title and a
        // single I-know button with no callback.
        super.showAlertDialog("", message, "", getString(R.string.iknow), null);
    }


    @BindingAdapter(requireAll = false, value = {"text", "afterTextChanged"})
    public static void setEditText(EditTextView et, String text, final InverseBindingListener listener) {
        // Writes only when the text differs, so a value typed by the user is not pushed back into
        // the view and the binding does not loop.
        if (!TextUtils.equals(et.getText(), text)) {
            et.setDefaultText(text);
        }
        et.setEditTextWatch(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The listener can be null because requireAll is false. When it is present,
                // onChange makes the binding read getEditText and store the result in the bound
                // field.
                if (listener != null) {
                    listener.onChange();
                }
            }
        });
    }

    @InverseBindingAdapter(attribute = "text", event = "afterTextChanged")
    public static String getEditText(EditTextView et) {
        return et.getText();
    }

    public void forgotPwd() {
        UriWraper wraper = UriWraper.from(HttpClient.H5_URL + "views/account/reset_pwd.html", getActivity());
        UriDispatcher.dispatcher(wraper);
    }

    public void onLogin() {
        SystemUtils.closeSoftInput(this);
        String ac = loginAccount.get();
        String pd = loginPwd.get();

        // Only the account is checked here. The password goes to the view model unchanged, even if
        // it is null or empty.
        if (!StringUtils.checkString(ac)) {
            displayToast(R.string.input_login_account);
            return;

        }

        mUserViewModel.login(ac, pd);

    }


}
