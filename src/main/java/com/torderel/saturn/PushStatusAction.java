/*
 * Forwards a Boolean permission result from an RxJava stream, together with the activity given to
 * of, to PushManagerService.onPermissionResult; any non-Boolean value fails the cast and throws.
 */
package com.torderel.saturn;

import android.app.Activity;

/**
 * 将检测结果交给 PushManagerService 处理
 */
final class PushStatusAction implements io.reactivex.functions.Consumer {
    private final Activity activity;

    private PushStatusAction(Activity activity) {
        this.activity = activity;
    }

    public static io.reactivex.functions.Consumer of(Activity activity) {
        return new PushStatusAction(activity);
    }

    @Override
    public void accept(Object status) throws Exception {
        PushManagerService.onPermissionResult(activity, (Boolean) status);
    }
}
