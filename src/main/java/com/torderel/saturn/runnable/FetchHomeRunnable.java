/*
 * Loads the home page layout. It calls getPage(), checks the ResponseModel in three steps and
 * turns the page's area list into HomeItems through Home.setFromService. Each check that fails
 * throws an HttpException, and onError passes its code and message to the HomeCallback. onSuccess
 * forwards only a non-null list, so an empty page produces no callback at all.
 */
package com.torderel.saturn.runnable;

import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.home.model.Home;
import com.torderel.saturn.home.model.HomeItem;
import com.torderel.saturn.io.model.Area;
import com.torderel.saturn.io.model.Page;
import com.torderel.wallet.kits.core.exception.BaseException;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;

public class FetchHomeRunnable extends BaseRunnable<List<HomeItem>> {

    private HomeCallback mCallback;

    public FetchHomeRunnable(HomeCallback callback) {
        mCallback = callback;
    }

    @Override
    public List<HomeItem> doBackgroundCall() throws IOException, HttpException, IllegalArgumentException {
        Call call = configHandler().getPage();
        // Unchecked cast of the raw Call body, so no type check happens at this point.
        ResponseModel<Page> result = (ResponseModel<Page>) call.execute().body();
        // A missing body, for example an empty response, becomes business error "200014" with an
        // empty message.
        if (result == null) {
            throw new HttpException(BaseException.Kind.BUSINESS, "200014", "");
        }
        // A failure the server reports keeps the server's own code and description.
        if (!result.isSuccess()) {
            throw new HttpException(BaseException.Kind.BUSINESS, result.errorCode, result.errorDesc);
        }
        // A successful reply with no payload reuses "200014" but carries the server's description.
        if (result.getResult() == null) {
            throw new HttpException(BaseException.Kind.BUSINESS, "200014", result.errorDesc);
        }
        List<Area> list = result.getResult().areaList;
        // A null or empty area list gives null rather than an empty list, and onSuccess then skips
        // onList.
        if (list != null && !list.isEmpty()) {
            return Home.setFromService(list);
        }
        return null;
    }

    @Override
    public void onSuccess(List<HomeItem> result) {
        if (result != null && mCallback != null) {
            mCallback.onList(result);
        }
    }

    @Override
    public void onError(HttpException e) {
        if (mCallback != null) {
            mCallback.onError(e.getCode(), e.getMessage());
        }
    }

    /**
     * Receiver for the outcome; it may be null, and every callback site checks for that.
     */
    public interface HomeCallback {
        public void onList(List<HomeItem> result);

        public void onError(String code, String message);
    }
}
