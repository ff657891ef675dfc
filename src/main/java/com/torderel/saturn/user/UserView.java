/*
 * Screen callbacks for login success, an error message and failure.
 */
package com.torderel.saturn.user;

public interface UserView extends UserBaseView {

    void onLoggedIn();

    void onError(String apk);

    void onFailure();
}
