/*
 * Plays an alert for each HearMessage published on the relay from TypeConverterRegistry. The alert
 * is either a bundled sound played through SoundPool or the message text spoken by the Baidu
 * SpeechSynthesizer. The lazily created singleton prepares everything in its constructor: it
 * copies the model files from assets to a folder on external storage, configures and authenticates
 * the synthesizer against those files, loads the sound, and only then subscribes. For each
 * message, preferences decide whether anything plays and which kind. Each output pauses or stops
 * the other before starting, and the synthesizer listener republishes speech start and finish as
 * HearPlaybackState events.
 */
package com.torderel.saturn.setting;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Environment;
import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import com.jakewharton.rxrelay2.Relay;
import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.torderel.core.widget.PrefsUtil;
import com.torderel.saturn.R;
import com.torderel.saturn.SaturnApplication;
import com.torderel.saturn.TypeConverterRegistry;
import com.torderel.saturn.hear.HearMessage;
import com.torderel.saturn.hear.HearPlaybackState;
import com.torderel.saturn.utils.Preferences;

import logging.core.api.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 类描述：声音提醒帮助类
 */
public class VoiceNotifyHelper {
    /**
     * Folder under the external storage root that holds the copied model files; initialTts builds
     * its model paths from the same folder, so the two must agree.
     */
    private final static String SAMPLE_DIR_NAME = "saturnTTS";
    /**
     * Fallback returned by isTextPlay when the preference is absent; nothing in this class assigns
     * it, so it stays false.
     */
    private boolean mTextPlayFlag = false;
    /**
     * Fallback for isVoicePlay, likewise always false here, so voice alerts are off until the
     * preference is set.
     */
    private boolean mVoicePlayFlag = false;
    /**
     * Re-read from preferences on every message before it is used, with CASH_VOICE as the default.
     */
    private int mVoiceType = VoiceSetting.CASH_VOICE;
    private final static String TEXT_MODEL_NAME = "bd_etts_text.dat";
    private final static String SPEECH_FEMALE_MODEL_NAME = "bd_etts_speech_female.dat";
    private final static String SPEECH_MALE_MODEL_NAME = "bd_etts_speech_male.dat";
    private Disposable mDisposable;
    private String mSampleDirPath;
    /**
     * Pool of up to 10 concurrent streams on the notification stream; it holds the single alert
     * sound loaded in the constructor.
     */
    private SoundPool mSoundPool = new SoundPool(10, AudioManager.STREAM_NOTIFICATION, 0);
    private SpeechSynthesizer mSpeechSynthesizer;

    /**
     * Set once by getInstance and never cleared.
     */
    private static VoiceNotifyHelper sIntance;

    private VoiceNotifyHelper() {
        // Must run before initialTts, because initialTts builds its file paths from
        // mSampleDirPath, which is assigned here.
        initialEnv();
        initialTts();
        mSoundPool.setOnLoadCompleteListener((soundPool, sampleId, status) ->
                Logger.d("sound loaded")
        );

        // playVoice plays sample ID 1, which relies on this being the only sound loaded into the
        // pool.
        mSoundPool.load(SaturnApplication.getInstance(), R.raw.audio_receive, 1);
        // The subscription is kept so destroy can end it; each message re-reads the speaker type,
        // so a change on the settings screen applies to the next message.
        mDisposable = TypeConverterRegistry.get(HearMessage.class)
                .subscribe(message -> {
                    mVoiceType = PrefsUtil
                            .getPreferences(SaturnApplication.getInstance())
                            .getInt(Preferences.TRADE_VOICE_PLAY_TYPE
                                    , VoiceSetting.CASH_VOICE);
                    // When voice alerts are off, the message is ignored entirely.
                    if (isVoicePlay()) {
                        if (VoiceSetting.CLASSIC_VOICE == mVoiceType) {
                            playVoice();
                        } else {
                            // An empty voiceMessage still produces the classic sound, because
                            // speakBD falls back to playVoice.
                            speakBD(message.messageContent.voiceMessage);
                        }
                    }
                });
    }

