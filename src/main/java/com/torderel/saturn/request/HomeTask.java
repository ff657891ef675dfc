/*
 * Fetches the home page configuration and turns its area list into HomeItems for a Callback.
 * doBackgroundCall runs fetchHome; a list reaches onList through onSuccess and deliver, and an
 * HttpException's code and message reach onError.
 */
package com.torderel.saturn.request;

import com.torderel.core.exceptions.ErrorCode;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.home.model.Home;
import com.torderel.saturn.home.model.HomeItem;
import com.torderel.saturn.io.model.Area;
import com.torderel.saturn.io.model.Page;
import com.torderel.wallet.kits.core.error.WalletException;

import java.io.IOException;
import java.util.List;

/**
 * 主页任务
 */
public class HomeTask extends NetworkTask {

    private Callback callback;

    @Override
    public Object doBackgroundCall() throws IOException, HttpException {
        return fetchHome();
    }

    @Override
    public void onSuccess(Object result) {

        deliver((List<HomeItem>) result);
    }

    public HomeTask(Callback callback) {

        this.callback = callback;
    }

    public List<HomeItem> fetchHome() throws IOException, HttpException
            , IllegalArgumentException {

        // A null body, a failed server reply and a null result each become an HttpException, and
        // the last two carry the server's description.
        ResponseModel responseModel = getConfigHandler().getPage().execute().body();

        List<Area> list;
        if (null == responseModel) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, "");
        }
        if (!responseModel.isSuccess()) {

            throw new HttpException(WalletException.ErrorType.BUSINESS, responseModel.errorCode, responseModel.errorDesc);
    }
        if (responseModel.getResult() == null) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, responseModel.errorDesc);
        }
        // The result must be a Page, or the cast throws ClassCastException.
        list = ((Page) responseModel.getResult()).areaList;

        // A null or empty area list gives null, which deliver drops, so in that case neither
        // onList nor onError is called.
        return null != list && !list.isEmpty() ? Home.setFromService(list) : null;
    }

    public void deliver(List<HomeItem> list) {
        if (list != null && callback != null)
            callback.onList(list);
    }

    @Override
    public void onError(HttpException e) {
        if (callback != null)
            callback.onError(e.getCode(), e.getMessage());
    }


    public interface Callback {
        void onList(List<HomeItem> list);

        void onError(String code, String message);
    }

}
