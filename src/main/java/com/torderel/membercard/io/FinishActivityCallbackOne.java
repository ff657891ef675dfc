package com.torderel.membercard.io;

import b.a.d.f;

import com.torderel.core.component.BaseActivity;

/**
 * 关闭页面回调
 */
final class FinishActivityCallbackOne implements f {

    /**
     * One shared instance. The class holds no state.
     */
    private static final FinishActivityCallbackOne instance = new FinishActivityCallbackOne();

    private FinishActivityCallbackOne() {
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
