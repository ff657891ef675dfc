package com.torderel.saturn.runnable;

import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.io.model.VoiceSettingIo;
import com.torderel.wallet.kits.core.exception.BaseException;

import java.io.IOException;

import retrofit2.Call;

/**
 * Sends a VoiceSettingIo to the server through setVoice and reports success as a Boolean. The
 * reply must have a body, a success flag and a non-null payload, even though the payload's value
 * is never read. The result goes to onResult, and any HttpException goes to onSetError with its
 * code and message.
 */
public class SetVoiceRunnable extends BaseRunnable<Boolean> {

    /**
     * Sent as given; this class neither checks nor changes the settings.
     */
    private final VoiceSettingIo mParams;
    private final VoiceSettingCallback mCallback;

    public SetVoiceRunnable(VoiceSettingIo params, VoiceSettingCallback callback) {
        mParams = params;
        mCallback = callback;
    }

    @Override
    public Boolean doBackgroundCall() throws IOException, HttpException {

        Call<ResponseModel> call = configHandler().setVoice(mParams);
        // Raw ResponseModel, so the payload's type is not known here.
        ResponseModel result = call.execute().body();

        if (result == null) {
            throw new HttpException(BaseException.Kind.BUSINESS, "200014", "");
        }
        if (!result.isSuccess()) {
            throw new HttpException(BaseException.Kind.BUSINESS, result.errorCode, result.errorDesc);
        }
        // Even on success, a null payload counts as failure "200014".
        if (result.getResult() == null) {
            throw new HttpException(BaseException.Kind.BUSINESS, "200014", result.errorDesc);
        }
        // Always true; every failure leaves through an exception instead.
        return true;
    }

    @Override
    public void onSuccess(Boolean result) {
        // The null check on result never fails here because doBackgroundCall returns only true.
        if (result != null && mCallback != null) {
            mCallback.onResult(result);
        }
    }

    @Override
    public void onError(HttpException e) {
        if (mCallback != null) {
            mCallback.onSetError(e.getCode(), e.getMessage());
        }
    }

    public interface VoiceSettingCallback {
        /**
         * Takes a primitive boolean, so the Boolean from onSuccess is unboxed.
         */
        public void onResult(boolean result);

        public void onSetError(String code, String message);
    }
}
