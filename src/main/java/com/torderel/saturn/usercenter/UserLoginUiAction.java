/*
 * Callbacks the login flow uses to report success or to show a message.
 */
package com.torderel.saturn.usercenter;

public interface UserLoginUiAction extends UiAction {

    void loginSuccess();
    void showAlertDialog(String title, String message);
}
