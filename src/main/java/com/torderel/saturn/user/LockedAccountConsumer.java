/*
 * A single shared RxJava Consumer that treats the received object as a LoginView and calls
 * onFailure; for LoginActivity this shows the account-locked dialog.
 */
package com.torderel.saturn.user;

import io.reactivex.functions.Consumer;

final class LockedAccountConsumer implements Consumer {
    private static final LockedAccountConsumer instance = new LockedAccountConsumer();

    private LockedAccountConsumer() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object loginView) {
        ((LoginView) loginView).onFailure();
    }
}
