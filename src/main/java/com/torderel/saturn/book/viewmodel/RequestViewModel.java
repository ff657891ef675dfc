/*
 * Gives screens in the order-record and account-book features one entry point for their backend
 * queries and order actions. Each public method packs its arguments into a key/value map and takes
 * an RxJava stream from either the shared OrderDataSource or a fresh AccountBookHandler. The
 * methods show a "loading" dialog on subscribe, dismiss it when the stream finishes, and switch to
 * the Android main thread before delivering results. Results and errors go to the UI action passed
 * in by the caller. Methods hold no state between calls apart from the data source, so they can be
 * called in any order and repeatedly.
 */
package com.torderel.saturn.book.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.torderel.core.io.TordeRelRequest;
import com.torderel.core.io.ReqSucConsumer;
import com.torderel.core.io.PlainReqSucConsumer;
import com.torderel.saturn.book.io.AccountBookHandler;
import com.torderel.saturn.book.io.model.BizBillDetailResponse;
import com.torderel.saturn.book.io.model.NewOrderDetailResponse;
import com.torderel.saturn.book.io.model.OrderDetailResponse;
import com.torderel.saturn.book.io.model.ResourceListResponse;
import com.torderel.saturn.book.io.model.SettlementDetailResponse;
import com.torderel.saturn.book.io.model.SettlementQueryResponse;
import com.torderel.saturn.book.io.model.SettlementWrongResponse;
import com.torderel.saturn.book.io.model.TradingDataDetailResponse;
import com.torderel.saturn.book.io.model.TransactionRecord;
import com.torderel.saturn.book.orderrecord.OrderDataSource;
import com.torderel.saturn.book.orderrecord.uiaction.OrderDetailUiAction;
import com.torderel.saturn.book.uiaction.BaseBookUiAction;
import com.torderel.saturn.book.uiaction.UiAction;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestViewModel {
    /**
     * Created once per view model and used by every order-record query and order action, and by
     * the settlement detail query; the other account-book queries do not use it.
     */
    private final OrderDataSource mOrderDataSource;

    /**
     * Each instance owns its own OrderDataSource. The settlement and bill queries instead create
     * an AccountBookHandler through TordeRelRequest on every call.
     */
    public RequestViewModel() {
        mOrderDataSource = new OrderDataSource();
    }

    public void getOrderRecordList(String tradeBeginDay,
                                   String tradeEndDay,
                                   String storeNo,
                                   String employeeId,
                                   String boxSN,
                                   String orderResource,
                                   String orderStatus,
                                   String orderType,
                                   String payChannel,
                                   Integer page,
                                   Integer rows,
                                   BaseBookUiAction<TransactionRecord> uiAction) {
        // The map is typed Object so that page and rows keep their Integer type, unlike the
        // settlement queries, which stringify them. Several keys differ from the parameter names:
        // storeNo becomes mchtNo, orderResource becomes paymentMethod, orderType becomes bizType
        // and payChannel becomes settleType. HashMap accepts null values, so an unset filter is
        // still sent as a key with a null value rather than left out.
        Map<String, Object> req = new HashMap<>();
        req.put("startTime", tradeBeginDay);
        req.put("endTime", tradeEndDay);
        req.put("mchtNo", storeNo);
        req.put("userId", employeeId);
        req.put("boxSn", boxSN);
        req.put("paymentMethod", orderResource);
        req.put("tradeStatus", orderStatus);
        req.put("bizType", orderType);
        req.put("settleType", payChannel);
        req.put("page", page);
        req.put("rows", rows);
        // doOnSubscribe and doFinally sit above observeOn, so observeOn does not move them to the
        // main thread. The show call runs on the thread that subscribes, here the caller's thread.
        // Only the success and error callbacks below observeOn are delivered on the main thread.
        mOrderDataSource.getOrderRecordList(req)
                .doOnSubscribe(disposable -> uiAction.showProgressDialog("loading"))
                .doFinally(uiAction::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<TransactionRecord>() {
                    @Override
                    public void success(TransactionRecord transactionRecord) {
                        // uiAction is also given as the second subscribe argument, so the same
                        // object receives either the record or the Throwable, and the screen
                        // handles both outcomes.
                        uiAction.onSuccess(transactionRecord);
                    }
                }, uiAction);
    }

    /**
     * Looks up one order by its trade number, using the same page and rows paging as the list
     * query. The key is tradeNo, whereas the detail and action methods send the order id under
     * traceNo.
     */
    public void queryByOrderNo(String orderId, Integer page, Integer rows, BaseBookUiAction<TransactionRecord> uiAction) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("tradeNo", orderId);
        maps.put("page", page);
        maps.put("rows", rows);
        mOrderDataSource.queryOrderNo(maps)
                .doOnSubscribe(disposable -> uiAction.showProgressDialog("loading"))
                .doFinally(uiAction::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<TransactionRecord>() {
                    @Override
                    public void success(TransactionRecord transactionRecord) {
                        uiAction.onSuccess(transactionRecord);
                    }
                }, uiAction);
    }

    /**
     * Unlike the order action methods below, the store number here is sent under the key storeNo
     * rather than mchtNo.
     */
    public void getOrderDetail(String orderId, String tradeDay, String storeNo, BaseBookUiAction<NewOrderDetailResponse> uiAction) {
        Map<String, String> maps = new HashMap<>();
        maps.put("traceNo", orderId);
        maps.put("tradeDay", tradeDay);
        maps.put("storeNo", storeNo);
        mOrderDataSource.getOrderDetail(maps)
                .doOnSubscribe(disposable -> uiAction.showProgressDialog("loading"))
                .doFinally(uiAction::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<NewOrderDetailResponse>() {
                    @Override
                    public void success(NewOrderDetailResponse orderDetailResponse) {
                        uiAction.onSuccess(orderDetailResponse);
                    }
                }, uiAction);
    }

    /**
     * The channel argument is sent as resourceCode, and the whole list is passed to onSuccess in
     * one call.
     */
    public void getResourceList(String channel, BaseBookUiAction<List<ResourceListResponse>> uiAction) {
        Map<String, String> maps = new HashMap<>();
        maps.put("resourceCode", channel);
        mOrderDataSource.getResourceList(maps)
                .doOnSubscribe(disposable -> uiAction.showProgressDialog("loading"))
                .doFinally(uiAction::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<List<ResourceListResponse>>() {
                    @Override
                    public void success(List<ResourceListResponse> resourceListResponses) {
                        uiAction.onSuccess(resourceListResponses);
                    }
                }, uiAction);
    }

    /**
     * Takes the broader UiAction type, so the result can only reach the screen if the caller is an
     * OrderDetailUiAction.
     */
    public void revoke(String orderId, String tradeDay, String storeNo, UiAction uiAction) {
        Map<String, String> maps = new HashMap<>();
        maps.put("traceNo", orderId);
        maps.put("tradeDay", tradeDay);
        maps.put("mchtNo", storeNo);
        mOrderDataSource.revoke("df")
                .doOnSubscribe(disposable -> uiAction.showProgressDialog("loading"))
                .doFinally(uiAction::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<OrderDetailResponse>() {
                    @Override
                    public void success(OrderDetailResponse orderDetailResponse) {
                        // For any other UiAction a successful call has no visible effect beyond
                        // the dialog being dismissed. Errors, by contrast, reach any UiAction as a
                        // toast built from the throwable's localized message.
                        if (uiAction instanceof OrderDetailUiAction){
                            ((OrderDetailUiAction) uiAction).revokeSuccess(orderDetailResponse);
                        }
                    }
                }, throwable -> uiAction.displayToast(throwable.getLocalizedMessage()));
    }

    /**
     * On success this shows a toast instead of handing the response to the screen; the response
     * object is not read.
     */
    public void addRemark(String orderId, String tradeDay, String storeNo, UiAction uiAction) {
        Map<String, String> maps = new HashMap<>();
        maps.put("traceNo", orderId);
        maps.put("tradeDay", tradeDay);
        maps.put("mchtNo", storeNo);
        mOrderDataSource.addRemark("df")
                .doOnSubscribe(disposable -> uiAction.showProgressDialog("loading"))
                .doFinally(uiAction::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<OrderDetailResponse>() {
                    @Override
                    public void success(OrderDetailResponse orderDetailResponse) {
                        uiAction.displayToast(1);
                    }
                }, throwable -> uiAction.displayToast(throwable.getLocalizedMessage()));
    }

    /**
     * Passes the order id straight to the data source as a single argument, with no request map.
     */
    public void getSalesSlip(String orderId, BaseBookUiAction<TradingDataDetailResponse> uiAction) {
        mOrderDataSource.getSalesSlip(orderId)
                .doOnSubscribe(disposable -> uiAction.showProgressDialog("loading"))
                .doFinally(uiAction::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<TradingDataDetailResponse>() {
                    @Override
                    public void success(TradingDataDetailResponse tradingDataDetailResponse) {
                        uiAction.onSuccess(tradingDataDetailResponse);
                    }
                }, uiAction);
    }

    /**
     * Follows the same pattern as revoke, but forwards the response to sendQuestionSuccess. The
     * callback only fires when uiAction is an OrderDetailUiAction; failures become a toast.
     */
    public void haveQuestionWithOrder(String orderId, String tradeDay, String storeNo, UiAction uiAction) {
        Map<String, String> maps = new HashMap<>();
        maps.put("traceNo", orderId);
        maps.put("tradeDay", tradeDay);
        maps.put("mchtNo", storeNo);
        mOrderDataSource.haveQuestion("df")
                .doOnSubscribe(disposable -> uiAction.showProgressDialog("loading"))
                .doFinally(uiAction::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<OrderDetailResponse>() {
                    @Override
                    public void success(OrderDetailResponse orderDetailResponse) {
                        if (uiAction instanceof OrderDetailUiAction){
                            ((OrderDetailUiAction) uiAction).sendQuestionSuccess(orderDetailResponse);
                        }
                    }
                }, throwable -> uiAction.displayToast(throwable.getLocalizedMessage()));
    }

    /**
     * 账户明细请求
     */
    public void queryBizBillDetail(@NonNull String startTime, @NonNull String endTime, String channel, BaseBookUiAction<BizBillDetailResponse> uiAction) {
        // The request map holds Strings only; startTime and endTime are always present.
        Map<String, String> req = new HashMap<>();
        req.put("startTime", startTime);
        req.put("endTime", endTime);
        // storeNo is added only for a non-null, non-empty channel, because TextUtils.isEmpty
        // treats null and "" alike. For example, channel "S01" gives three keys, while null or ""
        // gives just startTime and endTime.
        if (!TextUtils.isEmpty(channel)) {
            req.put("storeNo", channel);
        }

        // A new AccountBookHandler is created through TordeRelRequest on every call, rather than
        // using the instance's OrderDataSource.
        TordeRelRequest.create(AccountBookHandler.class)
                .queryBizBillDetail(req)
                .doOnSubscribe(disposable -> uiAction.showProgressDialog("loading"))
                .doFinally(uiAction::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<BizBillDetailResponse>() {
                    @Override
                    public void success(BizBillDetailResponse bizBillDetailResponse) {
                        uiAction.onSuccess(bizBillDetailResponse);
                    }
                }, uiAction);
    }


    /**
     * 清算查询
     */
    public void querySettlement(@NonNull String startDate, @NonNull String endDate, int page, int rows, BaseBookUiAction<SettlementQueryResponse.Result> uiAction) {
        // page and rows are converted to Strings to fit the map type; page 2 with rows 20 is sent
        // as "2" and "20".
        Map<String, String> req = new HashMap<>();
        req.put("startDay", startDate);
        req.put("endDay", endDate);
        req.put("page", String.valueOf(page));
        req.put("rows", String.valueOf(rows));

        // ReqSucConsumer takes two type parameters: the full SettlementQueryResponse the stream
        // emits, and its Result type, which is what success receives and passes to onSuccess.
        TordeRelRequest.create(AccountBookHandler.class)
                .querySettlement(req)
                .doOnSubscribe(disposable -> uiAction.showProgressDialog("loading"))
                .doFinally(uiAction::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqSucConsumer<SettlementQueryResponse, SettlementQueryResponse.Result>() {
                    @Override
                    public void success(SettlementQueryResponse.Result settlementQueryResult) {
                        uiAction.onSuccess(settlementQueryResult);
                    }
                }, uiAction);
    }

    /**
     * 清算差异
     */
    public void querySettlementDifference(@NonNull String settleNo,
                               @NonNull String settlementDay,
                               @NonNull String paymentMethod,
                               String differenceReason,
                               String processingResult,
                               int page,
                               int rows,
                               BaseBookUiAction<SettlementWrongResponse.Result> uiAction) {
        // All seven keys are always written. differenceReason and processingResult may be null and
        // are then stored as null values, while the other Strings are marked @NonNull.
        Map<String, String> req = new HashMap<>();
        req.put("settleNo", settleNo);
        req.put("settlementDay", settlementDay);
        req.put("paymentMethod", paymentMethod);
        req.put("differenceReason", differenceReason);
        req.put("processingResult", processingResult);
        req.put("page", String.valueOf(page));
        req.put("rows", String.valueOf(rows));

        // This chain has no doOnSubscribe or doFinally, so no loading dialog is shown or dismissed
        // for this query. Only the Result part of SettlementWrongResponse reaches success, and
        // errors still go to uiAction.
        TordeRelRequest.create(AccountBookHandler.class)
                .querySettlementDifference(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqSucConsumer<SettlementWrongResponse, SettlementWrongResponse.Result>() {
                    @Override
                    public void success(SettlementWrongResponse.Result settlementWrongResult) {
                        uiAction.onSuccess(settlementWrongResult);
                    }
                }, uiAction);
    }

    /**
     * 清算详情
     */
    public void querySettlementParticular(@NonNull String startDay,
                               @NonNull String endDay,
                               int page,
                               int rows,
                               BaseBookUiAction<SettlementDetailResponse> uiAction) {
        // Uses the same startDay, endDay, page and rows keys as querySettlement, with page and
        // rows stringified the same way.
        Map<String, String> req = new HashMap<>();
        req.put("startDay", startDay);
        req.put("endDay", endDay);
        req.put("page", String.valueOf(page));
        req.put("rows", String.valueOf(rows));
        // Unlike the other settlement queries, this one goes through the shared OrderDataSource
        // rather than a new AccountBookHandler. success receives the whole
        // SettlementDetailResponse instead of an inner Result.
        mOrderDataSource.querySettlementParticular(req)
                .doOnSubscribe(disposable -> uiAction.showProgressDialog("loading"))
                .doFinally(uiAction::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlainReqSucConsumer<SettlementDetailResponse>() {
                    @Override
                    public void success(SettlementDetailResponse settlementDetailResponse) {
                        uiAction.onSuccess(settlementDetailResponse);
                    }
                }, uiAction);
    }
}
