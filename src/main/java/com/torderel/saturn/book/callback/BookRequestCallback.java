/*
 * Default UI behavior for book repository requests. Toasts go through the application context held
 * by AppContextHolder, progress goes through UIService, and each failure kind becomes a toast. The
 * login hooks do nothing until a subclass overrides them, and subclasses must supply onSuccess.
 */
package com.torderel.saturn.book.callback;

import android.app.ProgressDialog;

import com.torderel.saturn.R;
import com.torderel.core.component.UiView;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ReqFailedConsumer;
import com.torderel.core.widget.ToastUtils;
import com.torderel.saturn.book.AppContextHolder;
import com.torderel.saturn.book.service.UIService;
import com.torderel.wallet.kits.core.modules.ModuleCallback;

/**
 * R/S Callback封装
 */
public abstract class BookRequestCallback<Rsp> extends ReqFailedConsumer implements UiView {
    public void showGreenToast(String msg) {
        ToastUtils.showToast(AppContextHolder.getInstance().getContext(), msg,
                AppContextHolder.getInstance().getContext().getString(R.string.core_toast_green));
    }

    public void showGreenToast(int resId) {
        showGreenToast(AppContextHolder.getInstance().getContext().getString(resId));
    }

    @Override
    public void displayToast(String message) {
        ToastUtils.showToast(AppContextHolder.getInstance().getContext(), message, null);
    }

    @Override
    public void displayToast(int resId) {
        ToastUtils.showToast(AppContextHolder.getInstance().getContext(), resId, null);
    }

    @Override
    public ProgressDialog showProgressDialog(String msg) {
        // The message is shown through UIService and null is returned, so callers get no dialog
        // object back.
        UIService.showMessage(msg);
        return null;
    }

    @Override
    public ProgressDialog showProgressDialog(int resId) {
        // The resource-id overload shows nothing and also returns null.
        return null;
    }

    @Override
    public void dismissProgressDialog() {
        UIService.hideMessage();
    }

    /**
     * Does nothing by default; a screen that must log in and retry overrides it.
     */
    public void toLoginWithCallback(ModuleCallback callback) {
    }

    @Override
    public void toLogin() {
    }

    @Override
    public void onNetWorkException(HttpException exception) {
        displayToast(R.string.net_error);
    }

    @Override
    public void onBusinessFailed(HttpException exception) {
        // A message "X" with code "C" is shown as "X(C)".
        displayToast(exception.getLocalizedMessage() + "(" + exception.getCode() + ")");
    }

    @Override
    public void onUnExpectedException(Throwable exception) {
        displayToast("小哒出错了，请稍后再试或通过更新APP解决该问题");
    }

    public abstract void onSuccess(Rsp response);
}
