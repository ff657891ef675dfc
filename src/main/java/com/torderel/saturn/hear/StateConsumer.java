/*
 * Forwards each item of the HearPlaybackState stream to HearActivity.onStateChanged, which starts
 * the beacon view while playing and stops it otherwise.
 */
package com.torderel.saturn.hear;

import io.reactivex.functions.Consumer;

final class StateConsumer implements Consumer {

    private final HearActivity activity;

    private StateConsumer(HearActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(HearActivity activity) {
        return new StateConsumer(activity);
    }

    @Override
    public void accept(Object state) throws Exception {
        activity.onStateChanged((HearPlaybackState) state);
    }
}
