/*
 * Acts as a stateless Consumer that casts its argument to LevelMemberCardCheckActivity and passes
 * it to LevelCardDataSource$7._lambda$success$31. Every lambdaFactory$ call returns the same
 * static instance.
 */
package com.torderel.membercard.io;

import com.torderel.membercard.LevelMemberCardCheckActivity;

import io.reactivex.functions.Consumer;


final /* synthetic */ class LevelCardDataSource$7$$Lambda$1 implements Consumer {
    private static final LevelCardDataSource$7$$Lambda$1 instance = new LevelCardDataSource$7$$Lambda$1();

    private LevelCardDataSource$7$$Lambda$1() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A wrong argument type throws ClassCastException before the static method is called.
        LevelCardDataSource$7._lambda$success$31((LevelMemberCardCheckActivity) obj);
    }
}
