/*
 * Fetches the stored voice settings from the config handler and copies them into local
 * preferences. fetchVoiceSetting parses the returned VoiceSettingIo with VoiceSetting.parse,
 * writes three values through applyVoiceSetting, and returns null. onSuccess casts that null to
 * Void for notifyResult. No callback is held, so the preference writes are the only lasting effect
 * of a fetch.
 */
package com.torderel.saturn.request;

import com.torderel.core.exceptions.ErrorCode;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ResponseModel;
import com.torderel.core.widget.PrefsUtil;
import com.torderel.saturn.SaturnApplication;
import com.torderel.saturn.io.model.VoiceSettingIo;
import com.torderel.saturn.setting.VoiceSetting;
import com.torderel.wallet.kits.core.error.WalletException;

import java.io.IOException;

/**
 * 语音设置
 */
public class VoiceSettingTask extends NetworkTask {

    @Override
    public Object doBackgroundCall() throws IOException, HttpException {
        return fetchVoiceSetting();
    }

    @Override
    public void onSuccess(Object result) {
        notifyResult((Void) result);
    }

    public Void fetchVoiceSetting() throws IOException, HttpException {
        ResponseModel<VoiceSettingIo> result = getConfigHandler().getVoiceSetting().execute().body();
        if (result == null) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, "");
        }

        if (!result.isSuccess()) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, result.errorCode, result.errorDesc);
        }

        if (result.getResult() == null) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, result.errorDesc);
        }

        // 程序执行成功，服务器返回成功
        VoiceSettingIo data = result.getResult();
        if (data != null) {
            applyVoiceSetting(VoiceSetting.parse(data));
        }

        // null is the only value a Void method can return, so success carries no data.
        return null;
    }

    /**
     * Writes the text flag, the voice flag and the voice type under the keys trade_text_play,
     * trade_voice_play and trade_voice_play_type, with the application instance as the context.
     * Code that reads those keys sees the new values only after this runs.
     */
    private void applyVoiceSetting(VoiceSetting setting) {
        PrefsUtil.putBoolean(SaturnApplication.getInstance(), "trade_text_play", setting.isText());
        PrefsUtil.putBoolean(SaturnApplication.getInstance(), "trade_voice_play", setting.isVoice());
        PrefsUtil.putInt(SaturnApplication.getInstance(), "trade_voice_play_type", setting.getVoiceType());
    }

    public void notifyResult(Void result) {

    }

    @Override
    public void onError(HttpException e) {

    }
}
