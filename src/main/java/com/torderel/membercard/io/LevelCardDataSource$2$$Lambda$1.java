/*
 * Carries one LevelCardDetailResponse for later delivery. When given a
 * LevelMemberCardEditActivity, it passes both to LevelCardDataSource$2._lambda$success$10, which
 * calls onDetailFetched on that screen.
 */
package com.torderel.membercard.io;

import com.torderel.membercard.LevelMemberCardEditActivity;
import com.torderel.membercard.io.model.LevelCardDetailResponse;

import io.reactivex.functions.Consumer;


final /* synthetic */ class LevelCardDataSource$2$$Lambda$1 implements Consumer {
    /**
     * This is the response captured at factory time, so each success call needs its own instance
     * rather than a shared singleton.
     */
    private final LevelCardDetailResponse response;

    private LevelCardDataSource$2$$Lambda$1(LevelCardDetailResponse levelCardDetailResponse) {
        this.response = levelCardDetailResponse;
    }

    public static Consumer lambdaFactory$(LevelCardDetailResponse levelCardDetailResponse) {
        return new LevelCardDataSource$2$$Lambda$1(levelCardDetailResponse);
    }

    @Override
    public void accept(Object obj) throws Exception {
        LevelCardDataSource$2._lambda$success$10(this.response, (LevelMemberCardEditActivity) obj);
    }
}
