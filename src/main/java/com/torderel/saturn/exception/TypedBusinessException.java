/*
 * WalletException subclass that passes any error type, code and message straight through to its
 * parent.
 */
package com.torderel.saturn.exception;

import com.torderel.wallet.kits.core.error.WalletException;

public class TypedBusinessException extends WalletException {

    public TypedBusinessException(ErrorType type, String code, String message) {
        super(type, code, message);
    }
}
