/*
 * Callbacks a splash screen offers: open home, open login, or open login with a message.
 */
package com.torderel.saturn.usercenter;

public interface SplashAction extends UiAction {

    void goHomePage();
    void goLogin();
    void goLoginWithDialog(String msg);
}
