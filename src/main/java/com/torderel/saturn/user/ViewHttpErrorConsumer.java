/*
 * An RxJava Consumer made by create for one HttpException. On accept it casts the received object
 * to UserView and passes both to UserViewModel.ViewHelper.lambda$bindHttpErrorEvent$10.
 */
package com.torderel.saturn.user;

import com.torderel.core.exceptions.HttpException;

import io.reactivex.functions.Consumer;

final class ViewHttpErrorConsumer implements Consumer {
    private final HttpException error;

    private ViewHttpErrorConsumer(HttpException error) {
        this.error = error;
    }

    public static Consumer create(HttpException error) {
        return new ViewHttpErrorConsumer(error);
    }

    @Override
    public void accept(Object userView) throws Exception {
        UserViewModel.ViewHelper.lambda$bindHttpErrorEvent$10(this.error,
                (UserView) userView);
    }
}
