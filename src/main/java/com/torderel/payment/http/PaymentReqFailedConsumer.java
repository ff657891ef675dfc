/*
 * Sorts a failure from an Rx chain into network, conversion, business or unexpected cases and
 * passes each to a hook that by default only logs the message. accept is final, so subclasses
 * change what happens by overriding the three hooks. Failures other than business ones are first
 * rewrapped as HttpException with a kind and an error code.
 */
package com.torderel.payment.http;

import io.reactivex.functions.Consumer;

import com.google.gson.stream.MalformedJsonException;
import com.torderel.core.exceptions.ErrorCode;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.exceptions.HttpIOExceptionWrapper;
import com.torderel.wallet.kits.core.error.WalletException;

import java.io.IOException;
import java.net.ConnectException;

/**
 * 业务和网络层面的异常集中拦截
 */
public class PaymentReqFailedConsumer implements Consumer<Throwable> {


    /**
     * Receives HTTP status, connection, IO and JSON failures, all already wrapped as
     * HttpException.
     */
    public void onNetWorkException(com.torderel.core.exceptions.HttpException httpException) {
        logging.core.api.Logger.e("onNetWorkException:" + httpException.getMessage());
    }

    public void onBusinessFailed(com.torderel.core.exceptions.HttpException httpException) {
        logging.core.api.Logger.e("onBusinessFailed:" + httpException.getMessage());
    }

    public void onUnExpectedException(Throwable throwable) {
        logging.core.api.Logger.e("onUnExpectedException:" + throwable.getMessage());
    }

    /**
     * 按异常类型分发到对应的回调
     */
    @Override
    public final void accept(Throwable throwable) throws Exception {
        // Retrofit raises this for non-2xx responses; the status code becomes the error code
        // string, for example 404 becomes "404".
        if (throwable instanceof retrofit2.HttpException) {//http错误，比如404,500,502等
            HttpException wrapper = new HttpException(WalletException.ErrorType.HTTP, String.valueOf(((retrofit2.HttpException) throwable).code()), throwable.getMessage());
            onNetWorkException(wrapper);
        } else if (throwable instanceof ConnectException) {//网络连接错误，该错误一般表示无网络等错误
            HttpException wrapper = new HttpException(WalletException.ErrorType.NETWORK, ErrorCode.CODE_CONNECTION_EXCEPTION, throwable.getMessage());
            onNetWorkException(wrapper);
        } else if (throwable instanceof IOException) { //IO错误，其中包括数据转换错误
            // MalformedJsonException is tested before the wrapper and maps to CONVERSION with ErrorCode.CODE_JSON_PARSE.
            if (throwable instanceof MalformedJsonException) {
                HttpException wrapper = new HttpException(WalletException.ErrorType.CONVERSION, ErrorCode.CODE_JSON_PARSE, throwable.getMessage());
                onNetWorkException(wrapper);
            } else if (throwable instanceof HttpIOExceptionWrapper) {
                // Failures wrapped by PaymentHttpTask's ExceptionInterceptor are reported with
                // CODE_IO_EXCEPTION.
                HttpException wrapper = new HttpException(WalletException.ErrorType.NETWORK, ErrorCode.CODE_IO_EXCEPTION, throwable.getMessage());
                onNetWorkException(wrapper);
            } else {
                // Any other IOException is reported the same way as a ConnectException.
                HttpException wrapper = new HttpException(WalletException.ErrorType.NETWORK, ErrorCode.CODE_CONNECTION_EXCEPTION, throwable.getMessage());
                onNetWorkException(wrapper);
            }
        } else if (throwable instanceof HttpException && ((HttpException) throwable).getKind() == WalletException.ErrorType.BUSINESS) {
            //业务错误
            onBusinessFailed((HttpException) throwable);
        } else {
            // Everything else lands here, including HttpException kinds other than BUSINESS and
            // runtime errors such as a NullPointerException.
            onUnExpectedException(throwable);
        }
    }
}
