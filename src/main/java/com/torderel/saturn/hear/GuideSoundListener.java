/*
 * Passes SoundPool load-complete callbacks to HearGuideActivity.onSoundLoaded, which plays the
 * guide sample only when loading reported status 0 and the pool has not been released.
 */
package com.torderel.saturn.hear;

import android.media.SoundPool;

final class GuideSoundListener implements SoundPool.OnLoadCompleteListener {

    private final HearGuideActivity activity;

    private GuideSoundListener(HearGuideActivity activity) {
        this.activity = activity;
    }

    public static SoundPool.OnLoadCompleteListener create(HearGuideActivity activity) {
        return new GuideSoundListener(activity);
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.onSoundLoaded(soundPool, sampleId, status);
    }
}
