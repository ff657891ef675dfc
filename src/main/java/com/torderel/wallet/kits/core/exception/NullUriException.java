/*
 * Signals an unexpected null URI, with an empty code and the message "uri is null".
 */
package com.torderel.wallet.kits.core.exception;

public class NullUriException extends BaseException{

    public NullUriException() {
        super(Kind.UNEXPECTED, "", "uri is null");
    }
}
