/*
 * Turns each emitted UserLogin into the value of toUser on the UserManager it was built with; the
 * cast throws for any other element type.
 */
package com.torderel.saturn.user;

import com.torderel.saturn.io.model.UserLogin;

import io.reactivex.functions.Function;

final class LoginMapper implements Function {
    private final UserManager repository;

    private LoginMapper(UserManager repository) {
        this.repository = repository;
    }

    public static Function of(UserManager repository) {
        return new LoginMapper(repository);
    }

    @Override
    public Object apply(Object o) {
        return repository.toUser((UserLogin)o);
    }
}
