/*
 * Captures a colour list and, when given a LevelMemberCardCreateActivity, forwards both to
 * LevelCardDataSource$13._lambda$success$48. That method calls onColorsFetched on the create
 * screen.
 */
package com.torderel.membercard.io;

import com.torderel.membercard.LevelMemberCardCreateActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

final /* synthetic */ class LevelCardDataSource$13$$Lambda$2 implements Consumer {
    /**
     * This is the list passed to the factory; each factory call makes a new consumer holding its
     * own reference.
     */
    private final List list;

    private LevelCardDataSource$13$$Lambda$2(List list) {
        this.list = list;
    }

    public static Consumer lambdaFactory$(List list) {
        return new LevelCardDataSource$13$$Lambda$2(list);
    }

    @Override
    public void accept(Object obj) throws Exception {
        LevelCardDataSource$13._lambda$success$48(this.list, (LevelMemberCardCreateActivity) obj);
    }
}
