/*
 * Turns an Observable of PaymentResponseModel into an Observable of its result. A response whose
 * isSuccess() is false becomes an HttpException of kind BUSINESS that carries errorCode and
 * errorDesc. The exception travels downstream as an error, where PaymentReqFailedConsumer sends
 * BUSINESS-kind HttpExceptions to onBusinessFailed.
 */
package com.torderel.payment.http;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import com.torderel.core.exceptions.HttpException;
import com.torderel.wallet.kits.core.error.WalletException;

/**
 * 类描述：将实体{@link PaymentResponseModel}转成其中的result
 */
public class PaymentDataFormatConverterUtil {


    /**
     * 具体参照{@link #map(Observable)}
     */
    public static <R> Observable<R> flatMap(Observable<PaymentResponseModel<R>> originalPaymentResponse) {
        // Same check as map, but each result is wrapped in Observable.just. In RxJava 2 a null
        // result makes either variant fail with a NullPointerException instead of emitting.
        return originalPaymentResponse
                .flatMap(new Function<PaymentResponseModel<R>, ObservableSource<R>>() {
                    @Override
                    public ObservableSource<R> apply(PaymentResponseModel<R> paymentResponse) throws Exception {
                        if (!paymentResponse.isSuccess()) {
                            // Throwing inside apply ends the stream with this exception as its
                            // error.
                            throw new HttpException(WalletException.ErrorType.BUSINESS, paymentResponse.errorCode, paymentResponse.errorDesc);
                        }
                        return Observable.just(paymentResponse.getResult());
                    }
                });
    }

    /**
     * 这是一个对{@link PaymentResponseModel}的裁剪，经过处理后，最终取到的是{@link R},如果响应不成功，那么就会抛出异常{@link HttpException}
     *
     * @param originalPaymentResponse 原始响应实体{@link PaymentResponseModel}
     * @param <R>                     返回的结果
     * @return 返回的实体
     */
    public static <R> Observable<R> map(Observable<PaymentResponseModel<R>> originalPaymentResponse) {
        return originalPaymentResponse
                .map(new Function<PaymentResponseModel<R>, R>() {
                    @Override
                    public R apply(PaymentResponseModel<R> paymentResponse) throws Exception {
                        if (!paymentResponse.isSuccess()) {
                            throw new HttpException(WalletException.ErrorType.BUSINESS, paymentResponse.errorCode, paymentResponse.errorDesc);
                        }
                        return paymentResponse.getResult();
                    }
                });
    }
}
