/*
 * Adapts a LevelCardDataSource to a_2, so that run invokes the source's no-argument
 * _lambda$deleteLevelCard$30 method.
 */
package com.torderel.membercard.io;

import b.a.d.a_2;


final class LevelCardDataSource$$Lambda$18 implements a_2 {

    private final LevelCardDataSource dataSource;

    private LevelCardDataSource$$Lambda$18(LevelCardDataSource levelCardDataSource) {
        this.dataSource = levelCardDataSource;
    }

    public static a_2 lambdaFactory$(LevelCardDataSource levelCardDataSource) {
        return new LevelCardDataSource$$Lambda$18(levelCardDataSource);
    }

    @Override
    public void run() throws Exception {
        // Any exception thrown by the target passes straight out, because run declares throws
        // Exception.
        this.dataSource._lambda$deleteLevelCard$30();
    }
}
