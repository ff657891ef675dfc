package com.torderel.payment.io;

import b.a.n;

import com.torderel.payment.io.model.PaymentTypeResponse;
import com.torderel.payment.io.model.ScanCodePayResponse;

import java.util.Map;

/**
 * Remote source for payment calls; each method sends the raw map as the request body.
 */
public interface PaymentRemoteRepository {

    n<PaymentTypeResponse> getPaymentMethod(Map map);

    n<ScanCodePayResponse> scanTrade(Map map);

    // 请求订单状态查询
    n<ScanCodePayResponse> queryTradeStatus(Map map);



}
