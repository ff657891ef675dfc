/*
 * Event telling whether voice playback is active; HearActivity starts or stops its beacon view
 * from it.
 */
package com.torderel.saturn.hear;

public class HearPlaybackState {

    public boolean playing;

    public HearPlaybackState(boolean playing) {
        this.playing = playing;
    }
}
