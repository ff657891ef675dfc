/*
 * Declares the UI actions a screen component exposes: a progress dialog shown by resource id or
 * text and later dismissed, toasts by resource id or text, and a jump to the login module,
 * optionally with a callback.
 */
package com.torderel.core.component;

import android.app.ProgressDialog;

import com.torderel.wallet.kits.core.modules.UriCallback;

/**
 * UI动作的接口
 */

public interface BaseUIAction {

    ProgressDialog showProgressDialog(int resid);

    ProgressDialog showProgressDialog(String msg);

    void dismissProgressDialog();

    void displayToast(int resid);

    void displayToast(String msg);

    /**
     * 跳转登录模块
     */
    void toLogin();

    void toLogin(UriCallback callback);
}
