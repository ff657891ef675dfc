/*
 * Casts the argument of accept to UiView and calls dismissProgressDialog on it.
 */
package com.torderel.membercard.io;

import b.a.d.f;

import com.torderel.core.component.UiView;


final class LevelCardDataSource$$Lambda$37 implements f {

    /**
     * The class holds no state, so the factory returns this one shared instance to every caller.
     */
    private static final LevelCardDataSource$$Lambda$37 instance = new LevelCardDataSource$$Lambda$37();

    private LevelCardDataSource$$Lambda$37() {
    }

    public static f lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        ((UiView) obj).dismissProgressDialog();
    }
}
