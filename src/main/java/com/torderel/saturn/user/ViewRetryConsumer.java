/*
 * A single shared RxJava Consumer that casts the received object to UserView and calls onFailure,
 * the same as ViewDismissConsumer.
 */
package com.torderel.saturn.user;

import io.reactivex.functions.Consumer;

final class ViewRetryConsumer implements Consumer {
    private static final ViewRetryConsumer instance = new ViewRetryConsumer();

    private ViewRetryConsumer() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object userView) {
        ((UserView) userView).onFailure();
    }
}
