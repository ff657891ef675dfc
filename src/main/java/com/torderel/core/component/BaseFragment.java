/*
 * Fragment counterpart of BaseActivity: the same resumed flag, single loading dialog and login
 * routing, with dialogs and requests built on the hosting activity from getActivity(). Lifecycle
 * and visibility changes are also reported to VdsAgent. Unlike BaseActivity, displayToast is not
 * gated on the resumed flag.
 */
package com.torderel.core.component;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.core.widget.ToastUtils;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import org.json.JSONObject;

@Instrumented
public abstract class BaseFragment extends Fragment implements UiView {
    private ProgressDialog mProgressDialog;
    /**
     * Set in onResume and cleared in onPause; it gates the progress dialog and login but not
     * toasts.
     */
    private boolean mCurrentActIsShowing = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        // VdsAgent is told of resume and pause before the super call, and of hidden and
        // user-visible changes after it.
        VdsAgent.onFragmentResume(this);
        super.onResume();
        this.mCurrentActIsShowing = true;
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
        this.mCurrentActIsShowing = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void displayToast(int resId) {
        displayToast(getString(resId));
    }

    @Override
    public void displayToast(String msg) {
        // Shows even while paused; it uses getContext(), while dialogs and requests use
        // getActivity().
        ToastUtils.showToast(getContext(), msg, getResources().getString(R.string.core_toast_red));
    }

    @Override
    public ProgressDialog showProgressDialog(int stringId) {
        if (this.mCurrentActIsShowing) {
            dismissProgressDialog();
            // The dialog is created on the hosting activity, after the previous one is dismissed,
            // so only one is kept.
            this.mProgressDialog = ToastUtils.showLoadingDialog(getActivity(), true);
        }
        return this.mProgressDialog;
    }

    @Override
    public ProgressDialog showProgressDialog(String message) {
        if (this.mCurrentActIsShowing) {
            dismissProgressDialog();
            this.mProgressDialog = ToastUtils.showLoadingDialog(getActivity(), true);
        }
        return this.mProgressDialog;
    }

    @Override
    public void dismissProgressDialog() {
        if (this.mCurrentActIsShowing && this.mProgressDialog != null && this.mProgressDialog.isShowing()) {
            this.mProgressDialog.dismiss();
        }
    }

    public void toLoginWithCallback(ModuleCallback callback) {
        // Same behaviour as BaseActivity.toLogin(ModuleCallback) under another name: the caller's
        // callback gets the login result, and nothing is sent while paused.
        if (this.mCurrentActIsShowing) {
            ModuleRouter.dispatch(ModuleRequest.createRequest("torderel://login", getActivity()), callback);
            return;
        }
        logging.core.api.Logger.d("current activity:" + getClass() + " is not showing");
    }

    @Override
    public void toLogin() {
        if (this.mCurrentActIsShowing) {
            // Success routes home with clear=true and failure routes to exitApp; both follow-up
            // requests use the fragment's activity at the moment the callback runs.
            ModuleRouter.dispatch(ModuleRequest.createRequest("torderel://login", getActivity()), new ModuleCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    try {
                        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest("torderel://toHome?clear=true", BaseFragment.this.getActivity()));
                    } catch (ModuleException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(WalletException e) {
                    try {
                        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest("torderel://exitApp", BaseFragment.this.getActivity()));
                    } catch (ModuleException e1) {
                        e1.printStackTrace();
                    }
                }
            });
            return;
        }
        logging.core.api.Logger.d("current activity:" + getClass() + " is not showing");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
