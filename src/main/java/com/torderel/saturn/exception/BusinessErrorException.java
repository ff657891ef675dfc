/*
 * Business-type WalletException built from a message alone, always tagged with
 * ErrorCode.CODE_NEDDENT_REQUEST_LATEST_VERSION.
 */
package com.torderel.saturn.exception;

import com.torderel.core.exceptions.ErrorCode;
import com.torderel.wallet.kits.core.error.WalletException;

public class BusinessErrorException extends WalletException {


    public BusinessErrorException(String message) {
        super(ErrorType.BUSINESS, ErrorCode.CODE_NEDDENT_REQUEST_LATEST_VERSION, message);
    }
}
