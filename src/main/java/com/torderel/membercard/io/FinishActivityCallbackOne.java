/*
 * Shared, stateless Consumer that closes the activity it receives; the argument must be a
 * BaseActivity, or the cast throws ClassCastException.
 */
package com.torderel.membercard.io;

import io.reactivex.functions.Consumer;

import com.torderel.core.component.BaseActivity;

/**
 * 关闭页面回调
 */
final class FinishActivityCallbackOne implements Consumer {

    private static final FinishActivityCallbackOne instance = new FinishActivityCallbackOne();

    private FinishActivityCallbackOne() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object object) {
        ((BaseActivity) object).finish();
    }
}
