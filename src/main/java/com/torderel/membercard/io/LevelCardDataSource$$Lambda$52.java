/*
 * Adapts LevelCardDataSource._lambda$null$0 to the RxJava Consumer interface by casting each
 * received object to UiView. Because it holds no state, one shared instance serves every caller.
 */
package com.torderel.membercard.io;

import com.torderel.core.component.UiView;

import io.reactivex.functions.Consumer;


final /* synthetic */ class LevelCardDataSource$$Lambda$52 implements Consumer {
    private static final LevelCardDataSource$$Lambda$52 instance = new LevelCardDataSource$$Lambda$52();

    private LevelCardDataSource$$Lambda$52() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // An argument that is not a UiView fails the cast with ClassCastException before the
        // static method runs.
        LevelCardDataSource._lambda$null$0((UiView) obj);
    }
}
