/*
 * Adapts a LevelCardDataSource to a_2, so that run invokes the source's no-argument
 * _lambda$levelCardDeletePre$26 method.
 */
package com.torderel.membercard.io;

import b.a.d.a_2;


final class LevelCardDataSource$$Lambda$16 implements a_2 {

    private final LevelCardDataSource dataSource;

    private LevelCardDataSource$$Lambda$16(LevelCardDataSource levelCardDataSource) {
        this.dataSource = levelCardDataSource;
    }

    /**
     * Returns a fresh wrapper on every call, and each wrapper holds the data source it was given.
     */
    public static a_2 lambdaFactory$(LevelCardDataSource levelCardDataSource) {
        return new LevelCardDataSource$$Lambda$16(levelCardDataSource);
    }

    @Override
    public void run() throws Exception {
        this.dataSource._lambda$levelCardDeletePre$26();
    }
}
