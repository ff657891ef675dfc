/*
 * Base callback for a gathering request: subclasses implement onSuccess and onFailed, while this
 * class turns failures reported through the ReqFailedConsumer hooks into toasts, an optional login
 * redirect and the onFailed call. UI work that needs an activity goes through the one set by
 * attach, and it does nothing once detatch clears it or while that activity is finishing. Toasts
 * use the application context from GatheringAppHolder instead, so they still show with no activity
 * attached.
 */
package com.torderel.gathering.io;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.component.UiView;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ReqFailedConsumer;
import com.torderel.core.widget.ToastUtils;
import com.torderel.gathering.GatheringAppHolder;
import com.torderel.gathering.R;
import com.torderel.wallet.kits.core.modules.ModuleCallback;

public abstract class GatheringUiAction<Rsp> extends ReqFailedConsumer implements UiView {

    private BaseActivity context;

    public void displayGreenToast(String message) {
        // Passes the core_toast_green string as ToastUtils' third argument, where displayToast
        // passes null.
        ToastUtils.showToast(GatheringAppHolder.getInstance().getContext(), message ,GatheringAppHolder.getInstance().getString(R.string.core_toast_green));
    }

    public void displayGreenToast(int message) {
        displayGreenToast(GatheringAppHolder.getInstance().getString(message));
    }

    public abstract void onSuccess(Rsp data);
    public abstract void onFailed(HttpException httpException);

    @Override
    public void displayToast(String message) {
        ToastUtils.showToast(GatheringAppHolder.getInstance().getContext(), message , null);
    }

    @Override
    public void displayToast(int message) {
        ToastUtils.showToast(GatheringAppHolder.getInstance().getContext(), message,null);
    }

    @Override
    public ProgressDialog showProgressDialog(String msg) {
        // Returns null when no live activity is attached, so a caller cannot count on getting a
        // dialog.
        if (context != null && !context.isFinishing()) {
            return  context.showProgressDialog(msg);
        } else return null;
    }

    @Override
    public ProgressDialog showProgressDialog(int msg) {
        if (context != null && !context.isFinishing()) {
            return context.showProgressDialog(msg);
        } else return null;
    }

    @Override
    public void dismissProgressDialog() {
        if (context != null && !context.isFinishing()) {
			context.dismissProgressDialog();
		}
    }

    public void toLogin(ModuleCallback moduleCallback) {
        if (context != null && !context.isFinishing()){
            context.toLogin(moduleCallback);
        }
    }
    @Override
    public void toLogin(){
        if (context != null && !context.isFinishing()){
            context.toLogin();
        }
    }

    public void attach(BaseActivity baseActivity) {
        this.context = baseActivity;
    }

    public void detatch() {
        this.context = null;
    }

    /**
     * Network and unexpected failures only show a toast; neither calls onFailed, so subclasses
     * hear only about business failures through it.
     */
    @Override
    public void onNetWorkException(HttpException httpException) {
        super.onNetWorkException(httpException);
        displayToast(R.string.net_error);
    }

    @Override
    public void onBusinessFailed(HttpException httpException) {
        super.onBusinessFailed(httpException);
        // The toast text is the exception message followed by its code in parentheses; a null
        // message shows as "null" because of string concatenation.
        displayToast("" + httpException.getLocalizedMessage() + "(" + httpException.getCode() + ")");

        // These three codes also send the user to login, which only happens if an activity is
        // attached; onFailed below still runs for every business failure.
        if (TextUtils.equals("GOODA-1U001", httpException.getCode()) ||
                TextUtils.equals("GOODA-1U002", httpException.getCode()) ||
                TextUtils.equals("GOODA-1U003", httpException.getCode())) {

            toLogin();
        }
        onFailed(httpException);
    }

    @Override
    public void onUnExpectedException(Throwable th) {
        super.onUnExpectedException(th);
        displayToast("小哒出错了，请稍后再试或通过更新APP解决该问题");
    }
}
