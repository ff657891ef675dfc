/*
 * A single shared RxJava Consumer that casts the received object to UiView and calls toLogin on
 * it.
 */
package com.torderel.saturn.user;

import com.torderel.core.component.UiView;

import io.reactivex.functions.Consumer;

final class ToLoginConsumer implements Consumer {
    private static final ToLoginConsumer instance = new ToLoginConsumer();

    private ToLoginConsumer() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object componentView) {
        ((UiView) componentView).toLogin();
    }
}
