/*
 * Carries one LevelCardDeletePreResponse for later delivery. When given a
 * LevelMemberCardCheckActivity, it passes both to LevelCardDataSource$6._lambda$success$27, which
 * calls onDeletePreChecked on that screen.
 */
package com.torderel.membercard.io;

import com.torderel.membercard.LevelMemberCardCheckActivity;
import com.torderel.membercard.io.model.LevelCardDeletePreResponse;

import io.reactivex.functions.Consumer;


final /* synthetic */ class LevelCardDataSource$6$$Lambda$1 implements Consumer {
    /**
     * This is the pre-check response captured at factory time, so a new consumer is built for each
     * success call.
     */
    private final LevelCardDeletePreResponse response;

    private LevelCardDataSource$6$$Lambda$1(LevelCardDeletePreResponse levelCardDeletePreResponse) {
        this.response = levelCardDeletePreResponse;
    }

    public static Consumer lambdaFactory$(LevelCardDeletePreResponse levelCardDeletePreResponse) {
        return new LevelCardDataSource$6$$Lambda$1(levelCardDeletePreResponse);
    }

    @Override
    public void accept(Object obj) throws Exception {
        LevelCardDataSource$6._lambda$success$27(this.response, (LevelMemberCardCheckActivity) obj);
    }
}
