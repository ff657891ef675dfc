/*
 * Launch screen that decides where the app goes next. onCreate reads the version stored by the
 * guide and the running version, registers with the shared user view model, asks it to load the
 * user and has the presenter fetch web app config. The user callbacks onLoggedIn and onFailure
 * record the login state and call navigateNext, which opens the guide when the versions differ,
 * otherwise home for a logged-in user or the login route first. Both registrations are undone in
 * onDestroy.
 */
package com.torderel.saturn.guide;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.widget.PrefsUtil;
import com.torderel.saturn.R;
import com.torderel.saturn.binding.SplashActivityBinding;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.saturn.user.UserView;
import com.torderel.saturn.user.UserViewModel;
import com.torderel.saturn.utils.Preferences;
import com.torderel.saturn.utils.Util;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity implements SplashView, UserView {
    private static final String TAG = SplashActivity.class.getSimpleName();

    private SplashActivityBinding binding;
    private SplashPresenter presenter;

    /**
     * Set by the user callbacks just before navigateNext reads it.
     */
    private boolean loggedIn = false;
    private boolean hasError;

    private String savedVersion;
    private String appVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GuideActivity writes this key each time it opens; navigateNext compares it with
        // appVersion.
        savedVersion = PrefsUtil.getPreferences(this).getString(Preferences.GUIDE_LOGIN_STATE, "");
        appVersion = Util.getAPPVersionCodeFromAPP(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        binding.setSplashActivity(this);

        // Registered before loadUser is requested, so this activity is already among the
        // components when the load starts.
        UserViewModel.getInstance().addComponent(this);
        presenter = new SplashPresenter(this, new SplashRepository());
        presenter.attachView(this);
        UserViewModel.getInstance().loadUser();
        // The config load only caches URLs and plays no part in navigation.
        presenter.loadWebappConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view reference and removes this activity from the shared view
        // model it joined in onCreate.
        presenter.detachView();
        UserViewModel.getInstance().removeComponent(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void navigateNext() {
        // Home or login is reached only when the stored version passes Util.checkString and equals
        // the running one; any difference between them leads to the guide.
        if (Util.checkString(savedVersion) && TextUtils.equals(savedVersion, appVersion)) {
            if (loggedIn) {
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                finish();
                // No enter animation for the next screen, with the splash fading out.
                overridePendingTransition(0, R.anim.fade_out);
            } else {
                // Login goes through the module router by URI; success continues to home, failure
                // finishes this activity.
                ModuleRouter.dispatch(ModuleRequest.createRequest("torderel://login", this), new ModuleCallback() {
                    @Override
                    public void onSuccess(JSONObject o) {
                        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                        finish();
                        overridePendingTransition(0, R.anim.fade_out);
                    }

                    @Override
                    public void onFailed(WalletException e) {
                        getActivity().finish();
                    }
                });

            }
        } else {
            // Also taken after an upgrade, because the stored version then differs from
            // appVersion.
            startActivity(new Intent(this, GuideActivity.class));
            finish();
            overridePendingTransition(0, R.anim.fade_out);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void skip(View view) {
    }

    @Override
    public void displayToast(String str) {
        super.displayToast(str);
    }

    @Override
    public void displayToast(int strId) {
        super.displayToast(strId);
    }

    @Override
    public void onLoggedIn() {
        loggedIn = true;
        navigateNext();
    }

    @Override
    public void onFailure() {
        // A failed user load is treated as logged out and navigation proceeds rather than
        // retrying.
        loggedIn = false;
        navigateNext();
    }

    @Override
    public void onError(String message) {
        // Unlike the two other user callbacks, an error shows a dialog and does not call
        // navigateNext.
        hasError = true;
        showAlertDialog(
                "", message,
                null, getString(R.string.ok),
                new DialogCallback() {
                    @Override
                    public void onPositiveClicked() {
                    }

                    @Override
                    public void onNegativeClicked() {
                        toLogin();
                    }
                });
    }
}
