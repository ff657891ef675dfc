/*
 * Acts as a stateless Consumer that calls onSaveSuccess on the LevelMemberCardEditActivity it
 * receives. Every lambdaFactory$ call returns the same static instance.
 */
package com.torderel.membercard.io;

import com.torderel.membercard.LevelMemberCardEditActivity;

import io.reactivex.functions.Consumer;


final /* synthetic */ class LevelCardDataSource$11$$Lambda$1 implements Consumer {
    private static final LevelCardDataSource$11$$Lambda$1 instance = new LevelCardDataSource$11$$Lambda$1();

    private LevelCardDataSource$11$$Lambda$1() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        ((LevelMemberCardEditActivity) obj).onSaveSuccess();
    }
}
