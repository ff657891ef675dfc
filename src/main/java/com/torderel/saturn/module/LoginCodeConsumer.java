/*
 * Connects an RxJava Consumer to LoginModule: each emitted value is passed, along with the stored
 * UriResponse, to LoginModule.handleLoginResult.
 */
package com.torderel.saturn.module;

import io.reactivex.functions.Consumer;

import com.torderel.wallet.kits.core.modules.UriResponse;

final class LoginCodeConsumer implements Consumer {
    private final UriResponse callback;

    private LoginCodeConsumer(UriResponse callback) {
        this.callback = callback;
    }

    public static Consumer create(UriResponse callback) {
        return new LoginCodeConsumer(callback);
    }

    @Override
    public void accept(Object value) throws Exception {
        // The upstream must emit Integers, because any other type throws ClassCastException here.
        LoginModule.handleLoginResult(callback, (Integer) value);
    }
}
