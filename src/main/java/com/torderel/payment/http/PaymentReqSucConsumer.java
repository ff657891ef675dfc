/*
 * Checks each PaymentResponseModel as it arrives and passes only its result to success. A response
 * that is not successful throws a BUSINESS HttpException out of accept, which RxJava then routes
 * to the subscriber's error handler.
 */
package com.torderel.payment.http;

import io.reactivex.functions.Consumer;

import com.torderel.core.exceptions.HttpException;
import com.torderel.wallet.kits.core.error.WalletException;

/**
 * 类描述：业务成功的情形下回调success，否则抛出业务异常
 */
public abstract class PaymentReqSucConsumer<T extends PaymentResponseModel<SC>, SC> implements Consumer<T> {
    @Override
    public final void accept(T t) throws Exception {
        if (!t.isSuccess()) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, t.errorCode, t.errorDesc);
        }

        success(t.getResult());
    }

    public abstract void success(SC sc);


}
