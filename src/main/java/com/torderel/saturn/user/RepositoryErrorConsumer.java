/*
 * Forwards each Throwable it receives to onLogoutError on the UserManager it was built with, so it
 * can serve as the error handler of a subscribe call.
 */
package com.torderel.saturn.user;

import io.reactivex.functions.Consumer;

final class RepositoryErrorConsumer implements Consumer {
    private final UserManager repository;

    private RepositoryErrorConsumer(UserManager repository) {
        this.repository = repository;
    }

    public static Consumer of(UserManager repository) {
        return new RepositoryErrorConsumer(repository);
    }

    @Override
    public void accept(Object o) throws Exception {
        repository.onLogoutError((Throwable)o);
    }
}
