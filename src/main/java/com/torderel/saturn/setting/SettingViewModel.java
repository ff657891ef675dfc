/*
 * Bindable view model for notification settings. Four ObservableBooleans start from shared
 * preferences and drive the views. config sends a new VoiceSetting through SettingRepository. When
 * the save reports back, the flags and preferences take the new values; on error they are reloaded
 * from preferences so the switches return to their stored state. One stored int holds the voice
 * type: 1 selects the classic speaker and 2 the cash speaker, so at most one of those two flags is
 * true.
 */
package com.torderel.saturn.setting;

import android.content.Context;
import android.databinding.ObservableBoolean;

import com.torderel.core.widget.PrefsUtil;
import com.torderel.saturn.SaturnApplication;
import com.torderel.saturn.utils.Preferences;

public class SettingViewModel extends android.databinding.BaseObservable {

    // These observable fields will update Views automatically
    public final ObservableBoolean textNotify;
    public final ObservableBoolean voiceNotify;
    public final ObservableBoolean classicSpeaker;
    public final ObservableBoolean cashSpeaker;

    private Context mContext;

    private SettingRepository mRepository;

    public SettingViewModel(Context context, SettingRepository repository) {
        mContext = context;
        mRepository = repository;
        textNotify = new ObservableBoolean(getTextNotify());
        voiceNotify = new ObservableBoolean(getVoiceNotify());
        classicSpeaker = new ObservableBoolean(getClassicNotify());
        cashSpeaker = new ObservableBoolean(getCashNotify());
    }

    /**
     * The flags change only inside these callbacks, after the background save reports back, not at
     * the moment config is called.
     */
    public void config(final VoiceSetting setting) {
        mRepository.voiceSet(VoiceSetting.parse(setting), new SettingsCallback() {
            @Override
            public void onVoiceSetting(boolean result) {
                // Applies the setting whatever the boolean result is; only onDataNotAvailable
                // restores the stored values.
                textNotify.set(setting.isText());
                voiceNotify.set(setting.isVoice());
                // Example: voice type 2 gives classicSpeaker false and cashSpeaker true, while any
                // other value, such as 0, clears both.
                classicSpeaker.set(1 == setting.getVoiceType());
                cashSpeaker.set(2 == setting.getVoiceType());

                // Persisting here lets the next SettingViewModel read the new values back in its
                // constructor.
                setConfig(setting);
            }

            @Override
            public void onDataNotAvailable() {
                textNotify.set(getTextNotify());
                voiceNotify.set(getVoiceNotify());
                classicSpeaker.set(getClassicNotify());
                cashSpeaker.set(getCashNotify());
                // set() notifies only a change, so the whole model is rebound even when the values stayed
                SettingViewModel.this.notifyChange();
            }
        });
    }


    private void setConfig(VoiceSetting setting) {
        PrefsUtil.putBoolean(SaturnApplication.getInstance(), Preferences.TRADE_TEXT_PLAY, setting.isText());
        PrefsUtil.putBoolean(SaturnApplication.getInstance(), Preferences.TRADE_VOICE_PLAY, setting.isVoice());
        PrefsUtil.putInt(SaturnApplication.getInstance(), Preferences.TRADE_VOICE_PLAY_TYPE, setting.getVoiceType());
    }

    private boolean getTextNotify() {
        // A key that was never stored reads as false, so both notifications start off.
        return PrefsUtil.getBoolean(mContext, Preferences.TRADE_TEXT_PLAY, false);
    }

    private boolean getVoiceNotify() {
        return PrefsUtil.getBoolean(mContext, Preferences.TRADE_VOICE_PLAY, false);
    }

    private boolean getClassicNotify() {
        // A missing voice type reads as 0, which leaves both speaker flags false.
        return 1 == PrefsUtil.getPreferences(mContext).getInt(Preferences.TRADE_VOICE_PLAY_TYPE, 0);
    }

    private boolean getCashNotify() {
        return 2 == PrefsUtil.getPreferences(mContext).getInt(Preferences.TRADE_VOICE_PLAY_TYPE, 0);
    }

    /**
     * Declared for reporting a loaded VoiceSetting; nothing in this class implements or calls it.
     */
    public interface LoadSettingsCallback {

        void onSettingLoaded(VoiceSetting setting);

        void onDataNotAvailable();
    }

    public interface SettingsCallback {

        void onVoiceSetting(boolean result);

        void onDataNotAvailable();
    }
}
