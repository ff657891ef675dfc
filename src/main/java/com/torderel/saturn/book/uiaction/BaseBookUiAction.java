/*
 * Gives book-screen request callbacks shared failure handling: network errors, business failures
 * and unexpected exceptions each become a top toast, while subclasses supply onSuccess for the
 * typed response. Toasts use the application context held by BookAppConfigs, so that context must
 * be set before any failure is reported. Progress dialogs go through UIService's static methods
 * rather than through a returned dialog object.
 */
package com.torderel.saturn.book.uiaction;

import android.app.ProgressDialog;

import com.torderel.books.R;
import com.torderel.core.component.BaseUIAction;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ReqFailedConsumer;
import com.torderel.core.widget.AlertUtil;
import com.torderel.saturn.book.BookAppConfigs;
import com.torderel.saturn.book.service.UIService;
import com.torderel.wallet.kits.core.modules.UriCallback;


public abstract class BaseBookUiAction<Rsp> extends ReqFailedConsumer implements BaseUIAction {

    public abstract void onSuccess(Rsp response);

    @Override
    public void onNetWorkException(HttpException exception) {
        displayToast(R.string.net_error);
    }

    @Override
    public void onBusinessFailed(HttpException exception) {
        // Shows the message followed by the code in parentheses; for example, message "Not found"
        // with code 404 gives "Not found(404)".
        displayToast(exception.getLocalizedMessage() + "(" + exception.getCode() + ")");
    }

    @Override
    public void onUnExpectedException(Throwable throwable) {
        displayToast(throwable.getMessage());
    }

    @Override
    public void displayToast(String text) {
        AlertUtil.showTopToast(BookAppConfigs.getInstance().getApplicationContext(), text, null);
    }

    @Override
    public void displayToast(int stringId) {
        AlertUtil.showTopToast(BookAppConfigs.getInstance().getApplicationContext(), stringId, null);
    }

    @Override
    public void toLogin(UriCallback loginCallback) {

    }

    @Override
    public void toLogin() {

    }

    @Override
    public ProgressDialog showProgressDialog(String title) {
        // Returns null, so callers hold no dialog handle and must close the dialog through
        // dismissProgressDialog.
        UIService.showProgressDialog(title);
        return null;
    }

    @Override
    public ProgressDialog showProgressDialog(int stringId) {
       return null;
    }

    @Override
    public void dismissProgressDialog() {
        UIService.dismissProgressDialog();
    }
}
