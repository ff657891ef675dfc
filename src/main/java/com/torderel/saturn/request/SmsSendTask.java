/*
 * Requests an SMS for loginName with message type "1006" and reports the mobile number returned by
 * the server through SmsSendCallback. doBackgroundCall runs fetchMobileNo, onSuccess casts its
 * result to String for notifyMobileNo, and onError sends the code and message to onSmsSendFailed.
 * SmsValidateTask sends the same message type together with the entered code.
 */
package com.torderel.saturn.request;

import com.torderel.core.exceptions.ErrorCode;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ResponseModel;
import com.torderel.wallet.kits.core.error.WalletException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SmsSendTask extends NetworkTask {

    private SmsSendCallback callback;
    private String loginName;

    public SmsSendTask(String loginName, SmsSendCallback callback) {
        this.loginName = loginName;
        this.callback = callback;
    }

    @Override
    public Object doBackgroundCall() throws IOException, HttpException {
        return fetchMobileNo();
    }

    @Override
    public void onSuccess(Object result) {
        notifyMobileNo((String) result);
    }

    public String fetchMobileNo() throws IOException, HttpException {
        Map<String, Object> params = new HashMap<>();
        // loginName is sent as given. A null value is stored in the HashMap here rather than being
        // rejected.
        params.put("loginName", loginName);
        params.put("messageType", "1006");
        ResponseModel<Map<String, String>> result = getBankHandler().sendSMS(params).execute().body();
        if (result == null) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, "");
        }

        if (!result.isSuccess()) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, result.errorCode, result.errorDesc);
        }

        // A successful response with a null result still fails, with CODE_RESPONSE_NULL and the
        // server's errorDesc as the message.
        if (result.getResult() == null) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, result.errorDesc);
        }

        // 程序执行成功，服务器返回成功
        Map<String, String> data = result.getResult();
        if (data == null || data.isEmpty()) {
            return null;
        }

        // The number comes from the mobileNo key. An empty map and a map without that key both
        // produce a null return.
        return data.get("mobileNo");
    }

    public void notifyMobileNo(String mobileNo) {
        // A null number calls neither onMobileNo nor onSmsSendFailed, so the caller gets no signal.
        if (mobileNo != null && callback != null) {
            callback.onMobileNo(mobileNo);
        }
    }

    @Override
    public void onError(HttpException e) {
        if (callback != null) {
            callback.onSmsSendFailed(e.getCode(), e.getMessage());
        }
    }

    public interface SmsSendCallback {
        void onMobileNo(String mobileNo);

        void onSmsSendFailed(String code, String message);
    }
}