    /**
     * Double-checked creation; the first caller runs the whole constructor on its own thread,
     * including the file copies and the synthesizer authentication.
     */
    public static VoiceNotifyHelper getInstance() {
        if (null == sIntance) {
            synchronized (VoiceNotifyHelper.class) {
                if (null == sIntance) {
                    sIntance = new VoiceNotifyHelper();
                }
            }
        }

        return sIntance;
    }

    /**
     * 取消订阅消息
     */
    public void destroy() {
        // Only disposes the subscription; sIntance keeps the object, so a later getInstance
        // returns it without resubscribing and messages stay silent.
        mDisposable.dispose();
    }

    /**
     * 获取是否语音播报的配置
     *
     * @return 配置值，true = 打开语音播报
     */
    public boolean isVoicePlay() {
        return PrefsUtil.getBoolean(SaturnApplication.getInstance(), Preferences.TRADE_VOICE_PLAY, mVoicePlayFlag);
    }

    /**
     * 获取是否文本播放推送的配置
     *
     * @return 配置值，true = 打开文本播放
     */
    public boolean isTextPlay() {
        return PrefsUtil.getBoolean(SaturnApplication.getInstance(), Preferences.TRADE_TEXT_PLAY, mTextPlayFlag);
    }


    /**
     * 经典铃声播放
     */
    public void playVoice() {
        // Stops any speech in progress so the sound does not overlap it.
        if (null != mSpeechSynthesizer) {
            mSpeechSynthesizer.stop();
        }
        mSoundPool.autoPause();
        // Plays sample 1 at full left and right volume, priority 0, no looping (loop 0) and normal
        // rate 1.0; a return of 0 means the play failed, which only shows in the log.
        final int streamId = mSoundPool.play(1, 1, 1, 0, 0, 1);
        Logger.d("play id:" + streamId);
    }

    /**
     * 创建目录(如果不存在)
     *
     * @param dirPath 目录路径
     */
    private void makeDir(String dirPath) {
        File file = new File(dirPath);
        if (!file.exists()) {
            // The result of mkdirs is ignored; a failure only surfaces later, when the copies
            // fail.
            file.mkdirs();
        }
    }

