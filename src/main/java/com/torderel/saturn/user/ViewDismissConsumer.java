/*
 * A single shared RxJava Consumer that casts the received object to UserView and calls onFailure;
 * ViewRetryConsumer does the same.
 */
package com.torderel.saturn.user;

import io.reactivex.functions.Consumer;

final class ViewDismissConsumer implements Consumer {
    private static final ViewDismissConsumer instance = new ViewDismissConsumer();

    private ViewDismissConsumer() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object userView) {
        ((UserView) userView).onFailure();
    }
}
