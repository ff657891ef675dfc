/*
 * Acts as a Consumer bound to one LevelCardDataSource and hands each received Disposable to that
 * instance's _lambda$fetchLevelCardDetail$8. It holds that reference, so lambdaFactory$ builds a
 * new object on every call instead of sharing one.
 */
package com.torderel.membercard.io;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;


final /* synthetic */ class LevelCardDataSource$$Lambda$5 implements Consumer {
    private final LevelCardDataSource dataSource;

    private LevelCardDataSource$$Lambda$5(LevelCardDataSource levelCardDataSource) {
        this.dataSource = levelCardDataSource;
    }

    public static Consumer lambdaFactory$(LevelCardDataSource levelCardDataSource) {
        return new LevelCardDataSource$$Lambda$5(levelCardDataSource);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast to Disposable happens first, so a wrong argument type throws ClassCastException
        // and the data source is never called.
        this.dataSource._lambda$fetchLevelCardDetail$8((Disposable) obj);
    }
}
