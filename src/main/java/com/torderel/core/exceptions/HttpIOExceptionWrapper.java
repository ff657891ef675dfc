/*
 * An IOException that records the request URL next to the original failure. HttpClient's
 * ExceptionInterceptor throws it so that the message names the failing request.
 */
package com.torderel.core.exceptions;

import java.io.IOException;

/**
 * 封装IOException,以便访问时的url可以被捕获到
 */
public class HttpIOExceptionWrapper extends IOException {
    private String mUrl;
    private IOException mOriginIoException;

    public HttpIOExceptionWrapper(String url,IOException originIoException) {
        mUrl = url;
        mOriginIoException = originIoException;
    }


    public String getUrl() {
        return mUrl;
    }

    public IOException getOriginIoException() {
        return mOriginIoException;
    }


    @Override
    public String getMessage() {
        // The URL comes first on its own line. Without an original exception it falls back to this
        // exception's own message, which the constructor leaves unset, so the text ends in null.
        return mUrl + "\n" + (mOriginIoException != null ? mOriginIoException.getMessage() : super.getMessage());
    }
}
