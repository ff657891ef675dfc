/*
 * Passes each emitted value, uncast, to onLogoutDone on the UserManager it was built with, so it
 * can serve as the success handler of a subscription.
 */
package com.torderel.saturn.user;

import io.reactivex.functions.Consumer;

final class RepositoryResultConsumer implements Consumer {
    private final UserManager repository;

    private RepositoryResultConsumer(UserManager repository) {
        this.repository = repository;
    }

    public static Consumer of(UserManager repository) {
        return new RepositoryResultConsumer(repository);
    }

    @Override
    public void accept(Object o) throws Exception {
        repository.onLogoutDone(o);
    }
}
