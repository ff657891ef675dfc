/*
 * Declares the remote order-record calls as Observables, so callers decide when a request runs by
 * subscribing. Methods taking a raw Map leave the parameter keys to the caller, while the String
 * overloads take only a trade number and build the request map themselves. OrderRemoteImpl fills
 * each call through the handler built by TordeRelRequest.create.
 */
package com.torderel.saturn.book.orderrecord.remote;

import com.torderel.saturn.book.io.model.NewOrderDetailResponse;
import com.torderel.saturn.book.io.model.OrderDetailResponse;
import com.torderel.saturn.book.io.model.ResourceListResponse;
import com.torderel.saturn.book.io.model.SettlementDetailResponse;
import com.torderel.saturn.book.io.model.TradingDataDetailResponse;
import com.torderel.saturn.book.io.model.TransactionRecord;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 订单详情接口
 */

public interface OrderRemoteRepository {
    /**
     * The raw Map type means key and value types are not checked at compile time.
     */
    Observable<TransactionRecord> getOrderRecordList(Map paramsMap);
    Observable<NewOrderDetailResponse> getOrderDetail(Map paramsMap);
    Observable<OrderDetailResponse> revoke(String tradeNo);
    Observable<TradingDataDetailResponse> getSalesSlip(String tradeNo);
    Observable<OrderDetailResponse> haveQuestion(String tradeNo);
    Observable<OrderDetailResponse> addRemark(String tradeNo);
    Observable<List<ResourceListResponse>> getResourceList(Map paramsMap);
    Observable<TransactionRecord> queryOrderNo(Map paramsMap);
    Observable<SettlementDetailResponse>  querySettlementParticular(Map paramsMap);
    Observable<SettlementDetailResponse>  getWrongOrderDetail(Map paramsMap);

}
