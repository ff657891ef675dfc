/*
 * Turns failed requests into feedback for the user. Network failures, unexpected errors and most
 * business failures become a red toast, while three business codes open the login screen instead.
 * Every branch logs first. Every branch uses the application's base context, so no activity is
 * needed to report a failure.
 */
package com.torderel.saturn.io.model;

import android.content.Intent;
import android.text.TextUtils;

import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ReqFailedConsumer;
import com.torderel.core.widget.ToastUtils;
import com.torderel.saturn.R;
import com.torderel.saturn.SaturnApplication;
import com.torderel.saturn.user.LoginActivity;

import logging.core.api.Logger;

/**
 * Describe: 默认处理请求为失败
 */

public class DefaultReqFailedConsumer extends ReqFailedConsumer {

    /**
     * Every failure is logged and then shown as a red toast reading message(code), for example
     * "timeout(408)".
     */
    @Override
    public void onNetWorkException(HttpException throwable) {
        Logger.i("onNetWorkException:" + throwable.getMessage());
        // The toast uses getLocalizedMessage while the log line uses getMessage; the third
        // argument is the text of the core_toast_red resource.
        ToastUtils.showToast(SaturnApplication.getInstance().getBaseContext(), throwable.getLocalizedMessage() + "(" + throwable.getCode() + ")", SaturnApplication.getInstance().getBaseContext().getResources().getString(R.string.core_toast_red));
    }

    @Override
    public void onBusinessFailed(HttpException throwable) {
        Logger.i("onBusinessFailed:" + throwable.getMessage());
        // 登录失效时跳转到登录页
        if (TextUtils.equals("GOODA-1U001", throwable.getCode()) || TextUtils.equals("GOODA-1U002", throwable.getCode()) || TextUtils.equals("GOODA-1U003", throwable.getCode())) {
            // Only the three listed codes reach this branch; they open LoginActivity and show no
            // toast.
            Intent intent = new Intent(SaturnApplication.getInstance().getBaseContext(), LoginActivity.class);
            // NEW_TASK is needed to start an activity from the application context. CLEAR_TASK
            // removes the old back stack, so Back cannot return to logged-in screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The activity is started from the application's base context, not from the screen
            // that made the request.
            SaturnApplication.getInstance().getBaseContext().startActivity(intent);
        } else {
            // Any other code, null included, gets the network-style toast; for example, message
            // "fail" with a null code reads "fail(null)", because string concatenation prints
            // null.
            ToastUtils.showToast(SaturnApplication.getInstance().getBaseContext(), throwable.getLocalizedMessage() + "(" + throwable.getCode() + ")", SaturnApplication.getInstance().getBaseContext().getResources().getString(R.string.core_toast_red));
        }

    }

    @Override
    public void onUnExpectedException(Throwable e) {
        // Handles whatever is neither a network nor a business failure, logged like the other two.
        Logger.i("onUnExpectedException:" + e.getMessage());
        // No code is appended here, because a plain Throwable carries none.
        ToastUtils.showToast(SaturnApplication.getInstance().getBaseContext(), e.getLocalizedMessage(), SaturnApplication.getInstance().getBaseContext().getResources().getString(R.string.core_toast_red));
    }
}
