package com.torderel.saturn.request;

import com.torderel.core.exceptions.ErrorCode;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ResponseModel;
import com.torderel.wallet.kits.core.error.WalletException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PasswordCheckTask extends NetworkTask {

    private final String password;
    private final PasswordCheckCallback callback;


    public PasswordCheckTask(String password, PasswordCheckCallback callback) {
        this.password = password;
        this.callback = callback;
    }

    @Override
    public Object doBackgroundCall() throws IOException, HttpException {
        return checkPassword();
    }

    @Override
    public void onSuccess(Object result) {
        notifyResult((Boolean) result);
    }

    /**
     * Success is decided by isSuccess alone. The result string is ignored, so a successful
     * response with a null result still returns true. Failures arrive only through
     * onPasswordCheckFailed.
     */
    public Boolean checkPassword() throws IOException, HttpException {
        Map<String, Object> params = new HashMap<>();
        params.put("password", password);
        ResponseModel<String> result = getBankHandler().checkPassword(params).execute().body();
        if (result == null) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, "");
        }

        if (!result.isSuccess()) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, result.errorCode, result.errorDesc);
        }

        return true;
    }

    public void notifyResult(Boolean succ) {
        // succ is unboxed into onPasswordChecked's boolean without a null check. This holds only
        // because checkPassword never returns null.
        if (callback != null) {
            callback.onPasswordChecked(succ);
        }
    }

    @Override
    public void onError(HttpException e) {
        if (callback != null) {
            callback.onPasswordCheckFailed(e.getCode(), e.getMessage());
        }
    }

    public interface PasswordCheckCallback {
        void onPasswordChecked(boolean succ);

        void onPasswordCheckFailed(String code, String message);
    }
}
