/*
 * Acts as an RxJava Consumer that closes the progress dialog on the UiView it is given. Since
 * nothing is captured, every lambdaFactory$ call returns the same static instance.
 */
package com.torderel.membercard.io;

import com.torderel.core.component.UiView;

import io.reactivex.functions.Consumer;


final /* synthetic */ class LevelCardDataSource$$Lambda$51 implements Consumer {
    private static final LevelCardDataSource$$Lambda$51 instance = new LevelCardDataSource$$Lambda$51();

    private LevelCardDataSource$$Lambda$51() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    /**
     * A non-UiView argument throws ClassCastException instead of reaching dismissProgressDialog.
     */
    @Override
    public void accept(Object obj) {
        ((UiView) obj).dismissProgressDialog();
    }
}
