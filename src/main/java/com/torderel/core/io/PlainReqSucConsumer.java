/*
 * An RxJava Consumer for subscribe calls: accept is final, so subclasses only supply success,
 * which receives each emitted value as is.
 */
package com.torderel.core.io;

import io.reactivex.functions.Consumer;

/**
 * 请求成功时的回调
 */

public abstract class PlainReqSucConsumer<T> implements Consumer<T> {
    /**
     * Passes every value through unchecked; unlike ReqSucConsumer, it never looks at isSuccess.
     */
    @Override
    public final void accept(T responseModel) throws Exception {
        success(responseModel);
    }

    /**
     * 正常响应的回调，一般用于更新数据或界面
     *
     * @param t 需要的响应结果
     */
    public abstract void success(T t);

}
