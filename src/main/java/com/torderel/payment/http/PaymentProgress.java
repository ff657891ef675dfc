/*
 * Holds one progress report: bytes read so far, the declared body length (-1 when unknown), and
 * whether the end was reached.
 */
package com.torderel.payment.http;

/**
 * 类描述：文件上传or下载时候回调出去
 */
public class PaymentProgress {
    public final long current;
    public final long total;
    public final boolean isDone;

    public PaymentProgress(long current, long total, boolean isDone) {
        this.current = current;
        this.total = total;
        this.isDone = isDone;
    }
}
