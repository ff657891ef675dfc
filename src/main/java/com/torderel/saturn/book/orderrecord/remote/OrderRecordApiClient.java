/*
 * Wraps the AccountBookHandler endpoints in methods that each return an RxJava Observable. Eight
 * of the nine methods pass the handler's Observable through DataFormatConverterUtil.map before
 * returning it. fetchOrderRecordDetail returns the handler's Observable directly. Map arguments
 * reach the handler as given, while fetchSalesSlip and addRemark each wrap their single string
 * into a new one-entry map.
 */
package com.torderel.saturn.book.orderrecord.remote;

import io.reactivex.Observable;

import com.torderel.core.io.DataFormatConverterUtil;
import com.torderel.core.io.TordeRelRequest;
import com.torderel.saturn.book.io.AccountBookHandler;
import com.torderel.saturn.book.io.model.CheckSheetSendResponse;
import com.torderel.saturn.book.io.model.NewOrderDetailResponse;
import com.torderel.saturn.book.io.model.OrderDetailResponse;
import com.torderel.saturn.book.io.model.ResourceListResponse;
import com.torderel.saturn.book.io.model.SettlementDetailResponse;
import com.torderel.saturn.book.io.model.StoreNameListResponse;
import com.torderel.saturn.book.io.model.TradingDataDetailResponse;
import com.torderel.saturn.book.io.model.TransactionRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every call builds a new AccountBookHandler through TordeRelRequest.create. No handler is kept
 * between calls.
 */
public class OrderRecordApiClient {

    public Observable<TransactionRecord> fetchOrderRecords(Map<String, Object> param) {
        // The converted result is a TransactionRecord, the type OrderRecordAdapter.setRecord
        // takes.
        return DataFormatConverterUtil.map(TordeRelRequest.create(AccountBookHandler.class).getOrderRecordList(param));
    }

    public Observable<NewOrderDetailResponse> fetchOrderRecordDetail(Map<String, Object> param) {
        // There is no DataFormatConverterUtil.map step here, so the emitted NewOrderDetailResponse
        // comes straight from the handler.
        return TordeRelRequest.create(AccountBookHandler.class).getOrderRecordDetail(param);
    }

    public Observable<TradingDataDetailResponse> fetchSalesSlip(String tradeNo) {
        // Each call builds a new map whose only entry is tradeNo; a null tradeNo is stored as a
        // null value.
        Map<String, String> params = new HashMap<>();
        params.put("tradeNo",tradeNo);
        return DataFormatConverterUtil.map(TordeRelRequest.create(AccountBookHandler.class).getSalesSlip(params));
    }

    public Observable<OrderDetailResponse> addRemark(String body) {
        // The body string becomes the only entry of a new map.
        Map<String, String> params = new HashMap<>();
        params.put("username",body);
        return DataFormatConverterUtil.map(TordeRelRequest.create(AccountBookHandler.class).addRemark(params));
    }

    public Observable<List<ResourceListResponse>> fetchResourceList(Map<String,Object> body) {
        // The converted response is a list of ResourceListResponse, not a single object.
        return DataFormatConverterUtil.map(TordeRelRequest.create(AccountBookHandler.class).getResourceList(body));
    }

    public Observable<TransactionRecord> queryRecordByOrderNo(Map<String,Object> param) {
        // Takes an Object-valued map like fetchOrderRecords and yields the same TransactionRecord
        // type.
        return DataFormatConverterUtil.map(TordeRelRequest.create(AccountBookHandler.class).queryByOrderNo(param));
    }

    public Observable<SettlementDetailResponse> querySettlementDetail(Map<String,String> param) {
        // This method and sendCheckSheet take String-valued maps and pass them on unchanged.
        return DataFormatConverterUtil.map(TordeRelRequest.create(AccountBookHandler.class).querySettlementParticular(param));
    }

    public Observable<StoreNameListResponse> fetchStoreList(Map<String, Object> param) {
        return DataFormatConverterUtil.map(TordeRelRequest.create(AccountBookHandler.class).fetchStoreList(param));
    }

    public Observable<CheckSheetSendResponse> sendCheckSheet(Map<String,String> body) {
        return DataFormatConverterUtil.map(TordeRelRequest.create(AccountBookHandler.class).sendCheckSheet(body));
    }
}
