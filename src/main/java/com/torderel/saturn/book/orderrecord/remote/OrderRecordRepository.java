/*
 * Exposes the order-record calls through a single OrderRecordApiClient, which it creates in its
 * constructor and keeps for its lifetime. Every method passes its arguments straight to the client
 * method of the same name and returns that Observable. It adds no caching, retry, threading or
 * conversion.
 */
package com.torderel.saturn.book.orderrecord.remote;

import io.reactivex.Observable;

import com.torderel.saturn.book.io.model.CheckSheetSendResponse;
import com.torderel.saturn.book.io.model.NewOrderDetailResponse;
import com.torderel.saturn.book.io.model.OrderDetailResponse;
import com.torderel.saturn.book.io.model.ResourceListResponse;
import com.torderel.saturn.book.io.model.SettlementDetailResponse;
import com.torderel.saturn.book.io.model.StoreNameListResponse;
import com.torderel.saturn.book.io.model.TradingDataDetailResponse;
import com.torderel.saturn.book.io.model.TransactionRecord;

import java.util.List;
import java.util.Map;

public class OrderRecordRepository {

    /**
     * Final and assigned once, so all calls made through one repository share the same client.
     */
    private final OrderRecordApiClient apiClient;

    public OrderRecordRepository() {
        apiClient = new OrderRecordApiClient();
    }

    public Observable<TransactionRecord> fetchOrderRecords(Map<String, Object> param) {
        // Returns the client's Observable unchanged; subscribing and scheduling are left to the
        // caller.
        return apiClient.fetchOrderRecords(param);
    }

    public Observable<NewOrderDetailResponse> fetchOrderRecordDetail(Map<String, Object> param) {
        // Unlike most calls here, this result has not passed through DataFormatConverterUtil.map
        // in the client.
        return apiClient.fetchOrderRecordDetail(param);
    }

    public Observable<TradingDataDetailResponse> fetchSalesSlip(String tradeNo) {
          // The client, not this method, wraps the trade number into a request map.
          return apiClient.fetchSalesSlip(tradeNo);
    }

    /**
     * Delegates to addRemark, which sends the string under the key "username".
     */
    public Observable<OrderDetailResponse> addRemark(String body) {
        return apiClient.addRemark(body);
    }

    public Observable<List<ResourceListResponse>> fetchResourceList(Map<String,Object> body) {
        // Emits a List of ResourceListResponse rather than a single response object.
        return apiClient.fetchResourceList(body);
    }

    public Observable<TransactionRecord> queryRecordByOrderNo(Map<String,Object> param) {
        // Returns the same TransactionRecord type as fetchOrderRecords.
        return apiClient.queryRecordByOrderNo(param);
    }

    public Observable<SettlementDetailResponse> querySettlementDetail(Map<String,String> param) {
        // The String-valued map is passed through unchanged.
        return apiClient.querySettlementDetail(param);
    }

    /**
     * Delegates to fetchStoreList. The Object-valued map is passed through as given.
     */
    public Observable<StoreNameListResponse> fetchStoreList(Map<String, Object> param) {
        return apiClient.fetchStoreList(param);
    }

    /**
     * Delegates to sendCheckSheet with the body map unchanged.
     */
    public Observable<CheckSheetSendResponse> sendCheckSheet(Map<String,String> body) {
        return apiClient.sendCheckSheet(body);
    }
}
