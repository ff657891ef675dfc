/*
 * Adapts a LevelCardDataSource to f: accept casts its argument to b_2 and passes it to that
 * source's _lambda$grantLevelCard$4 method.
 */
package com.torderel.membercard.io;

import b.a.b.b_2;
import b.a.d.f;


final class LevelCardDataSource$$Lambda$3 implements f {

    private final LevelCardDataSource dataSource;

    private LevelCardDataSource$$Lambda$3(LevelCardDataSource levelCardDataSource) {
        this.dataSource = levelCardDataSource;
    }

    public static f lambdaFactory$(LevelCardDataSource levelCardDataSource) {
        return new LevelCardDataSource$$Lambda$3(levelCardDataSource);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // An argument that is not a b_2 fails this cast with ClassCastException before the data
        // source is reached.
        this.dataSource._lambda$grantLevelCard$4((b_2) obj);
    }
}
