/*
 * Carries one ResponseModel for later delivery. When given a LevelMemberCardCreateActivity, it
 * passes both to LevelCardDataSource$10._lambda$success$40, which calls onCardCreated with that
 * model.
 */
package com.torderel.membercard.io;

import com.torderel.core.io.ResponseModel;
import com.torderel.membercard.LevelMemberCardCreateActivity;

import io.reactivex.functions.Consumer;


final /* synthetic */ class LevelCardDataSource$10$$Lambda$1 implements Consumer {
    /**
     * The captured model differs per response, so lambdaFactory$ allocates a new consumer on each
     * call.
     */
    private final ResponseModel model;

    private LevelCardDataSource$10$$Lambda$1(ResponseModel responseModel) {
        this.model = responseModel;
    }

    public static Consumer lambdaFactory$(ResponseModel responseModel) {
        return new LevelCardDataSource$10$$Lambda$1(responseModel);
    }

    @Override
    public void accept(Object obj) throws Exception {
        LevelCardDataSource$10._lambda$success$40(this.model, (LevelMemberCardCreateActivity) obj);
    }
}
