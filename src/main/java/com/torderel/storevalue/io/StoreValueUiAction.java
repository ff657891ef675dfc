/*
 * Serves as the base callback for stored-value requests. Subclasses supply onSuccess, and the
 * failure hooks inherited from ReqFailedConsumer are overridden to show a toast and, for three
 * business error codes, to route to login. Toasts go through the shared StoreValueContext, so they
 * appear even when no activity is attached. Dialogs and login need the BaseActivity set by attach,
 * and they are skipped after detatch or once that activity is finishing.
 */
package com.torderel.storevalue.io;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.component.UiView;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ReqFailedConsumer;
import com.torderel.core.widget.ToastUtils;
import com.torderel.storevalue.StoreValueContext;
import com.torderel.storevalue.R;
import com.torderel.wallet.kits.core.modules.ModuleCallback;

public abstract class StoreValueUiAction<Rsp> extends ReqFailedConsumer implements UiView {

    /**
     * A strong reference to the screen, so owners call detatch when the screen goes away.
     */
    private BaseActivity context;

    public abstract void onSuccess(Rsp rsp);

    public void displayGreenToast(String message) {
        ToastUtils.showToast(StoreValueContext.getInstance().getContext(), message, StoreValueContext.getInstance().getString(R.string.core_toast_green));
    }

    public void displayGreenToast(int resId) {
        displayGreenToast(StoreValueContext.getInstance()
                .getString(resId));
    }

    @Override
    public void displayToast(String message) {
        ToastUtils.showToast(StoreValueContext.getInstance().getContext(), message, null);
    }

    @Override
    public void displayToast(int resId) {
        ToastUtils.showToast(StoreValueContext.getInstance().getContext(), resId, null);
    }

    @Override
    public ProgressDialog showProgressDialog(String message) {
        // Returns null instead of a dialog when no usable activity is attached, so callers must
        // handle a null result.
        return context == null || context.isFinishing() ? null : context.showProgressDialog(message);
    }

    @Override
    public ProgressDialog showProgressDialog(int stringId) {
        return context == null || context.isFinishing() ? null : context.showProgressDialog(stringId);
    }

    @Override
    public void dismissProgressDialog() {
        if (context == null || context.isFinishing()) {
            return;
        }
        context.dismissProgressDialog();
    }

    public void toLogin(ModuleCallback callback) {
        if (context == null || context.isFinishing()) {
            return;
        }

        context.toLogin(callback);
    }

    @Override
    public void toLogin() {
        if (context == null || context.isFinishing()) {
            return;
        }

        context.toLogin();
    }

    @Override
    public void onNetWorkException(HttpException e) {
        super.onNetWorkException(e);
        displayToast(R.string.net_error);
    }

    @Override
    public void onBusinessFailed(HttpException e) {
        super.onBusinessFailed(e);

        // The server code is appended in parentheses, giving text of the form message(code).
        displayToast(e.getLocalizedMessage() + "(" + e.getCode() + ")");

        // These codes are compared with TextUtils.equals, so a null code simply fails to match; a
        // match sends the user to login after the toast.
        if (TextUtils.equals("GOODA-1U001", e.getCode()) || TextUtils.equals("GOODA-1U002", e.getCode()) ||
                TextUtils.equals("GOODA-1U003", e.getCode())) {

            toLogin();
        }
    }

    @Override
    public void onUnExpectedException(Throwable e) {
        super.onUnExpectedException(e);
        // Unexpected errors show one fixed message instead of the exception text.
        displayToast("小哒出错了，请稍后再试或通过更新APP解决该问题");
    }

    public void attach(BaseActivity context) {
        this.context = context;
    }

    public void detatch() {
        context = null;
    }
}
