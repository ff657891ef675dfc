package com.torderel.saturn.exception;

import com.torderel.wallet.kits.core.error.WalletException;

public class BusinessErrorException extends WalletException {


    public BusinessErrorException(String message) {
        super(ErrorType.BUSINESS, "200016", message);
    }
}
