/*
 * Declares three POST endpoints of the payment backend as Retrofit methods: payment methods, scan
 * trade and trade status query. Each sends its map as the JSON body and emits the parsed response
 * as an RxJava Observable.
 */
package com.torderel.payment.io;

import io.reactivex.Observable;

import com.torderel.payment.io.model.PaymentTypeResponse;
import com.torderel.payment.io.model.ScanCodePayResponse;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PaymentApiStore {
    @POST("basicData/getPaymentMethod.json")
    Observable<PaymentTypeResponse> getPaymentMethod(@Body Map map);

    @POST("sdk-nocard/unitedTrade/pay.json")
    Observable<ScanCodePayResponse> scanTrade(@Body Map map);

    //请求订单状态查询
    @POST("sdk-query/unitedTrade/queryTradeStatus.json")
    Observable<ScanCodePayResponse> queryTradeStatus(@Body Map map);
}
