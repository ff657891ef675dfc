package com.torderel.saturn.module;

import b.a.d.f;

import com.torderel.wallet.kits.core.modules.UriResponse;

final class LoginCodeConsumer implements f {
    private final UriResponse callback;

    private LoginCodeConsumer(UriResponse callback) {
        this.callback = callback;
    }

    public static f create(UriResponse callback) {
        return new LoginCodeConsumer(callback);
    }

    @Override
    public void accept(Object value) throws Exception {
        LoginModule.handleLoginCode(callback, (Integer) value);
    }
}
