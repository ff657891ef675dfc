/*
 * An RxJava Consumer made by create for one HttpException. On accept it casts the received object
 * to LoginView and passes both to UserViewModel.ComponentHelper.lambda$bindHttpErrorEvent$12.
 */
package com.torderel.saturn.user;

import com.torderel.core.exceptions.HttpException;

import io.reactivex.functions.Consumer;

final class LockedHttpErrorConsumer implements Consumer {
    private final HttpException error;

    private LockedHttpErrorConsumer(HttpException error) {
        this.error = error;
    }

    public static Consumer create(HttpException error) {
        return new LockedHttpErrorConsumer(error);
    }

    @Override
    public void accept(Object loginView) throws Exception {
        UserViewModel.ComponentHelper.lambda$bindHttpErrorEvent$12(this.error,
                (LoginView) loginView);
    }
}
