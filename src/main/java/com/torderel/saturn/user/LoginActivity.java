/*
 * Runs the login screen: the account and password fields are bound both ways through bindText and
 * getText, and login() hands them to the shared UserViewModel, which reports back through the
 * LoginView callbacks. onCreate registers the activity as a component of the model and fills in
 * the last account; onDestroy removes it. A successful login opens HomeActivity with RESULT_OK and
 * closes this screen. A locked account shows a dialog that can open the forgotten-password page,
 * and backing out returns RESULT_CANCELED. Push registration is requested on create, and push
 * messages are disabled each time the screen resumes.
 */
package com.torderel.saturn.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;

import com.torderel.core.io.HttpClient;
import com.torderel.core.widget.PrefsUtil;
import com.torderel.saturn.PushIntentService;
import com.torderel.saturn.PushManagerService;
import com.torderel.saturn.R;
import com.torderel.saturn.binding.ActivityLoginBinding;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.photo.KeyboardUtils;
import com.torderel.wallet.kits.photo.StringUtils;
import com.torderel.wallet.kits.photo.TextLinks;
import com.torderel.wallet.kits.widget.EditTextView;

public class LoginActivity extends BaseUserActivity implements LoginView {

    /**
     * Bound both ways to the account input; onCreate fills it from getLastLoginAccount before the
     * binding is attached.
     */
    public ObservableField<String> accountField = new ObservableField<>();
    public ObservableField<String> passwordField = new ObservableField<>();
    UserViewModel viewModel;

    /**
     * Used by the account-locked dialog in onFailure: the positive button opens the
     * forgotten-password page, and the negative one does nothing here.
     */
    private DialogCallback dialogListener = new DialogCallback() {
        @Override
        public void onPositiveClicked() {
            openForgetPassword();
        }

        @Override
        public void onNegativeClicked() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        viewModel = UserViewModel.getInstance();
        // The activity is added as a component before login can be called; onDestroy removes it,
        // so the shared model keeps no reference.
        viewModel.addComponent(this);
        accountField.set(viewModel.getLastLoginAccount());
        binding.setActivity(this);

        // The agreement text is linkified. A click ignores the url from the span and opens the URL
        // stored under H5ServiceAgreement, or the default static page when none is stored.
        binding.agreementView.setText(TextLinks.linkify(getString(R.string.login_means_agree_protocol), getString(R.string.agree_protocol_click), getResources().getColor(R.color.core_btn_color), new TextLinks.LinkSpan.OnLinkClickListener() {

            @Override
            public void onLinkClick(String url) {
                showServiceAgreement(url);
            }
        }));
        binding.agreementView.setMovementMethod(LinkMovementMethod.getInstance());

        // Push permissions and registration are requested every time this screen is created.
        PushManagerService.requestPermissionsAndRegister(this);
    }

    void showServiceAgreement(String url) {
        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest(PrefsUtil.getPreferences(this).getString("H5ServiceAgreement",
                HttpClient.H5_URL + "views/static/service-ua.html"), getActivity()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        PushIntentService.setMessageEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.removeComponent(this);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super, so the caller gets RESULT_CANCELED when the activity
        // finishes.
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
    public void onLoggedIn() {
        // RESULT_OK must be set before finish for the caller to receive it.
        setResult(RESULT_OK);
        startActivity(new Intent(LoginActivity.this, HomeActivity.class));
        finish();
    }

    @Override
    public void onFailure() {
        showAlertDialog("", getString(R.string.account_locked_tips),
                getString(R.string.account_locked_forget_password), getString(R.string.account_locked_waiting), dialogListener);
    }

    /**
     * A data binding setter for EditTextView. The text is pushed only when it differs from what is
     * shown, so a value just read back from the view does not call setDefaultText again. The
     * watcher then reports every edit to the InverseBindingListener, and the binding reads the new
     * value through getText.
     */
    public static void bindText(final EditTextView textView, final String text, final InverseBindingListener listener) {
        if (!TextUtils.equals(textView.getText(), text)) {
            textView.setDefaultText(text);
        }
        textView.setEditTextWatch(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onChange();
                }
            }
        });
    }

    /**
     * The inverse getter paired with bindText; it returns what the EditTextView holds now.
     */
    public static String getText(EditTextView view) {
        return view.getText();
    }

    public void openForgetPassword() {
        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest(PrefsUtil.getPreferences(this).getString("H5ForgetPwd",
                HttpClient.H5_URL + "views/account/reset_pwd.html"), getActivity()));
    }

    /**
     * Only the account is checked here. An account without text shows a toast and nothing is sent;
     * the password is passed on as it is, even when empty.
     */
    public void login() {
        KeyboardUtils.hideKeyboard(this);
        String account = accountField.get();
        String password = passwordField.get();
        if (!StringUtils.hasText(account)) {
            displayToast(R.string.input_login_account);
        } else {
            viewModel.login(account, password);
        }
    }


}
