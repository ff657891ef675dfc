/*
 * Shared stateless consumer for receipt upload responses: it casts each value to ResponseModel and
 * logs a fixed success text, or the model's errorDesc when isSuccess is false.
 */
package com.torderel.saturn;

import com.torderel.core.io.ResponseModel;

/**
 * 回执上传成功时记录结果
 */
final class ReceiptSuccessAction implements io.reactivex.functions.Consumer {
    private static final ReceiptSuccessAction INSTANCE = new ReceiptSuccessAction();
    private ReceiptSuccessAction() {
    }

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
        ResponseModel data = (ResponseModel) o;
        logging.core.api.Logger.d(data.isSuccess() ? "回执成功" : data.errorDesc);
    }
}
