/*
 * Implements the order-record repository by forwarding each call to the handler built by
 * TordeRelRequest.create. Some methods pass the caller's parameter map through unchanged; revoke,
 * getSalesSlip, haveQuestion and addRemark build a one-entry map from a trade number. Every method
 * except getOrderDetail passes the handler's Observable through DataFormatConverterUtil.map before
 * returning it. The class holds no fields, so its methods share no state and need no call order.
 */
package com.torderel.saturn.book.orderrecord.remote;

import com.torderel.core.io.DataFormatConverterUtil;
import com.torderel.core.io.TordeRelRequest;
import com.torderel.saturn.book.io.AccountBookHandler;
import com.torderel.saturn.book.io.model.NewOrderDetailResponse;
import com.torderel.saturn.book.io.model.OrderDetailResponse;
import com.torderel.saturn.book.io.model.ResourceListResponse;
import com.torderel.saturn.book.io.model.SettlementDetailResponse;
import com.torderel.saturn.book.io.model.TradingDataDetailResponse;
import com.torderel.saturn.book.io.model.TransactionRecord;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds each request on a fresh AccountBookHandler from TordeRelRequest.create and hands back the
 * Observable without subscribing to it.
 */
public class OrderRemoteImpl implements OrderRemoteRepository {
    @Override
    public Observable<TransactionRecord> getOrderRecordList(Map paramsMap) {
        return DataFormatConverterUtil.map(TordeRelRequest.create(AccountBookHandler.class).getOrderRecordList(paramsMap));
    }
    @Override
    public Observable<NewOrderDetailResponse> getOrderDetail(Map paramsMap) {
        // No DataFormatConverterUtil.map here, so the handler's getOrderRecordDetail must itself
        // return Observable<NewOrderDetailResponse> for this to compile.
        return TordeRelRequest.create(AccountBookHandler.class).getOrderRecordDetail(paramsMap);
    }

    @Override
    public Observable<OrderDetailResponse> revoke(String tradeNo) {
        Map<String, String> paramsMap = new HashMap<>();
        // The trade number is sent under the key "username"; the request map holds only this
        // entry.
        paramsMap.put("username", tradeNo);
        return DataFormatConverterUtil.map(TordeRelRequest.create(AccountBookHandler.class).revoke(paramsMap));
    }

    @Override
    public Observable<TradingDataDetailResponse> getSalesSlip(String tradeNo) {
        // Unlike revoke, the map is Object-valued and the trade number goes under the key
        // "tradeNo".
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("tradeNo", tradeNo);
        return DataFormatConverterUtil.map(TordeRelRequest.create(AccountBookHandler.class).getSalesSlip(paramsMap));
    }

    @Override
    public Observable<OrderDetailResponse> haveQuestion(String tradeNo) {
        // Same single "username" entry as revoke, but sent through the handler's haveQuestion
        // call.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("username", tradeNo);
        return DataFormatConverterUtil.map(TordeRelRequest.create(AccountBookHandler.class).haveQuestion(paramsMap));

    }

    @Override
    public Observable<OrderDetailResponse> addRemark(String tradeNo) {
        // Same single "username" entry as revoke and haveQuestion, sent through addRemark.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("username", tradeNo);
        return DataFormatConverterUtil.map(TordeRelRequest.create(AccountBookHandler.class).addRemark(paramsMap));
    }

    @Override
    public Observable<List<ResourceListResponse>> getResourceList(Map paramsMap) {
        // The converted result is a whole list of resources in one emission, not one emission per
        // resource.
        return DataFormatConverterUtil.map(TordeRelRequest.create(AccountBookHandler.class).getResourceList(paramsMap));
    }
    @Override
    public Observable<TransactionRecord> queryOrderNo(Map paramsMap) {
        // Delegates to the handler's queryByOrderNo and yields the same TransactionRecord type as
        // getOrderRecordList.
        return DataFormatConverterUtil.map(TordeRelRequest.create(AccountBookHandler.class).queryByOrderNo(paramsMap));
    }
    @Override
    public Observable<SettlementDetailResponse> querySettlementParticular(Map paramsMap) {
        // querySettlementParticular and getWrongOrderDetail both yield SettlementDetailResponse
        // but go through different handler calls.
        return DataFormatConverterUtil.map(TordeRelRequest.create(AccountBookHandler.class).querySettlementParticular(paramsMap));
    }
    @Override
    public Observable<SettlementDetailResponse> getWrongOrderDetail(Map paramsMap) {
        return DataFormatConverterUtil.map(TordeRelRequest.create(AccountBookHandler.class).getWrongOrderDetail(paramsMap));
    }
}
