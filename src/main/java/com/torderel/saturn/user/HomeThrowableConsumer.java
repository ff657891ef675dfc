/*
 * An RxJava Consumer made by create for any Throwable. On accept it casts the received object to
 * UpdateDownloadListener and passes both to
 * UserViewModel.ErrorHelper.lambda$bindThrowableEvent$10. Any other object fails the cast with
 * ClassCastException.
 */
package com.torderel.saturn.user;

import com.torderel.saturn.home.UpdateDownloadListener;

import io.reactivex.functions.Consumer;

final class HomeThrowableConsumer implements Consumer {
    private final Throwable throwable;

    private HomeThrowableConsumer(Throwable throwable) {
        this.throwable = throwable;
    }

    public static Consumer create(Throwable throwable) {
        return new HomeThrowableConsumer(throwable);
    }

    @Override
    public void accept(Object updateDownloadListener) throws Exception {
        UserViewModel.ErrorHelper.lambda$bindThrowableEvent$10(this.throwable,
                (UpdateDownloadListener) updateDownloadListener);
    }
}
