package com.torderel.payment.api;

/**
 * Receives the outcome of a trade. PaymentApi forwards each event to the most recently registered
 * callback.
 */
public interface TradeCallback {
    /***
     * 	支付成功
     * @param resultParcelableMap
     */
    void tradeSuccess(ResultParcelableMap resultParcelableMap);

    /***
     * 	支付失败
     * @param errorCode
     * @param errorMsg
     * @param errorId
     */
    void tradeFailed(String errorCode, String errorMsg, String errorId);

    /**
     * 支付取消
     */
    void tradeCancel();

}
