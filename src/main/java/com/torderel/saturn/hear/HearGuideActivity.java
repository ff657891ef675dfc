/*
 * Shows a full-screen guide and plays a guide sound when it opens. start checks a preference flag
 * that defaults to true, launches the activity and clears the flag, so later calls do nothing. The
 * sound is loaded into a one-stream SoundPool in onCreate, played from onSoundLoaded through
 * GuideSoundListener, and the pool is released and set to null in onDestroy.
 */
package com.torderel.saturn.hear;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.widget.PrefsUtil;
import com.torderel.saturn.R;

public class HearGuideActivity extends BaseActivity {

    private static final String PREF_KEY_FLAG = "show_hear_guide_flag";
    /**
     * Plays at most one stream at a time on the notification stream; set to null after release so
     * a later load callback does not play.
     */
    private SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0);

    public static void start(Context context) {
        boolean showGuide = PrefsUtil.getBoolean(context, PREF_KEY_FLAG, true);
        if (showGuide) {
            Intent intent = new Intent(context, HearGuideActivity.class);
            context.startActivity(intent);
            // The flag is cleared right after launching, so the guide appears only once even if it
            // is closed at once.
            PrefsUtil.putBoolean(context, PREF_KEY_FLAG, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window feature and fullscreen flags are set before super.onCreate and setContentView,
        // since requestWindowFeature must come before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hear_guide);
        soundPool.load(getApplicationContext(), R.raw.audio_hear_guide, 1);
        soundPool.setOnLoadCompleteListener(GuideSoundListener.create(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseSoundPool();
    }

    public void onBack(View v) {
        onBackPressed();
    }

    final void onSoundLoaded(SoundPool soundPool, int sampleId, int status) {
        // Status 0 means the sample loaded; a null pool means onDestroy already released it.
        if (status == 0 && this.soundPool != null) {
            // Plays at full left and right volume, priority 0, no loop, normal rate 1.
            this.soundPool.play(sampleId, 1, 1, 0, 0, 1);
        }
    }

    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

}