    /**
     * 从assets目录中复制文件到sd卡
     *
     * @param isCover  当文件存在时，是否覆盖
     * @param pathFrom assets中的文件名
     * @param pathTo   目标文件路径
     */
    private void copyFromAssetsToSdcard(boolean isCover, String pathFrom, String pathTo) {
        File file = new File(pathTo);
        //覆盖或者目标文件不存在的情况下，才会去复制文件
        if (isCover || (!isCover && !file.exists())) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = SaturnApplication.getInstance().getResources().getAssets().open(pathFrom);
                fos = new FileOutputStream(pathTo);

                // Copies in 1 KB chunks until read returns -1 at the end of the asset.
                byte[] buffer = new byte[1024];
                while (true) {
                    final int length = is.read(buffer, 0, buffer.length);
                    if (length < 0)
                        break;
                    fos.write(buffer, 0, length);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Each stream is closed in its own try, so a failure closing the output does not
                // skip closing the input.
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (null != is) {
                    try {
                        is.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 初始化环境变量
     */
    private void initialEnv() {
        if (mSampleDirPath == null) {
            // Computed only once; re-initialisation from onError reuses the same folder.
            mSampleDirPath = Environment.getExternalStorageDirectory().toString() + "/" + SAMPLE_DIR_NAME;
        }
        makeDir(mSampleDirPath);
        // All three models are copied without overwriting, although initialTts configures only the
        // female speech model.
        copyFromAssetsToSdcard(false, SPEECH_FEMALE_MODEL_NAME, mSampleDirPath + "/" + SPEECH_FEMALE_MODEL_NAME);
        copyFromAssetsToSdcard(false, SPEECH_MALE_MODEL_NAME, mSampleDirPath + "/" + SPEECH_MALE_MODEL_NAME);
        copyFromAssetsToSdcard(false, TEXT_MODEL_NAME, mSampleDirPath + "/" + TEXT_MODEL_NAME);
    }

    /**
     * Only the speech start and finish callbacks do anything; the synthesis callbacks are empty.
     */
    private SpeechSynthesizerListener speechSynthesizerListener = new SpeechSynthesizerListener() {
        @Override
        public void onSynthesizeStart(String s) {
        }

        @Override
        public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {
        }

        @Override
        public void onSynthesizeFinish(String s) {
        }

        @Override
        public void onSpeechStart(String s) {
            Relay<HearPlaybackState> subject = TypeConverterRegistry.get(HearPlaybackState.class);
            // The event is dropped when no one is subscribed to the playback-state relay.
            if (subject.hasObservers()) {
                subject.accept(new HearPlaybackState(true));
            }
        }

        @Override
        public void onSpeechProgressChanged(String s, int i) {

        }

        @Override
        public void onSpeechFinish(String s) {
            Relay<HearPlaybackState> subject = TypeConverterRegistry.get(HearPlaybackState.class);
            if (subject.hasObservers()) {
                subject.accept(new HearPlaybackState(false));
            }
        }

        @Override
        public void onError(String s, SpeechError speechError) {
            if (speechError.code == -400) {
                //错误码为-400时，重新初始化并进行重新鉴权
                initialEnv();
                initialTts();
            }
        }
    };

    /**
     * 初始化百度语音播报
     */
    private void initialTts() {
        //获取实例
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        //设置上下文
        mSpeechSynthesizer.setContext(SaturnApplication.getInstance());
        //设置回调监听
        mSpeechSynthesizer.setSpeechSynthesizerListener(speechSynthesizerListener);
        //设置文本模型文件
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, mSampleDirPath + "/" + TEXT_MODEL_NAME);
        //设置声音模型文件(女声)
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, mSampleDirPath + "/" + SPEECH_FEMALE_MODEL_NAME);
        //设置App ID (离线授权)
        mSpeechSynthesizer.setAppId("YOUR_APP_ID");
        //设置Api_Key key : Api-key Secret-key : Secret-key (在线授权)
        mSpeechSynthesizer.setApiKey("YOUR_API_KEY","YOUR_SECRET_KEY");
        //设置发音人（在线引擎）
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        //设置混合模式
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
        //设置合成的音量
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "9");
        //设置合成的语速
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "6");
        //设置合成的语调
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "7");
        //以混合模式进行鉴权
        AuthInfo authInfo = mSpeechSynthesizer.auth(TtsMode.MIX);
        //授权是否成功
        if (authInfo.isSuccess()) {
            // The auth result is only logged; the synthesizer is initialised next whether or not
            // authentication succeeded.
            Logger.i("auth success");
        } else {
            String errorMsg = authInfo.getTtsError().getDetailMessage();
            Logger.i("auth failed errorMsg=" + errorMsg);
        }
        //初始化语音合成器
        mSpeechSynthesizer.initTts(TtsMode.MIX);
    }

    public void speakBD(String speakContent) {
        // TextUtils.isEmpty also treats null as empty, so a null message plays the sound instead.
        if (TextUtils.isEmpty(speakContent)) {
            playVoice();
        } else {
            if (null != mSoundPool) {
                // Pauses any sound already playing so it does not overlap the speech.
                mSoundPool.autoPause();
            }
            // A negative result from speak means the request was rejected; the sound is played
            // instead, and playVoice also stops the synthesizer.
            if (mSpeechSynthesizer.speak(speakContent) < 0) {
                Logger.e("百度播报失败");
                playVoice();
            }
        }
    }
}
