/*
 * Carries one LevelCardGrantResponse so that it can be delivered later. When a
 * GrantLevelMemberCardActivity is passed in, both go to LevelCardDataSource$1._lambda$success$6,
 * which calls showGrantResult on that screen.
 */
package com.torderel.membercard.io;

import com.torderel.membercard.GrantLevelMemberCardActivity;
import com.torderel.membercard.io.model.LevelCardGrantResponse;

import io.reactivex.functions.Consumer;


final /* synthetic */ class LevelCardDataSource$1$$Lambda$1 implements Consumer {
    /**
     * This is the response captured at factory time, so each success call needs its own instance
     * rather than a shared singleton.
     */
    private final LevelCardGrantResponse response;

    private LevelCardDataSource$1$$Lambda$1(LevelCardGrantResponse levelCardGrantResponse) {
        this.response = levelCardGrantResponse;
    }

    public static Consumer lambdaFactory$(LevelCardGrantResponse levelCardGrantResponse) {
        return new LevelCardDataSource$1$$Lambda$1(levelCardGrantResponse);
    }

    @Override
    public void accept(Object obj) throws Exception {
        LevelCardDataSource$1._lambda$success$6(this.response, (GrantLevelMemberCardActivity) obj);
    }
}
