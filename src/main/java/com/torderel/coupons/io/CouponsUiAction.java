/*
 * Shared base for request callbacks: it turns request failures into toasts and passes
 * progress-dialog and login calls to an attached activity, and subclasses supply onSuccess. Call
 * attach before the request and detatch when the activity goes away. While no activity is
 * attached, or the attached one is finishing, the dialog and login calls do nothing and both
 * showProgressDialog overloads return null. Toasts use the application context from AppContext, so
 * failures are still shown after detatch.
 */
package com.torderel.coupons.io;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.component.UiView;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ReqFailedConsumer;
import com.torderel.core.widget.ToastUtils;
import com.torderel.coupons.AppContext;
import com.torderel.coupons.R;
import com.torderel.wallet.kits.core.modules.ModuleCallback;

public abstract class CouponsUiAction<Rsp> extends ReqFailedConsumer implements UiView {
    /**
     * Null until attach and again after detatch; each activity call below checks it first.
     */
    private BaseActivity context;

    public void displayGreenToast(String toast) {
        // The green style string is the third argument; the plain displayToast overloads pass null
        // there.
        ToastUtils.showToast(AppContext.getInstance().getContext(), toast, AppContext.getInstance().getString(R.string.core_toast_green));
    }

    public void displayGreenToast(int resId) {
        displayGreenToast(AppContext.getInstance().getString(resId));
    }

    @Override
    public void displayToast(String toast) {
        ToastUtils.showToast(AppContext.getInstance().getContext(), toast, null);
    }

    @Override
    public void displayToast(int id) {
        ToastUtils.showToast(AppContext.getInstance().getContext(), id, null);
    }

    @Override
    public ProgressDialog showProgressDialog(String msg) {
        // A finishing activity is skipped so no dialog is shown on a closing window; callers must
        // handle the null return.
        if (context != null && !context.isFinishing()) {
            return context.showProgressDialog(msg);
        } else {
            return null;
        }
    }

    @Override
    public ProgressDialog showProgressDialog(int msgId) {
        if (context != null && !context.isFinishing()) {
            return context.showProgressDialog(msgId);
        } else {
            return null;
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (context != null && !context.isFinishing()) {
            context.dismissProgressDialog();
        }
    }

    public void toLogin(ModuleCallback callback) {
        if (context != null && !context.isFinishing()) {
            context.toLogin(callback);
        }
    }

    @Override
    public void toLogin() {
        if (context != null && !context.isFinishing()) {
            context.toLogin();
        }
    }

    @Override
    public void onNetWorkException(HttpException e) {
        super.onNetWorkException(e);
        displayToast(R.string.net_error);
    }

    @Override
    public void onBusinessFailed(HttpException e) {
        super.onBusinessFailed(e);
        // Shows the server message with its code appended, e.g. message "x" and code "E1" give
        // "x(E1)".
        displayToast(e.getLocalizedMessage() + "(" + e.getCode() + ")");
        // Only these three codes also send the user to login; any other code stops after the
        // toast.
        if (TextUtils.equals("GOODA-1U001", e.getCode()) || TextUtils.equals("GOODA-1U002", e.getCode()) || TextUtils.equals("GOODA-1U003", e.getCode())) {
            toLogin();
        }
    }

    @Override
    public void onUnExpectedException(Throwable e) {
        super.onUnExpectedException(e);
        displayToast("小哒出错了，请稍后再试或通过更新APP解决该问题");
    }

    public void attach(BaseActivity activity) {
        this.context = activity;
    }

    /**
     * Drops the activity reference so later dialog and login calls become no-ops.
     */
    public void detatch() {
        this.context = null;
    }

    public abstract void onSuccess(Rsp data);

}
