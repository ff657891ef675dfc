/*
 * Loads the voice notification settings from the server and stores them in local preferences, with
 * no callback to the caller. The reply goes through the usual three checks, VoiceSetting.parse
 * converts the payload, and setConfig writes three keys. onSuccess and onError are empty, so the
 * effect is visible only through Preferences.
 */
package com.torderel.saturn.runnable;

import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.SaturnApplication;
import com.torderel.saturn.io.model.VoiceSettingIo;
import com.torderel.saturn.setting.VoiceSetting;
import com.torderel.saturn.utils.Preferences;
import com.torderel.wallet.kits.core.exception.BaseException;

import java.io.IOException;

import retrofit2.Call;

public class FetchVoiceSettingRunnable extends BaseRunnable<Void> {

    @Override
    public Void doBackgroundCall() throws IOException, HttpException {
        // Typed call, so no cast is needed on the body.
        Call<ResponseModel<VoiceSettingIo>> call = configHandler().getVoiceSetting();
        ResponseModel<VoiceSettingIo> result = call.execute().body();
        if (result == null) {
            throw new HttpException(BaseException.Kind.BUSINESS, "200014", "");
        }
        if (!result.isSuccess()) {
            throw new HttpException(BaseException.Kind.BUSINESS, result.errorCode, result.errorDesc);
        }
        if (result.getResult() == null) {
            throw new HttpException(BaseException.Kind.BUSINESS, "200014", result.errorDesc);
        }
        // 解析
        VoiceSettingIo rep = result.getResult();
        // rep is non-null here because of the check above, so parsing and saving always run on
        // this path.
        if (rep != null) {
            VoiceSetting setting = VoiceSetting.parse(rep);
            // 存本地
            setConfig(setting);
        }
        // Void result; null is the only possible value.
        return null;
    }

    /**
     * The keys are trade_text_play, trade_voice_play and trade_voice_play_type. Code that reads
     * these settings must use the same names and types.
     */
    private void setConfig(VoiceSetting setting) {
        // Each put is a separate write against the application context.
        Preferences.putBoolean(SaturnApplication.getInstance(), "trade_text_play", setting.isText());
        Preferences.putBoolean(SaturnApplication.getInstance(), "trade_voice_play", setting.isVoice());
        Preferences.putInt(SaturnApplication.getInstance(), "trade_voice_play_type", setting.getVoiceType());
    }

    @Override
    public void onSuccess(Void result) {
    }

    @Override
    public void onError(HttpException e) {
    }
}
