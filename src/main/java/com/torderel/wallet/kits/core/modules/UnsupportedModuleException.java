/*
 * Error typed UNEXPECTED with an empty code and a message naming module and feature, for example
 * "pay module : not support scan!".
 */
package com.torderel.wallet.kits.core.modules;

import com.torderel.wallet.kits.core.error.WalletException;

/**
 * 不支持的module
 */
@Deprecated
public class UnsupportedModuleException extends WalletException {

    public UnsupportedModuleException(String module, String feature) {
        super(ErrorType.UNEXPECTED, "", module + " module : not support " + feature + "!");
    }
}
