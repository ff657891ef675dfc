/*
 * Base callback for the bonus requests: subclasses supply onSuccess, and the failure handlers and
 * UiView methods are filled in here. Toasts go through the application context from AppHolder, so
 * they still show with no activity attached. Dialogs and login redirects go through the attached
 * BaseActivity. Before attach, after detatch, or while that activity is finishing, they do nothing
 * or return null.
 */
package com.torderel.bonus.io;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.torderel.bonus.AppHolder;
import com.torderel.bonus.R;
import com.torderel.core.component.BaseActivity;
import com.torderel.core.component.UiView;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ReqFailedConsumer;
import com.torderel.core.widget.ToastUtils;
import com.torderel.wallet.kits.core.modules.ModuleCallback;

public abstract class BonusUiAction<Rsp> extends ReqFailedConsumer implements UiView {
    private BaseActivity context;

    public abstract void onSuccess(Rsp rsp);


    /**
     * Works like displayToast, but passes the core_toast_green string as the third argument to
     * ToastUtils instead of null.
     */
    public void displayGreenToast(String success) {
        ToastUtils.showToast(AppHolder.getInstance().getContext(), success, AppHolder.getInstance().getString(R.string.core_toast_green));
    }

    public void displayGreenToast(int msgResId) {
        displayGreenToast(AppHolder.getInstance().getString(msgResId));
    }

    @Override
    public void displayToast(String toastMessage) {
        ToastUtils.showToast(AppHolder.getInstance().getContext(), toastMessage, null);
    }

    @Override
    public void displayToast(int msgResId) {
        ToastUtils.showToast(AppHolder.getInstance().getContext(), msgResId, null);
    }

    @Override
    public ProgressDialog showProgressDialog(String message) {
        return context != null && !context.isFinishing() ? context.showProgressDialog(message) : null;
    }

    @Override
    public ProgressDialog showProgressDialog(int message) {
        return context != null && !context.isFinishing() ? context.showProgressDialog(message) : null;
    }

    @Override
    public void dismissProgressDialog() {
        if (context != null && !context.isFinishing())
            context.dismissProgressDialog();
    }

    public void toLogin(ModuleCallback callback) {
        if (context != null && !context.isFinishing())
            context.toLogin(callback);
    }

    @Override
    public void toLogin() {
        if (context != null && !context.isFinishing())
            context.toLogin();
    }

    @Override
    public void onNetWorkException(HttpException e) {
        displayToast(R.string.net_error);
    }

    @Override
    public void onBusinessFailed(HttpException e) {
        // The toast is the message followed by the code in brackets, so message X with code E1
        // gives "X(E1)". Only the three codes below also send the user to login.
        displayToast(e.getLocalizedMessage() + "(" + e.getCode() + ")");
        if (TextUtils.equals("GOODA-1U001", e.getCode()) ||
                TextUtils.equals("GOODA-1U002", e.getCode()) ||
                TextUtils.equals("GOODA-1U003", e.getCode())) {
            toLogin();
        }
    }

    @Override
    public void onUnExpectedException(Throwable e) {
        displayToast("\u5c0f\u54d2\u51fa\u9519\u4e86\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u6216\u901a\u8fc7\u66f4\u65b0APP\u89e3\u51b3\u8be5\u95ee\u9898");
    }

    public void attach(BaseActivity baseActivity) {
        this.context = baseActivity;
    }

    /**
     * Drops the activity reference, so later dialog and login calls become no-ops.
     */
    public void detatch() {
        this.context = null;
    }
}
