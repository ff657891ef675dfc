/*
 * Stand-in for Baidu TTS's SpeechSynthesizer (not served), a device stand-in: there is no speech
 * engine here. auth succeeds once an app id and an api key are set; speak() refuses (-1) before
 * initTts or for empty text, otherwise it "speaks" the text: it logs it under the tag "BaiduTTS"
 * and reports start and finish to the listener on the main thread, as the SDK does.
 */
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.tts.aop.tts.TtsError;
import com.baidu.tts.auth.AuthInfo;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "speech_model_file";
    public static final String PARAM_SPEAKER = "speaker";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "DEFAULT";
    public static final String PARAM_VOLUME = "volume";
    public static final String PARAM_SPEED = "speed";
    public static final String PARAM_PITCH = "pitch";

    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();

    private final Map<String, String> params = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SpeechSynthesizerListener listener;
    private String appId;
    private String apiKey;
    private boolean initialised;
    private int utterance;

    public static SpeechSynthesizer getInstance() {
        return INSTANCE;
    }

    /**
     * The context is ignored in this stub, while the Baidu SDK needs it to initialise its engine.
     */
    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int setAppId(String appId) {
        this.appId = appId;
        return 0;
    }

    /**
     * The secret key is dropped here, while the SDK uses it with the api key for online
     * authorisation.
     */
    public int setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        return 0;
    }

    public AuthInfo auth(TtsMode mode) {
        return new AuthInfo(TextUtils.isEmpty(appId) || TextUtils.isEmpty(apiKey)
                ? new TtsError("app id or api key missing") : null);
    }

    public int initTts(TtsMode mode) {
        initialised = true;
        return 0;
    }

    public int speak(final String text) {
        if (!initialised || TextUtils.isEmpty(text)) {
            return -1;
        }
        final String id = String.valueOf(utterance++);
        Log.i("BaiduTTS", "speak: " + text);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSpeechStart(id);
                    listener.onSpeechFinish(id);
                }
            }
        });
        return 0;
    }

    /**
     * Does nothing here, so callbacks already posted by speak still arrive; the SDK's stop halts
     * synthesis.
     */
    public int stop() {
        return 0;
    }
}
