/*
 * An error carrying a kind, a code and a message. ReqFailedConsumer and the response converters
 * create it, and getLocalizedMessage turns the kind into user-facing Chinese text.
 */
package com.torderel.core.exceptions;

import com.torderel.wallet.kits.core.error.WalletException;

public class HttpException extends WalletException {

    public HttpException(ErrorType errorType, String code, String message) {
        super(errorType,code,message);
    }

    @Override
    public String toString() {
        return "Kind:" + getKind() + "\n" +
                "code:" + getCode() + "\n" +
                "message:" + getMessage();
    }


    @Override
    public String getLocalizedMessage() {
        // The fallback covers any kind without a case below; only BUSINESS shows the server's own
        // message unchanged.
        String msg = "未知异常:"+getMessage();
        switch (getKind()) {
            case NETWORK:
                msg = "网络异常，请稍后重试";
                break;
            case HTTP:
                // For the HTTP kind the code is the status from retrofit2.HttpException, so a 404
                // reply yields text ending in 404.
                msg = "网络异常，错误码：" + getCode();
                break;
            case BUSINESS:
                msg = getMessage();
                break;
            case CONVERSION:

                msg = "数据解析异常";

                break;
        }
        return msg;
    }
}
