package com.torderel.payment.io;

import b.a.n;

import com.torderel.payment.io.model.PaymentTypeResponse;
import com.torderel.payment.io.model.ScanCodePayResponse;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service whose paths are relative, so they resolve against the base URL of the instance
 * that creates it.
 */
public interface PaymentApiStore {
    @POST("basicData/getPaymentMethod.json")
    n<PaymentTypeResponse> getPaymentMethod(@Body Map map);

    @POST("sdk-nocard/unitedTrade/pay.json")
    n<ScanCodePayResponse> scanTrade(@Body Map map);

    //请求订单状态查询
    @POST("sdk-query/unitedTrade/queryTradeStatus.json")
    n<ScanCodePayResponse> queryTradeStatus(@Body Map map);
}
