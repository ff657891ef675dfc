/*
 * A single shared RxJava Consumer that casts the received object to UserView and calls onLoggedIn.
 */
package com.torderel.saturn.user;

import io.reactivex.functions.Consumer;

final class ViewShowConsumer implements Consumer {
    private static final ViewShowConsumer instance = new ViewShowConsumer();

    private ViewShowConsumer() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object userView) {
        ((UserView) userView).onLoggedIn();
    }
}
