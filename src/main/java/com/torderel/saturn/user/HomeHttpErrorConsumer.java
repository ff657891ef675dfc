/*
 * An RxJava Consumer made by create for one HttpException. On accept it casts the received object
 * to UpdateDownloadListener and passes both to
 * UserViewModel.ErrorHelper.lambda$bindHttpErrorEvent$11. Any other object fails the cast with
 * ClassCastException.
 */
package com.torderel.saturn.user;

import com.torderel.core.exceptions.HttpException;
import com.torderel.saturn.home.UpdateDownloadListener;

import io.reactivex.functions.Consumer;

final class HomeHttpErrorConsumer implements Consumer {
    private final HttpException error;

    private HomeHttpErrorConsumer(HttpException error) {
        this.error = error;
    }

    public static Consumer create(HttpException error) {
        return new HomeHttpErrorConsumer(error);
    }

    @Override
    public void accept(Object updateDownloadListener) throws Exception {
        UserViewModel.ErrorHelper.lambda$bindHttpErrorEvent$11(this.error,
                (UpdateDownloadListener) updateDownloadListener);
    }
}
