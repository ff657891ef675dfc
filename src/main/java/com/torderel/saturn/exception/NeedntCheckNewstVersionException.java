/*
 * Business-kind exception using the error code for skipping the latest-version request; it carries
 * only a message.
 */
package com.torderel.saturn.exception;

import com.torderel.core.exceptions.ErrorCode;
import com.torderel.wallet.kits.core.exception.BaseException;

/**
 * 检查到无需检测更新的异常
 */
public class NeedntCheckNewstVersionException extends BaseException {

    public NeedntCheckNewstVersionException(String message) {
        super(Kind.BUSINESS, ErrorCode.CODE_NEDDENT_REQUEST_LATEST_VERSION, message);
    }
}
