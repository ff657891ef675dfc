/*
 * Acts as an RxJava Action bound to one LevelCardDataSource, and running it calls that instance's
 * _lambda$fetchLevelCardDetail2$13. Because each object keeps its own data source reference,
 * lambdaFactory$ creates a fresh one on every call.
 */
package com.torderel.membercard.io;

import io.reactivex.functions.Action;


final /* synthetic */ class LevelCardDataSource$$Lambda$8 implements Action {
    private final LevelCardDataSource dataSource;

    private LevelCardDataSource$$Lambda$8(LevelCardDataSource levelCardDataSource) {
        this.dataSource = levelCardDataSource;
    }

    public static Action lambdaFactory$(LevelCardDataSource levelCardDataSource) {
        return new LevelCardDataSource$$Lambda$8(levelCardDataSource);
    }

    @Override
    public void run() throws Exception {
        // Any exception thrown by the target method passes straight out of run to the RxJava
        // caller.
        this.dataSource._lambda$fetchLevelCardDetail2$13();
    }
}
