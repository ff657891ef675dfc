/*
 * An RxJava Function bound to a UserManager. It casts each result to UserLogin and returns
 * manager.toUser, which looks up the local User for that id and copies the login fields onto it.
 */
package com.torderel.saturn.user;

import com.torderel.saturn.io.model.UserLogin;

import io.reactivex.functions.Function;

final class UserLoginMapper implements Function {
    private final UserManager manager;

    private UserLoginMapper(UserManager manager) {
        this.manager = manager;
    }

    public static Function create(UserManager manager) {
        return new UserLoginMapper(manager);
    }

    @Override
    public Object apply(Object userLogin) {
        return manager.toUser((UserLogin) userLogin);
    }
}
