/*
 * Base fragment that passes lifecycle and visibility events to the GrowingIO VdsAgent and records
 * whether it is between onResume and onPause. It also offers toast and progress-dialog helpers.
 * Both toLogin variants check that flag, so the login URI is only dispatched while the fragment is
 * in the foreground; otherwise the call is only logged.
 */
package com.torderel.saturn.book.accountmain.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.wallet.kits.core.exception.BaseException;
import com.torderel.wallet.kits.core.modules.NotSupportedAuthorityException;
import com.torderel.wallet.kits.core.modules.UriCallback;
import com.torderel.wallet.kits.core.modules.UriDispatcher;
import com.torderel.wallet.kits.core.modules.UriWraper;
import com.torderel.wallet.kits.widget.AlertUtil;

import org.json.JSONObject;

import logging.core.api.Logger;

@Instrumented
public abstract class BaseFragment extends Fragment {
    /**
     * Holds only the most recently shown dialog; a second showProgressDialog call replaces the
     * reference, so dismissProgressDialog can reach only the latest one.
     */
    private ProgressDialog mProgressDialog;
    /**
     * True from onResume until onPause; both toLogin variants read it before dispatching.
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
        VdsAgent.onFragmentResume(this);
        super.onResume();
        mCurrentActIsShowing = true;
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
        mCurrentActIsShowing = false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void displayToast(int resId) {
        AlertUtil.showToast(getActivity(), resId);
    }

    protected void displayToast(String message) {
        AlertUtil.showToast(getActivity(), message);
    }

    protected ProgressDialog showProgressDialog(String message) {
        // Shown at once against the host activity, with an empty title.
        mProgressDialog = ProgressDialog.show(getActivity(), "", message, false);
        mProgressDialog.setCanceledOnTouchOutside(true);
        return mProgressDialog;
    }

    protected void dismissProgressDialog() {
        // The null check makes a call before any showProgressDialog a no-op, and the isShowing
        // check skips a dialog that is already gone.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void toLogin(UriCallback loginCallback) {
        if (mCurrentActIsShowing) {
            // The caller's callback is passed straight through, so the caller decides what happens
            // after login.
            UriDispatcher.dispatcher(UriWraper.from("torderel://login", getActivity()), loginCallback);
        } else {
            Logger.d("current activity:" + getClass() + " is not showing");
        }
    }

    public void toLogin() {
        if (mCurrentActIsShowing) {
            // Default login flow: on success it dispatches the home URI with clear=true, and on
            // failure the exit-app URI. Each follow-up dispatch catches
            // NotSupportedAuthorityException and only prints its stack trace.
            UriDispatcher.dispatcher(UriWraper.from("torderel://login", getActivity()), new UriCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    try {
                        UriDispatcher.dispatcher(UriWraper.from("torderel://toHome?clear=true", getActivity()));
                    } catch (NotSupportedAuthorityException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(BaseException e) {
                    try {
                        UriDispatcher.dispatcher(UriWraper.from("torderel://exitApp", getActivity()));
                    } catch (NotSupportedAuthorityException e1) {
                        e1.printStackTrace();
                    }
                }
            });
        } else {
            Logger.d("current activity:" + getClass() + " is not showing");
        }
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
