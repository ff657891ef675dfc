/*
 * An Rx success consumer that unwraps a ResponseModel and passes its result to the subclass's
 * success method. A model whose isSuccess is false becomes a BUSINESS HttpException thrown from
 * accept instead.
 */
package com.torderel.core.io;

import io.reactivex.functions.Consumer;

import com.torderel.core.exceptions.HttpException;
import com.torderel.wallet.kits.core.error.WalletException;

/**
 * 请求成功时的回调
 */

public abstract class ReqSucConsumer<T extends ResponseModel<SC>, SC> implements Consumer<T> {
    @Override
    public final void accept(T httpResponse) throws Exception {
        if (!httpResponse.isSuccess()) {
            // Throwing from the onNext consumer makes RxJava dispose the subscription and send
            // this exception to the error consumer, for example
            // ReqFailedConsumer.onBusinessFailed.
            throw new HttpException(WalletException.ErrorType.BUSINESS, httpResponse.errorCode, httpResponse.errorDesc);
        }
        success(httpResponse.getResult());
    }

    /**
     * 正常响应的回调，一般用于更新数据或界面
     *
     * @param t 需要的响应结果
     */
    public abstract void success(SC t);

}
