/*
 * An Rx error consumer that sorts a failure into network, HTTP, parsing, business or unexpected
 * cases. It converts library exceptions into HttpException with a kind and a code, then calls one
 * of three hooks. accept is final, so subclasses change behavior only through the hooks, which by
 * default just log.
 */
package com.torderel.core.io;

import io.reactivex.functions.Consumer;

import com.google.gson.stream.MalformedJsonException;
import com.torderel.core.exceptions.ErrorCode;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.exceptions.HttpIOExceptionWrapper;
import com.torderel.wallet.kits.core.error.WalletException;

import java.io.IOException;
import java.net.ConnectException;

/**
 * 请求发生异常时的回调
 */

public class ReqFailedConsumer implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable throwable) throws Exception {
        // Order matters: ConnectException is tested before the general IOException branch, and MalformedJsonException
        // is tested before HttpIOExceptionWrapper.
        if (throwable instanceof retrofit2.HttpException) {
            // A retrofit2.HttpException carries the reply status, which becomes the code; for
            // example, 500 gives code "500" with the HTTP kind.
            onNetWorkException(new HttpException(WalletException.ErrorType.HTTP, String.valueOf(((retrofit2.HttpException) throwable).code()), throwable.getMessage()));
        } else if (throwable instanceof ConnectException) {
            // This branch only sees a ConnectException that did not pass through
            // ExceptionInterceptor, because that interceptor wraps every IOException.
            onNetWorkException(new HttpException(WalletException.ErrorType.NETWORK, ErrorCode.CODE_CONNECTION_EXCEPTION, throwable.getMessage()));
        } else if (throwable instanceof IOException) {
            // MalformedJsonException is an IOException subtype, so it is tested inside this
            // branch.
            if (throwable instanceof MalformedJsonException) {
                onNetWorkException(new HttpException(WalletException.ErrorType.CONVERSION, ErrorCode.CODE_JSON_PARSE, throwable.getMessage()));
            } else if (throwable instanceof HttpIOExceptionWrapper) {
                // An OkHttp connection failure arrives here, because ExceptionInterceptor has
                // wrapped it. The wrapper's message starts with the request URL.
                onNetWorkException(new HttpException(WalletException.ErrorType.NETWORK, ErrorCode.CODE_IO_EXCEPTION, throwable.getMessage()));
            } else {
                onNetWorkException(new HttpException(WalletException.ErrorType.NETWORK, ErrorCode.CODE_CONNECTION_EXCEPTION, throwable.getMessage()));
            }
        } else if (throwable instanceof HttpException && ((HttpException) throwable).getKind() == WalletException.ErrorType.BUSINESS) {
            // An HttpException of any kind other than BUSINESS falls through to
            // onUnExpectedException.
            onBusinessFailed((HttpException) throwable);
        } else {
            // Runtime failures such as Gson's JsonSyntaxException are not IOExceptions, so they
            // end up here.
            onUnExpectedException(throwable);
        }
    }

    /**
     * 当连接间发生异常时的回调
     */
    public void onNetWorkException(HttpException httpException) {
        // The default only logs the raw message; getLocalizedMessage on the same exception gives
        // the user-facing text.
        logging.core.api.Logger.e("onNetWorkException:" + httpException.getMessage());
    }

    /**
     * 当响应数据异常（意思是没达到预期）时的回调
     */
    public void onBusinessFailed(HttpException httpException) {
        // The message here is the server's errorDesc, copied by whichever converter threw the
        // exception.
        logging.core.api.Logger.e("onBusinessFailed:" + httpException.getMessage());
    }

    /**
     * 当发生了不可预期的异常时的回调
     */
    public void onUnExpectedException(Throwable throwable) {
        logging.core.api.Logger.e("onUnExpectedException:" + throwable.getMessage());
    }
}
