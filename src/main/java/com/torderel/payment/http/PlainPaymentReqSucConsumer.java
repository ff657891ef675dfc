/*
 * RxJava Consumer adapter that passes every emitted value straight to the abstract success method.
 * accept is final, so subclasses only implement success.
 */
package com.torderel.payment.http;

import io.reactivex.functions.Consumer;

/**
 * 类描述：直接将结果回调给success
 */
public abstract class PlainPaymentReqSucConsumer<T> implements Consumer<T> {


    public abstract void success(T t);

    @Override
    public final void accept(T t) throws Exception {
        // There is no isSuccess check, so failed responses reach success unchanged.
        success(t);
    }

}
