/*
 * Acts as a stateless Consumer that calls onListingSuccess on the LevelMemberCardCheckActivity it
 * receives. Every lambdaFactory$ call returns the same static instance.
 */
package com.torderel.membercard.io;

import com.torderel.membercard.LevelMemberCardCheckActivity;

import io.reactivex.functions.Consumer;


final /* synthetic */ class LevelCardDataSource$4$$Lambda$1 implements Consumer {
    private static final LevelCardDataSource$4$$Lambda$1 instance = new LevelCardDataSource$4$$Lambda$1();

    private LevelCardDataSource$4$$Lambda$1() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        ((LevelMemberCardCheckActivity) obj).onListingSuccess();
    }
}
