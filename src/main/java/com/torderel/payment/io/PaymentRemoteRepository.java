/*
 * Interface over the three payment requests, so that PaymentRequestManager works against it and
 * not a concrete client; each method takes an untyped map of request fields and returns an
 * Observable.
 */
package com.torderel.payment.io;

import io.reactivex.Observable;

import com.torderel.payment.io.model.PaymentTypeResponse;
import com.torderel.payment.io.model.ScanCodePayResponse;

import java.util.Map;

public interface PaymentRemoteRepository {

    Observable<PaymentTypeResponse> getPaymentMethod(Map map);

    Observable<ScanCodePayResponse> scanTrade(Map map);

    // 请求订单状态查询
    Observable<ScanCodePayResponse> queryTradeStatus(Map map);



}
