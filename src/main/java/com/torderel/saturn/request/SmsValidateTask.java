/*
 * Checks an SMS code entered for loginName against the server, using the same "1006" message type
 * as SmsSendTask. validateSms returns true or throws HttpException. onSuccess casts the result to
 * Boolean for notifyResult, and onError passes the code and message to onSmsValidateFailed.
 */
package com.torderel.saturn.request;

import com.torderel.core.exceptions.ErrorCode;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ResponseModel;
import com.torderel.wallet.kits.core.error.WalletException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SmsValidateTask extends NetworkTask {

    private final String verifyCode;
    private final String loginName;
    private final SmsValidateCallback callback;

    /**
     * The constructor takes verifyCode before loginName. Passing the two strings in the wrong
     * order still compiles but sends swapped values.
     */
    public SmsValidateTask(String verifyCode, String loginName, SmsValidateCallback callback) {
        this.loginName = loginName;
        this.verifyCode = verifyCode;
        this.callback = callback;
    }

    @Override
    public Object doBackgroundCall() throws IOException, HttpException {
        return validateSms();
    }

    @Override
    public void onSuccess(Object result) {
        notifyResult((Boolean) result);
    }

    /**
     * Returns true only for a successful response. A rejected code throws, so onValidateResult
     * never receives false and the failure reaches onSmsValidateFailed.
     */
    public Boolean validateSms() throws IOException, HttpException {
        Map<String, Object> params = new HashMap<>();
        params.put("messageType", "1006");
        params.put("verifyCode", verifyCode);
        params.put("loginName", loginName);
        // The response's result string is never read. The check fails only on a missing body or
        // when isSuccess is false.
        ResponseModel<String> result = getBankHandler().validateSMS(params).execute().body();
        if (result == null) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, "");
        }

        if (!result.isSuccess()) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, result.errorCode, result.errorDesc);
        }

        return true;
    }

    /**
     * succ is unboxed into onValidateResult's boolean with no null check. This relies on
     * validateSms returning only true.
     */
    public void notifyResult(Boolean succ) {
        if (callback != null) {
            callback.onValidateResult(succ);
        }
    }

    @Override
    public void onError(HttpException e) {
        if (callback != null) {
            callback.onSmsValidateFailed(e.getCode(), e.getMessage());
        }
    }

    public interface SmsValidateCallback {
        void onValidateResult(boolean succ);

        void onSmsValidateFailed(String code, String message);
    }
}
