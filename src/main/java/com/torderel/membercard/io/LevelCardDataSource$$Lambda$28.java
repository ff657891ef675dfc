/*
 * Casts the argument of accept to UiView and passes it to the static
 * LevelCardDataSource._lambda$null$44.
 */
package com.torderel.membercard.io;

import b.a.d.f;

import com.torderel.core.component.UiView;


final class LevelCardDataSource$$Lambda$28 implements f {

    /**
     * The class has no state, so lambdaFactory$ returns this single shared instance rather than a
     * new object.
     */
    private static final LevelCardDataSource$$Lambda$28 instance = new LevelCardDataSource$$Lambda$28();

    private LevelCardDataSource$$Lambda$28() {
    }

    public static f lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        LevelCardDataSource._lambda$null$44((UiView) obj);
    }
}
