/*
 * Shared stateless consumer for failed receipt uploads: it logs a fixed message and ignores the
 * error it receives.
 */
package com.torderel.saturn;

/**
 * 回执上传失败时记录日志
 */
final class ReceiptErrorAction implements io.reactivex.functions.Consumer {
    private static final ReceiptErrorAction INSTANCE = new ReceiptErrorAction();
    private ReceiptErrorAction() {
    }

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        logging.core.api.Logger.d("回执失败");
    }
}
