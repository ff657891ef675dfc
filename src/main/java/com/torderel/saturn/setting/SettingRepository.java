/*
 * Singleton that runs voice-setting tasks on the shared SaturnBackgroundExecutor and relays each
 * save result to one stored callback. voiceSet stores its callback before it queues the task,
 * because onResult and onSetError read whichever callback was set last. A later voiceSet call
 * replaces that callback, so an earlier save's result reaches the newer caller.
 */
package com.torderel.saturn.setting;

import com.torderel.core.runnable.BackgroundExecutor;
import com.torderel.core.runnable.SaturnBackgroundExecutor;
import com.torderel.saturn.io.model.VoiceSettingIo;
import com.torderel.saturn.request.VoiceSettingSaveTask;
import com.torderel.saturn.request.VoiceSettingTask;

/**
 * 单例
 */

public class SettingRepository implements VoiceSettingSaveTask.VoiceSettingSaveCallback {

    private static volatile SettingRepository instance;

    private final BackgroundExecutor mExecutor = SaturnBackgroundExecutor.getInstance();

    SettingViewModel.SettingsCallback mSettingCallback;

    public static SettingRepository getInstance() {
        if (instance == null) {
            synchronized (SettingRepository.class) {
                if (instance == null) {
                    instance = new SettingRepository();
                }
            }
        }
        return instance;
    }

    /**
     * The load task gets no callback from this class, so its result does not come back through
     * here.
     */
    public void getSetting() {
        VoiceSettingTask voiceSettingTask = new VoiceSettingTask();
        mExecutor.execute(voiceSettingTask);
    }

    public void voiceSet(VoiceSettingIo voiceSettingIo, SettingViewModel.SettingsCallback callback) {
        mSettingCallback = callback;
        VoiceSettingSaveTask voiceSettingSaveTask = new VoiceSettingSaveTask(voiceSettingIo, this);
        mExecutor.execute(voiceSettingSaveTask);
    }

    @Override
    public void onResult(boolean success) {
        // Stays silent if no voiceSet has stored a callback yet.
        if (mSettingCallback != null) {
            mSettingCallback.onVoiceSetting(success);
        }
    }

    /**
     * Drops the service code and message; the caller learns only that the data is not available.
     */
    @Override
    public void onSetError(String serviceCode, String serviceMessage) {
        if (mSettingCallback != null) {
            mSettingCallback.onDataNotAvailable();
        }
    }
}
