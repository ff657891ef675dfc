/*
 * An unchecked error carrying an ErrorType, a code string and a message, which
 * UriDispatcherHandler passes to a request's callback.
 */
package com.torderel.wallet.kits.core.error;

/**
 * The error every module hands to its callback: a kind, a code and a message.
 */
public class WalletException extends RuntimeException {

    public enum ErrorType {
        BUSINESS, NETWORK, HTTP, CONVERSION, UNEXPECTED
    }

    private final ErrorType kind;
    private final String code;

    /**
     * The getters return kind and code exactly as given here.
     */
    public WalletException(ErrorType kind, String code, String message) {
        super(message);
        this.kind = kind;
        this.code = code;
    }

    public ErrorType getKind() {
        return kind;
    }

    public String getCode() {
        return code;
    }
}
