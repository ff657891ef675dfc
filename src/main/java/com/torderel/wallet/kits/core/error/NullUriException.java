/*
 * Raised by ModuleRequest.createRequest when the uri string is empty, typed UNEXPECTED.
 */
package com.torderel.wallet.kits.core.error;

/**
 * 空的uri拦截异常
 */
public class NullUriException extends WalletException {

    public NullUriException() {
        super(ErrorType.UNEXPECTED, "", "uri is null");
    }
}
