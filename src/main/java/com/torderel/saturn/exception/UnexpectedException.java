/*
 * Thin BaseException subclass that passes the caller's kind, code and message through unchanged.
 */
package com.torderel.saturn.exception;

import com.torderel.wallet.kits.core.exception.BaseException;

/**
 * Exception for unexpected system error
 */
public class UnexpectedException extends BaseException {
    public UnexpectedException(Kind kind, String code, String message) {
        super(kind, code, message);
    }
}
