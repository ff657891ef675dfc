package com.torderel.saturn.interactor;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.torderel.saturn.model.User;

public class UsersRepository implements UsersDataSource {

    /**
     * Holds the instance created by the first getInstance call.
     */
    private static UsersRepository INSTANCE = null;

    private final UsersDataSource mUsersRemoteDataSource;

    private final UsersDataSource mUsersLocalDataSource;

    public UsersRepository(@NonNull UsersDataSource usersRemoteDataSource, @NonNull UsersDataSource usersLocalDataSource) {
        // Both sources are checked for null here, so a null source fails at construction.
        mUsersRemoteDataSource = Preconditions.checkNotNull(usersRemoteDataSource);
        mUsersLocalDataSource = Preconditions.checkNotNull(usersLocalDataSource);
    }

    /**
     * Returns the single instance of this class, creating it if necessary.
     *
     * @param usersRemoteDataSource   the backend data source
     * @param usersLocalDataSource the device storage data source
     * @return the {@link UsersRepository} instance
     */
    public static UsersRepository getInstance(@NonNull UsersDataSource usersRemoteDataSource, @NonNull UsersDataSource usersLocalDataSource) {
        // Later calls return the first instance and ignore the sources they are given.
        if (INSTANCE == null) {
            INSTANCE = new UsersRepository(usersRemoteDataSource, usersLocalDataSource);
        }
        return INSTANCE;
    }

    @Override
    public void modifyPassword(final User user, final ModifyUsersCallback callback) {
        // The local source is called before the remote one, and the same callback goes to both.
        mUsersLocalDataSource.modifyPassword(user, callback);
        mUsersRemoteDataSource.modifyPassword(user, callback);
    }
}
