/*
 * Screen operations shared by BaseActivity and BaseFragment: toasts, a loading dialog, and routing
 * to login.
 */
package com.torderel.core.component;

import android.app.ProgressDialog;

public interface UiView {
    void displayToast(int i);

    void displayToast(String str);

    void dismissProgressDialog();

    ProgressDialog showProgressDialog(int i);

    ProgressDialog showProgressDialog(String str);

    void toLogin();
}
