/*
 * Requests the user list for the stored id through usersHandler().list and hands the returned list
 * to UserCallback.onList. An HttpException reaches UserCallback.onError with its code and message,
 * and a null callback is ignored on both paths.
 */
package com.torderel.saturn.runnable;

import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.model.User;
import com.torderel.wallet.kits.core.exception.BaseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Lists users for the given id. Only a missing response body is checked.
 */
public class FetchUsersRunnable extends BaseRunnable<List<User>> {

    private UserCallback mCallback;
    /**
     * Passed unchanged as the only argument of the list request.
     */
    private String mId;

    public FetchUsersRunnable(String id, UserCallback callback) {
        mId = id;
        mCallback = callback;
    }

    @Override
    public List<User> doBackgroundCall() throws IOException, HttpException {

        Call<List<ResponseModel>> call = usersHandler().list(mId);
        // Runs synchronously on the calling thread; network failures surface as IOException.
        List<ResponseModel> result = call.execute().body();
        if (result == null) {
            throw new HttpException(BaseException.Kind.BUSINESS, "200014", "");
        }

        List<User> resultList = new ArrayList<User>(result.size());
        return resultList;
    }

    @Override
    public void onSuccess(List<User> result) {
        // Forwards the result without a null check on the list itself.
        if (mCallback != null) {
            mCallback.onList(result);
        }
    }

    @Override
    public void onError(HttpException e) {
        if (mCallback != null) {
            mCallback.onError(e.getCode(), e.getMessage());
        }
    }

    public interface UserCallback {
        public void onList(List<User> result);

        public void onError(String code, String message);
    }
}
