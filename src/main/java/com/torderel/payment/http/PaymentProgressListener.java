/*
 * Receives a PaymentProgress on every read of a wrapped response body.
 */
package com.torderel.payment.http;

/**
 * 类描述：文件上传or下载时候回调出去
 */
public interface PaymentProgressListener {

    void update(PaymentProgress progress);

}
