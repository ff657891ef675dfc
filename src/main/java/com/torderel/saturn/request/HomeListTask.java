/*
 * Loads the home page blocks from the config handler and turns them into a HomeItem list, which it
 * hands to HomeListCallback. doBackgroundCall runs fetchHomeItems, and onSuccess casts its return
 * value to List<HomeItem> for notifyList. Any HttpException is routed by onError to the callback's
 * onError with its code and message.
 */
package com.torderel.saturn.request;

import com.torderel.core.exceptions.ErrorCode;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.home.model.Home;
import com.torderel.saturn.home.model.HomeItem;
import com.torderel.saturn.io.model.Block;
import com.torderel.wallet.kits.core.error.WalletException;

import java.io.IOException;
import java.util.List;

/**
 * 首页列表
 */
public class HomeListTask extends NetworkTask {

    private HomeListCallback callback;

    public HomeListTask(HomeListCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object doBackgroundCall() throws IOException, HttpException {
        return fetchHomeItems();
    }

    @Override
    public void onSuccess(Object result) {
        notifyList((List<HomeItem>) result);
    }

    public List<HomeItem> fetchHomeItems() throws IOException, HttpException, IllegalArgumentException {
        ResponseModel<List<Block>> result = getConfigHandler().getTotal().execute().body();
        if (result == null) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, "");
        }

        if (!result.isSuccess()) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, result.errorCode, result.errorDesc);
        }

        // A successful response with no result is still treated as an error. It is reported as
        // CODE_RESPONSE_NULL but carries the server's errorDesc as the message.
        if (result.getResult() == null) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, result.errorDesc);
        }

        // 程序执行成功，服务器返回成功
        List<Block> data = result.getResult();
        // An empty block list returns null rather than an empty list. notifyList then skips the
        // callback, so neither onList nor onError fires.
        if (data == null || data.isEmpty()) {
            return null;
        }

        // The blocks are converted by Home.setTotalFromService, and whatever it returns, null
        // included, is what notifyList receives.
        return Home.setTotalFromService(data);
    }

    public void notifyList(List<HomeItem> list) {
        if (list != null && callback != null) {
            callback.onList(list);
        }
    }

    @Override
    public void onError(HttpException e) {
        if (callback != null) {
            callback.onError(e.getCode(), e.getMessage());
        }
    }

    public interface HomeListCallback {
        void onList(List<HomeItem> list);

        void onError(String code, String message);
    }
}
