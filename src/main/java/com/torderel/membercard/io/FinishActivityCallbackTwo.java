package com.torderel.membercard.io;

import b.a.d.f;

import com.torderel.core.component.BaseActivity;

/**
 * 关闭页面回调
 */
final class FinishActivityCallbackTwo implements f {

    /**
     * One shared instance. The class holds no state.
     */
    private static final FinishActivityCallbackTwo instance = new FinishActivityCallbackTwo();

    private FinishActivityCallbackTwo() {
    }

    public static f getInstance() {
        return instance;
    }

    /**
     * The argument must be a BaseActivity, or the cast throws ClassCastException.
     */
    @Override
    public void accept(Object object) {
        ((BaseActivity) object).finish();
    }

}
