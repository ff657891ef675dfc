/*
 * Fetches the totals blocks through getTotal() and converts them to HomeItems with
 * Home.setTotalFromService. The body, the success flag and the payload are each checked in turn,
 * and any failure becomes an HttpException that onError passes to the TotalCallback. A null or
 * empty result never reaches onList.
 */
package com.torderel.saturn.runnable;

import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.home.model.Home;
import com.torderel.saturn.home.model.HomeItem;
import com.torderel.saturn.io.model.Block;
import com.torderel.wallet.kits.core.exception.BaseException;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;

public class FetchTotalRunnable extends BaseRunnable<List<HomeItem>> {
    private TotalCallback mCallback;

    public FetchTotalRunnable(TotalCallback callback) {
        mCallback = callback;
    }

    @Override
    public List<HomeItem> doBackgroundCall() throws IOException, HttpException, IllegalArgumentException {
        Call call = configHandler().getTotal();
        // Unchecked cast; the body is treated as a list of Block without checking.
        ResponseModel<List<Block>> result = (ResponseModel<List<Block>>) call.execute().body();
        if (result == null) {
            // Business error "200014" with an empty message when there is no body.
            throw new HttpException(BaseException.Kind.BUSINESS, "200014", "");
        }
        if (!result.isSuccess()) {
            throw new HttpException(BaseException.Kind.BUSINESS, result.errorCode, result.errorDesc);
        }
        if (result.getResult() == null) {
            // A null payload on success also maps to "200014", this time with the server's
            // description.
            throw new HttpException(BaseException.Kind.BUSINESS, "200014", result.errorDesc);
        }
        // The list cannot be null here because of the check above, so only emptiness decides
        // between converting and returning null.
        List<Block> list = result.getResult();
        if (list != null && !list.isEmpty()) {
            return Home.setTotalFromService(list);
        }
        return null;
    }

    @Override
    public void onSuccess(List<HomeItem> result) {
        // Drops a null result, for example when the server returned no blocks.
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

    public interface TotalCallback {
        public void onList(List<HomeItem> result);

        public void onError(String code, String message);
    }
}
