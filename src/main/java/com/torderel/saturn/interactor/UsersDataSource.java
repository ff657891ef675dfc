/*
 * Declares a password change for a user, with the outcome reported through a callback as either
 * available or not available.
 */
package com.torderel.saturn.interactor;

import android.support.annotation.NonNull;

import com.torderel.saturn.model.User;

/**
 * Main entry point for accessing user data.
 */
public interface UsersDataSource {

    interface ModifyUsersCallback {

        void onModifyAvailable();

        void onModifyNotAvailable();
    }

    void modifyPassword(User user, @NonNull final ModifyUsersCallback callback);
}
