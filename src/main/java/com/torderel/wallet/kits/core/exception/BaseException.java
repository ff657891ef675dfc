/*
 * An unchecked error carrying a Kind, a code string and a message; its five kinds have the same
 * names as those of WalletException.ErrorType.
 */
package com.torderel.wallet.kits.core.exception;

/**
 * The error of the older module API: a kind, a code and a message.
 */
public class BaseException extends RuntimeException {

    public enum Kind {
        BUSINESS, NETWORK, HTTP, CONVERSION, UNEXPECTED
    }

    private final Kind kind;
    private final String code;

    /**
     * The fields are final, so kind and code stay as given.
     */
    public BaseException(Kind kind, String code, String message) {
        super(message);
        this.kind = kind;
        this.code = code;
    }

    public Kind getKind() {
        return kind;
    }

    public String getCode() {
        return code;
    }
}
