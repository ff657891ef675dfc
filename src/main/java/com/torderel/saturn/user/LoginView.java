/*
 * Callbacks a login screen gets on top of UserBaseView: login succeeded or failed.
 */
package com.torderel.saturn.user;

public interface LoginView extends UserBaseView {

    void onLoggedIn();
    void onFailure();
}
