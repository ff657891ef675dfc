/*
 * Fetches bank card numbers over HTTP and hands them to a Callback. doBackgroundCall runs
 * fetchCardNos, and its list comes back through onSuccess and deliver to onCardNos. An
 * HttpException's code and message reach onCardNosFailed through onError.
 */
package com.torderel.saturn.request;

import com.torderel.core.exceptions.ErrorCode;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.bank.BankCard;
import com.torderel.wallet.kits.core.error.WalletException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BankCardTask extends NetworkTask {

    private Callback callback;

    @Override
    public Object doBackgroundCall() throws IOException, HttpException {
        return fetchCardNos();
    }

    @Override
    public void onSuccess(Object result) {

        deliver((List<BankCard>) result);
    }

    public BankCardTask(Callback callback) {

        this.callback = callback;
    }

    public List<BankCard> fetchCardNos() throws IOException, HttpException {

        // execute blocks until the call completes and throws IOException on a network failure; for
        // an unsuccessful HTTP status, body is null, which the first check turns into an error.
        ResponseModel responseModel = getBankHandler().queryBankCardNos().execute().body();

        List list;
        // Three failures become HttpExceptions: a null body gives CODE_RESPONSE_NULL with an empty
        // message, a failed reply keeps the server's code and description, and a null result gives
        // CODE_RESPONSE_NULL with the server's description.
        if (null == responseModel) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, "");
        }
        if (!responseModel.isSuccess()) {

            throw new HttpException(WalletException.ErrorType.BUSINESS, responseModel.errorCode, responseModel.errorDesc);
        }
        if (responseModel.getResult() == null) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, responseModel.errorDesc);
        }
        list = (List) responseModel.getResult();

        // An empty list becomes an empty card list, which deliver passes on to the callback.
        list = null != list && !list.isEmpty() ? BankCard.fromCardNos(list) : new ArrayList<BankCard>();

        return list;
    }

    public void deliver(List<BankCard> banks) {
        if (banks != null && callback != null)
            callback.onCardNos(banks);
    }

    @Override
    public void onError(HttpException e) {
        if (callback != null)
            callback.onCardNosFailed(e.getCode(), e.getMessage());
    }


    public interface Callback {
        void onCardNos(List<BankCard> list);

        void onCardNosFailed(String code, String message);
    }
}
