/*
 * Submits a bank card change built from the given parameter map and reports the outcome through
 * BankCardChangeCallback. doBackgroundCall delegates to changeBankCard, which either returns true
 * or throws HttpException. onSuccess casts the returned Object back to Boolean for notifyResult,
 * and onError forwards the exception's code and message to onBankCardChangeFailed.
 */
package com.torderel.saturn.request;

import com.torderel.core.exceptions.ErrorCode;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ResponseModel;
import com.torderel.wallet.kits.core.error.WalletException;

import java.io.IOException;
import java.util.Map;

public class BankCardChangeTask extends NetworkTask {

    private Map<String, String> params;
    private BankCardChangeCallback callback;

    public BankCardChangeTask(Map<String, String> params, BankCardChangeCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public Object doBackgroundCall() throws IOException, HttpException {
        return changeBankCard();
    }

    @Override
    public void onSuccess(Object result) {
        notifyResult((Boolean) result);
    }

    public Boolean changeBankCard() throws IOException, HttpException {
        ResponseModel<String> result;
        // params must not be null, because params.get runs before any request. A
        // reChangeReviewStatus of "3", compared case-insensitively, sends the map through
        // reChangeBankCard. Any other value, including a missing key that reads as null, uses
        // changeBankCard. Both calls receive the same map unchanged.
        if ("3".equalsIgnoreCase(params.get("reChangeReviewStatus"))) {
            result = getBankHandler().reChangeBankCard(params).execute().body();
        } else {
            result = getBankHandler().changeBankCard(params).execute().body();
        }

        // A missing response body becomes a CODE_RESPONSE_NULL error with an empty message, so it
        // reaches onBankCardChangeFailed rather than onBankCardChanged.
        if (result == null) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, "");
        }

        if (!result.isSuccess()) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, result.errorCode, result.errorDesc);
        }

        return true;
    }

    public void notifyResult(Boolean succ) {
        // succ is unboxed into onBankCardChanged's boolean. changeBankCard only ever returns true.
        if (succ != null && this.callback != null) {
            this.callback.onBankCardChanged(succ);
        }
    }

    @Override
    public void onError(HttpException e) {
        if (callback != null) {
            callback.onBankCardChangeFailed(e.getCode(), e.getMessage());
        }
    }

    public interface BankCardChangeCallback {
        void onBankCardChanged(boolean succ);

        void onBankCardChangeFailed(String code, String message);
    }
}
