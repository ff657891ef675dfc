/*
 * Fetches sub options from the bank service using query parameters from the caller and hands them
 * to a Callback as SubOption objects. doBackgroundCall runs fetchBanks, whose result reaches
 * onSubOptions through onSuccess and deliver; failures reach onSubOptionsFailed through onError.
 */
package com.torderel.saturn.request;

import com.torderel.core.exceptions.ErrorCode;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.bank.SubOption;
import com.torderel.wallet.kits.core.error.WalletException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BankListTask extends NetworkTask {

    private Callback callback;
    /**
     * The caller's map is kept as is, not copied.
     */
    private Map<String, String> params;

    @Override
    public Object doBackgroundCall() throws IOException, HttpException {
        return fetchBanks();
    }

    @Override
    public void onSuccess(Object result) {

        deliver((List<SubOption>) result);

    }

    public BankListTask(Map<String, String> params, Callback callback) {
        this.params = params;
        this.callback = callback;
    }

    public List<SubOption> fetchBanks() throws IOException, HttpException {
        // Writes into the caller's map, so the map must be mutable and non-null; the caller sees
        // this entry afterwards, and any value it had under the same key is replaced.
        params.put("maxLenght", "100000");// 最大行数

        ResponseModel responseModel = getBankHandler().querySub(params).execute().body();
        List list;
        if (null == responseModel) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, "");
        }
        // A failed server reply keeps its own error code and description; both null cases use
        // CODE_RESPONSE_NULL, with an empty message for a missing body.
        if (!responseModel.isSuccess()) {

            throw new HttpException(WalletException.ErrorType.BUSINESS, responseModel.errorCode, responseModel.errorDesc);
        }
        if (responseModel.getResult() == null) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, responseModel.errorDesc);
        }
        list = (List) responseModel.getResult();

        // An empty list becomes an empty option list, which deliver passes on to the callback.
        list = null != list && !list.isEmpty() ? SubOption.fromSubs(list) : new ArrayList<SubOption>();

        return list;
    }

    public void deliver(List<SubOption> banks) {
        if (banks != null && callback != null)
            callback.onSubOptions(banks);
    }

    @Override
    public void onError(HttpException e) {
        if (callback != null)
            callback.onSubOptionsFailed(e.getCode(), e.getMessage());
    }


    public interface Callback {
        void onSubOptions(List<SubOption> options);

        void onSubOptionsFailed(String code, String message);
    }
}
