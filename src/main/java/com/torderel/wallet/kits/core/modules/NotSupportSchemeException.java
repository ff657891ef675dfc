/*
 * Reports that a module cannot handle a host, with kind UNEXPECTED, an empty code and the message
 * "<module> module : not support <host>!".
 */
package com.torderel.wallet.kits.core.modules;

import com.torderel.wallet.kits.core.exception.BaseException;

/**
 * 不支持的uri异常
 */
@Deprecated
public class NotSupportSchemeException extends BaseException{

    public NotSupportSchemeException(String moduleName, String hostName) {
        super(Kind.UNEXPECTED, "", moduleName + " module : not support " + hostName + "!");

    }
}
