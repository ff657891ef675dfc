/*
 * A single shared RxJava Consumer that casts each received object to UiView and passes it to
 * UserViewModel.ComponentHelper.lambda$bindUserModelEvents$1.
 */
package com.torderel.saturn.user;

import com.torderel.core.component.UiView;

import io.reactivex.functions.Consumer;

final class CoreEventConsumer implements Consumer {
    private static final CoreEventConsumer instance = new CoreEventConsumer();

    private CoreEventConsumer() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object componentView) throws Exception {
        UserViewModel.ComponentHelper.lambda$bindUserModelEvents$1(
                (UiView) componentView);
    }
}
