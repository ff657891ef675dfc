/*
 * Fetches a bank list filtered by isSupportIn=1 and passes it to a Callback as BankInfo objects.
 * doBackgroundCall runs fetchSupportedBanks; its list reaches onBanks through onSuccess and
 * deliver. An HttpException's code and message reach onFailure through onError.
 */
package com.torderel.saturn.request;

import com.torderel.core.exceptions.ErrorCode;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.bank.BankInfo;
import com.torderel.saturn.io.model.bank.Bank;
import com.torderel.saturn.io.model.bank.BankItem;
import com.torderel.wallet.kits.core.error.WalletException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupportedBankTask extends NetworkTask {

    private Callback callback;

    @Override
    public Object doBackgroundCall() throws IOException, HttpException {
        return fetchSupportedBanks();
    }

    @Override
    public void onSuccess(Object result) {

        deliver((List<BankInfo>) result);

    }

    public SupportedBankTask(Callback callback) {

        this.callback = callback;
    }

    public List<BankInfo> fetchSupportedBanks() throws IOException, HttpException {

        // A new map is built on each call, so repeated runs send the same two parameters and
        // nothing from an earlier run carries over.
        Map<String, String> params = new HashMap<>();
        params.put("isSupportIn", "1");
        params.put("pageSize", "10000");// 最大行数

        ResponseModel responseModel = getBankHandler().queryBank(params).execute().body();

        List<BankItem> list;
        if (null == responseModel) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, "");
        }
        // A failed server reply keeps its own code and description; a missing body or result uses
        // CODE_RESPONSE_NULL.
        if (!responseModel.isSuccess()) {

            throw new HttpException(WalletException.ErrorType.BUSINESS, responseModel.errorCode, responseModel.errorDesc);
        }
        if (responseModel.getResult() == null) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, responseModel.errorDesc);
        }
        // The result must be a Bank, whose result field holds the BankItem list.
        list = ((Bank) responseModel.getResult()).result;

        // An empty or null item list gives an empty bank list, which deliver passes on to onBanks.
        return null != list && !list.isEmpty() ? BankInfo.fromBankItems(list) : new ArrayList<BankInfo>();
    }

    public void deliver(List<BankInfo> banks) {
        if (banks != null && callback != null)
            callback.onBanks(banks);
    }

    @Override
    public void onError(HttpException e) {
        if (callback != null)
            callback.onFailure(e.getCode(), e.getMessage());
    }


    public interface Callback {
        void onBanks(List<BankInfo> banks);

        void onFailure(String code, String message);
    }
}
