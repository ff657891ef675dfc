/*
 * An RxJava Consumer that holds a UserManager. Each received error is cast to Throwable and passed
 * to onAutoLoginError, which switches the local store to user "0".
 */
package com.torderel.saturn.user;

import io.reactivex.functions.Consumer;

final class LogoutOnErrorConsumer implements Consumer {
    private final UserManager manager;

    private LogoutOnErrorConsumer(UserManager manager) {
        this.manager = manager;
    }

    public static Consumer create(UserManager manager) {
        return new LogoutOnErrorConsumer(manager);
    }

    @Override
    public void accept(Object throwable) throws Exception {
        manager.onAutoLoginError((Throwable) throwable);
    }
}
