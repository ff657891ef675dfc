/*
 * WalletException for a failed MD5 check that keeps both digests. getMessage prefixes them to the
 * base message, while getLocalizedMessage always returns a fixed Chinese retry prompt without
 * them.
 */
package com.torderel.saturn.exception;

import com.torderel.core.exceptions.ErrorCode;
import com.torderel.wallet.kits.core.error.WalletException;

public class Md5MismatchException extends WalletException {

    /**
     * 实际计算得到的md5
     */
    private String actualMd5;

    /**
     * 期望的md5
     */
    private String expectedMd5;

    public Md5MismatchException(String expectedMd5, String actualMd5, String message) {
        super(ErrorType.BUSINESS, ErrorCode.CODE_PARAM_MD5_VERIFY_ERROR, message);
        this.actualMd5 = actualMd5;
        this.expectedMd5 = expectedMd5;
    }

    @Override
    public String getMessage() {
        // For example, expected "a1" and actual "b2" give "expect Md5:a1 actMd5:b2 ," followed by
        // the base message.
        return "expect Md5:" + this.expectedMd5 + " actMd5:" + this.actualMd5 + " ," + super.getMessage();
    }

    @Override
    public String getLocalizedMessage() {
        return "校验不通过，请稍候重试";
    }
}
