/*
 * Sends a VoiceSettingIo to the config handler's setVoice and reports success through
 * VoiceSettingSaveCallback. doBackgroundCall runs saveVoiceSetting, which returns true or throws
 * HttpException. onSuccess casts the result to Boolean for notifyResult, and onError passes the
 * code and message to onSetError.
 */
package com.torderel.saturn.request;

import com.torderel.core.exceptions.ErrorCode;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.io.model.VoiceSettingIo;
import com.torderel.wallet.kits.core.error.WalletException;

import java.io.IOException;

/**
 * 语音设置
 */
public class VoiceSettingSaveTask extends NetworkTask {

    private final VoiceSettingIo voiceSetting;
    private final VoiceSettingSaveCallback callback;

    public VoiceSettingSaveTask(VoiceSettingIo voiceSetting, VoiceSettingSaveCallback callback) {
        this.voiceSetting = voiceSetting;
        this.callback = callback;
    }

    @Override
    public Object doBackgroundCall() throws IOException, HttpException {
        return saveVoiceSetting();
    }

    @Override
    public void onSuccess(Object result) {
        notifyResult((Boolean) result);
    }

    public Boolean saveVoiceSetting() throws IOException, HttpException {
        ResponseModel<String> result = getConfigHandler().setVoice(voiceSetting).execute().body();
        if (result == null) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, "");
        }

        if (!result.isSuccess()) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, result.errorCode, result.errorDesc);
        }

        // Unlike BankCardChangeTask and SmsValidateTask, a successful response here must also
        // carry a non-null result string. Otherwise the save fails with CODE_RESPONSE_NULL and the
        // server's errorDesc.
        if (result.getResult() == null) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, result.errorDesc);
        }

        return true;
    }

    public void notifyResult(Boolean succ) {
        // succ is never null or false here, because saveVoiceSetting returns only true. The null
        // check guards the unboxing into onResult's boolean.
        if (succ != null && callback != null) {
            callback.onResult(succ);
        }
    }

    @Override
    public void onError(HttpException e) {
        if (callback != null) {
            callback.onSetError(e.getCode(), e.getMessage());
        }
    }

    public interface VoiceSettingSaveCallback {
        void onResult(boolean succ);

        void onSetError(String code, String message);
    }
}
