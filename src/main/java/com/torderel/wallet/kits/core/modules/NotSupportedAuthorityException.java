/*
 * Narrower type for unsupported authorities that reuses the parent's message format unchanged.
 */
package com.torderel.wallet.kits.core.modules;

/**
 * 不支持的uri异常
 */
public class NotSupportedAuthorityException extends NotSupportSchemeException {

    public NotSupportedAuthorityException(String moduleName, String hostName) {
        super(moduleName, hostName);
    }
}
