package com.torderel.core.component;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.torderel.saturn.R;
import com.torderel.core.widget.ToastUtils;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.photo.StringUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity implements UiView {
    private ProgressDialog mProgressDialog;
    /**
     * True only between onResume and onPause; it starts false, so gated calls made before the
     * first resume are ignored.
     */
    private boolean mCurrentActIsShowing = false;

    @Override
    protected void onResume() {
        super.onResume();
        this.mCurrentActIsShowing = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mCurrentActIsShowing = false;
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    public void displayGreenToast(String msg) {
        if (this.mCurrentActIsShowing) {
            // The third argument is read from a string resource: core_toast_green here and
            // core_toast_red in displayToast.
            ToastUtils.showToast(this, msg, getResources().getString(R.string.core_toast_green));
        }
    }

    public void displayGreenToast(int resId) {
        displayGreenToast(getString(resId));
    }

    @Override
    public void displayToast(int resId) {
        displayToast(getString(resId));
    }

    @Override
    public void displayToast(String msg) {
        if (this.mCurrentActIsShowing) {
            ToastUtils.showToast(this, msg, getResources().getString(R.string.core_toast_red));
        }
    }

    @Override
    public ProgressDialog showProgressDialog(int stringId) {
        if (this.mCurrentActIsShowing) {
            // The previous dialog is closed before the field is overwritten, so at most one stays
            // referenced. While paused nothing is created, and the last dialog made is returned,
            // or null if there is none.
            dismissProgressDialog();
            this.mProgressDialog = ToastUtils.showLoadingDialog(this, true);
        }
        return this.mProgressDialog;
    }

    @Override
    public ProgressDialog showProgressDialog(String message) {
        if (this.mCurrentActIsShowing) {
            dismissProgressDialog();
            this.mProgressDialog = ToastUtils.showLoadingDialog(this, true);
        }
        return this.mProgressDialog;
    }

    @Override
    public void dismissProgressDialog() {
        // Acts only while resumed and only on a dialog that is still showing; the field keeps its
        // reference after dismissal.
        if (this.mCurrentActIsShowing && this.mProgressDialog != null && this.mProgressDialog.isShowing()) {
            this.mProgressDialog.dismiss();
        }
    }

    public void toLogin(ModuleCallback callback) {
        // The caller's callback gets the login result directly; while paused no request is sent
        // and only a debug line is logged.
        if (this.mCurrentActIsShowing) {
            ModuleRouter.dispatch(ModuleRequest.createRequest("torderel://login", this), callback);
            return;
        }
        logging.core.api.Logger.d("current activity:" + getClass() + " is not showing");
    }

    @Override
    public void toLogin() {
        if (this.mCurrentActIsShowing) {
            // On login success the app is routed home with clear=true; on failure it is routed to
            // exitApp. A ModuleException from either follow-up request is printed and dropped.
            ModuleRouter.dispatch(ModuleRequest.createRequest("torderel://login", this), new ModuleCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    try {
                        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest("torderel://toHome?clear=true", BaseActivity.this.getActivity()));
                    } catch (ModuleException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(WalletException e) {
                    try {
                        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest("torderel://exitApp", BaseActivity.this.getActivity()));
                    } catch (ModuleException e1) {
                        e1.printStackTrace();
                    }
                }
            });
            return;
        }
        logging.core.api.Logger.d("current activity:" + getClass() + " is not showing");
    }

    /**
     * Builds a UI.prompt request with the title and content as query params plus a btns JSON
     * object. Example: "Yes" and "No" give ok=Yes and cancel=No; if StringUtils.isNotEmpty rejects
     * the positive title, only cancel=No is sent. Unlike toasts, this call is not gated on the
     * activity being resumed.
     */
    protected void showAlertDialog(String title, String content, String positiveBtnTitle, String negativeBtnTitle, DialogCallback callback) {
        ModuleRequest req = ModuleRequest.createRequest("torderel://UI.prompt", this);
        req.addQueryParam("title", title);
        req.addQueryParam("content", content);
        HashMap<String, String> btns = new HashMap<>();
        if (StringUtils.isNotEmpty(positiveBtnTitle)) {
            btns.put("ok", positiveBtnTitle);
        }
        btns.put("cancel", negativeBtnTitle);
        req.addQueryParam("btns", new JSONObject(btns).toString());
        try {
            ModuleRouter.dispatch(req, callback);
        } catch (ModuleException e1) {
            e1.printStackTrace();
        }
    }
    /**
     * Returns this, so the anonymous callbacks in toLogin reach the activity through
     * BaseActivity.this.getActivity().
     */
    protected BaseActivity getActivity() {
        return this;
    }

    /**
     * Inner, non-static class, so each instance is tied to a BaseActivity. onSuccess calls
     * onPositiveClicked only when clicked is exactly "ok"; any other value, or a missing key that
     * optString reads as empty, calls onNegativeClicked. Both overrides are final, and on failure
     * the exception is only printed and neither button method runs.
     */
    public abstract class DialogCallback implements ModuleCallback {
        @Override
        public final void onSuccess(JSONObject data) {
            logging.core.api.Logger.dump(data);
            if ("ok".equals(data.optString("clicked"))) {
                onPositiveClicked();
            } else {
                onNegativeClicked();
            }
        }

        @Override
        public final void onFailed(WalletException e) {
            e.printStackTrace();
        }

        public abstract void onNegativeClicked();

        public abstract void onPositiveClicked();
    }
}
