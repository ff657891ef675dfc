/*
 * Declares the remote account-book calls as a Retrofit interface: each method POSTs its Map as the
 * request body and returns an RxJava Observable of the parsed reply. Callers build the parameter
 * map themselves, because the raw Map type checks neither keys nor value types at compile time. No
 * request is sent until the Observable is subscribed, and each subscription sends its own request.
 * Most paths are relative to the configured base URL, but paths that start with a slash are
 * resolved from the host root.
 */
package com.torderel.saturn.book.io;

import io.reactivex.Observable;

import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.book.io.model.BizBillDetailResponse;
import com.torderel.saturn.book.io.model.CheckSheetSendResponse;
import com.torderel.saturn.book.io.model.NewOrderDetailResponse;
import com.torderel.saturn.book.io.model.OrderDetailResponse;
import com.torderel.saturn.book.io.model.ResourceListResponse;
import com.torderel.saturn.book.io.model.SettlementDetailResponse;
import com.torderel.saturn.book.io.model.SettlementQueryResponse;
import com.torderel.saturn.book.io.model.SettlementWrongResponse;
import com.torderel.saturn.book.io.model.StoreNameListResponse;
import com.torderel.saturn.book.io.model.TradingDataDetailResponse;
import com.torderel.saturn.book.io.model.TransactionRecord;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Replies come in two shapes: some models carry their own resultCode and error fields, and others
 * arrive wrapped in ResponseModel, so where a caller reads success depends on the method.
 */
public interface AccountBookHandler {
    // 资产信息
    @POST("account-book/v1/bizbill.detail.json")
    Observable<BizBillDetailResponse> queryBizBillDetail(@Body Map pMap);

    // 资产信息 v2
    @POST("account-book/v2/bizbill.detail.json")
    Observable<BizBillDetailResponse> queryBizBillDetailV2(@Body Map pMap);

    // 记录
    @POST("account-book/v1/order.batchQueryPay.json")
    Observable<ResponseModel<TransactionRecord>> getOrderRecordList(@Body Map pMap);

    // 订单详情
    @POST("account-book/v1/order.detailPay.json")
    Observable<NewOrderDetailResponse> getOrderRecordDetail(@Body Map pMap);

    // 销售单
    @POST("account-book/v1/order.salesSlip.json")
    Observable<ResponseModel<TradingDataDetailResponse>> getSalesSlip(@Body Map pMap);

    // 清算 —— 清算汇总信息
    @POST("account-book/v1/settlement.query.json")
    Observable<SettlementQueryResponse> querySettlement(@Body Map pMap);

    // 清算 —— 清算查询明细信息
    @POST("account-book/v1/settlement.queryParticular.json")
    Observable<ResponseModel<SettlementDetailResponse>> querySettlementParticular(@Body Map pMap);

    // 清算 ——清算差错查询
    @POST("account-book/v1/settlement.queryDifference.json")
    Observable<SettlementWrongResponse> querySettlementDifference(@Body Map pMap);

    // 订单查询
    @POST("account-book/v1/order.queryPay.json")
    Observable<ResponseModel<TransactionRecord>> queryByOrderNo(@Body Map pMap);

    // 资源取数
    @POST("account-book/v1/resource.list.json")
    Observable<ResponseModel<List<ResourceListResponse>>> getResourceList(@Body Map pMap);

    // 发送核对单
    @POST("account-book/v1/settlement.sendChecking.json")
    Observable<ResponseModel<CheckSheetSendResponse>> sendCheckSheet(@Body Map pMap);
    //门店名称列表
    @POST("gooda/v1/store.pageQuery.json")
    Observable<ResponseModel<StoreNameListResponse>> fetchStoreList(@Body Map pMap);

    // 图片上传
    @POST("/api/gooda/v1/loadImage.json")
    Observable<ResponseModel<OrderDetailResponse>> addRemark(@Body Map pMap);

    /**
     * Unlike the other settlement calls, this path sits under gooda, and its paged reply reuses
     * the SettlementDetailResponse model.
     */
    @POST("gooda/v1/settlementDifference.json")
    Observable<ResponseModel<SettlementDetailResponse>> getWrongOrderDetail(@Body Map params);

    /**
     * This uses the same path and return type as addRemark and revoke, so the three calls differ
     * only in the map the caller passes.
     */
    @POST("/api/gooda/v1/loadImage.json")
    Observable<ResponseModel<OrderDetailResponse>> haveQuestion(@Body Map params);

    //撤销申请
    @POST("/api/gooda/v1/loadImage.json")
    Observable<ResponseModel<OrderDetailResponse>> revoke(@Body Map params);
}
