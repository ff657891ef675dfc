/*
 * An RxJava Consumer made by create for one HttpException. On accept it casts the received object
 * to UiView and passes both to UserViewModel.ComponentHelper.lambda$bindHttpErrorEvent$11.
 */
package com.torderel.saturn.user;

import com.torderel.core.component.UiView;
import com.torderel.core.exceptions.HttpException;

import io.reactivex.functions.Consumer;

final class CoreHttpErrorConsumer implements Consumer {
    private final HttpException error;

    private CoreHttpErrorConsumer(HttpException error) {
        this.error = error;
    }

    public static Consumer create(HttpException error) {
        return new CoreHttpErrorConsumer(error);
    }

    @Override
    public void accept(Object componentView) throws Exception {
        UserViewModel.ComponentHelper.lambda$bindHttpErrorEvent$11(this.error,
                (UiView) componentView);
    }
}
