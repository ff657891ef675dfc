/*
 * Business-kind exception for a static resource package whose MD5 check failed, carrying the
 * expected and actual digests. getMessage puts both digests before the base message for logs,
 * while getLocalizedMessage always returns one fixed Chinese text asking the user to retry later.
 */
package com.torderel.saturn.exception;

import com.torderel.core.exceptions.ErrorCode;
import com.torderel.wallet.kits.core.exception.BaseException;

/**
 * 静态资源包Md5校验失败时的异常
 */
public class Md5VerifyFailedException extends BaseException {

    /**
     * 期望的MD5
     */
    private String mExpectMd5;
    /**
     * 实际的MD5
     */
    private String mActualMd5;

    public Md5VerifyFailedException(String expectMd5, String actualMd5,String message) {
        super(Kind.BUSINESS, ErrorCode.CODE_PARAM_MD5_VERIFY_ERROR, message);
        mActualMd5 = actualMd5;
        mExpectMd5 = expectMd5;
    }

    @Override
    public String getMessage() {
        // For expect "a", actual "b" and message "m" this returns "expect Md5:a actMd5:b ,m".
        return "expect Md5:" +
                mExpectMd5 +
                " actMd5:" +
                mActualMd5 +
                " ," + super.getMessage();
    }

    @Override
    public String getLocalizedMessage() {
        return "校验不通过，请稍候重试";
    }
}
