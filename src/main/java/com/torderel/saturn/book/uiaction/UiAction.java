/*
 * Callbacks for delivering a typed result, showing toasts, and showing or dismissing a progress
 * dialog.
 */
package com.torderel.saturn.book.uiaction;

import android.app.ProgressDialog;


public interface UiAction<T> {
    void onSuccess(T t);

    void displayToast(String text);

    void displayToast(int stringId);

    ProgressDialog showProgressDialog(String title);

    void dismissProgressDialog();
}
