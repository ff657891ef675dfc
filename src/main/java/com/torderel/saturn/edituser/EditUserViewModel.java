/*
 * Holds the observable fields bound to the edit-user screen and runs the password change.
 * modifyPassword raises dataLoading, wraps the mobile number in a User and passes itself to the
 * repository as the callback. Whichever callback the repository invokes clears dataLoading and
 * sets a success or failure tip, which the activity shows as a toast.
 */
package com.torderel.saturn.edituser;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.util.Log;

import com.torderel.saturn.R;
import com.torderel.saturn.interactor.UsersDataSource;
import com.torderel.saturn.interactor.UsersRepository;
import com.torderel.saturn.model.User;

import java.util.UUID;

/**
 * Exposes the data to be used in the edit user screen.
 */

public class EditUserViewModel implements UsersDataSource.ModifyUsersCallback {

    // texts for Toast
    public final ObservableField<String> tipsText = new ObservableField<>();

    // input data of mobile & password
    public final ObservableField<String> mobile = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();

    // progress bar sign
    public final ObservableBoolean dataLoading = new ObservableBoolean(false);

    private final UsersRepository mUsersRepository;

    private final Context mContext; // To avoid leaks, this must be an Application Context.

    public EditUserViewModel(Context context, UsersRepository usersRepository) {
        // Callers may pass any Context; only its application context is kept.
        mContext = context.getApplicationContext();
        mUsersRepository = usersRepository;
    }

    public void modifyPassword(String mobileNo, String password) {

        Log.i(EditUserViewModel.class.getSimpleName(), "mobileNo:" + mobileNo);
        // Cleared again only by one of the two callbacks below, so the loading sign stays on until
        // the repository answers.
        dataLoading.set(true);

        User user = new User(mobileNo);
        mUsersRepository.modifyPassword(user, this);
    }

    @Override
    public void onModifyAvailable() {
        dataLoading.set(false);
        // A fresh random UUID is appended, so two successive results never produce the same tip
        // text, for example two successes in a row.
        tipsText.set(mContext.getString(R.string.modify_success) + UUID.randomUUID());
    }

    @Override
    public void onModifyNotAvailable() {
        dataLoading.set(false);
        // Same pattern as the success case, using the failure string resource.
        tipsText.set(mContext.getString(R.string.modify_fail) + UUID.randomUUID());
    }
}
