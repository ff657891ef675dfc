/*
 * Wraps account-book network queries in RxJava chains that report back to a caller-supplied view
 * or callback. Each public method builds a request map (or passes a single id) and gets a reactive
 * stream from either the shared OrderRecordRepository or a fresh AccountBookHandler made by
 * TordeRelRequest. Most chains add a show-dialog hook on subscribe and a dismiss hook in
 * doFinally, then move delivery to the Android main thread. They subscribe with a success consumer
 * that forwards to onSuccess, while the callback itself is the error consumer. The methods return
 * void and keep no Disposable, so a started request can't be cancelled through this class.
 */
package com.torderel.saturn.book.repository;

import android.text.TextUtils;

import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.TordeRelRequest;
import com.torderel.core.io.ReqSucConsumer;
import com.torderel.core.io.PlainReqSucConsumer;
import com.torderel.saturn.book.callback.BookRequestCallback;
import com.torderel.saturn.book.callback.ProgressToastView;
import com.torderel.saturn.book.io.AccountBookHandler;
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
import com.torderel.saturn.book.orderrecord.remote.OrderRecordRepository;
import com.torderel.wallet.kits.core.error.WalletException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BookRepository {
    /**
     * Built once in the constructor and shared by every query except queryBizBills,
     * querySettlements and querySettlementDifferences, which each create an AccountBookHandler
     * through TordeRelRequest per call.
     */
    private final OrderRecordRepository repository;

    public BookRepository() {
        repository = new OrderRecordRepository();
    }

    /**
     * 获取交易记录信息
     *
     * @param startTime     起始时间
     * @param endTime       结束时间
     * @param storeNo       商户编号
     * @param userId        用户编号
     * @param boxSn         收款设备编号
     * @param paymentMethod 支付方式 00刷卡 01微信 02微信(慧收银) 03微信(好哒) 04微信(特约)
     *                      05支付宝 06支付宝(慧收银) 07支付宝(好哒) 08支付宝(特约) 09现金 10钱包信用 11钱包快捷 12钱包余额 13好哒白条
     *                      14代扣 15会员卡余额
     * @param tradeStatus   交易状态
     * @param bizType       交易类型
     * @param settleType    结算类型
     * @param page          当前页面
     * @param rows          每页展示
     * @param callback      回调
     */
    public void queryTransactions(String startTime, String endTime, String storeNo, String userId,
                                  String boxSn, String paymentMethod, String tradeStatus,
                                  String bizType, String settleType, Integer page, Integer rows,
                                  BookRequestCallback<TransactionRecord> callback) {
        // All eleven arguments go into the map as given. HashMap accepts nulls, so an unset filter
        // becomes a null-valued entry rather than being left out, unlike storeNo in queryBizBills;
        // page and rows stay boxed Integers.
        Map<String, Object> map = new HashMap<>();
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("storeNo", storeNo);
        map.put("userId", userId);
        map.put("boxSn", boxSn);
        map.put("paymentMethod", paymentMethod);
        map.put("tradeStatus", tradeStatus);
        map.put("bizType", bizType);
        map.put("settleType", settleType);
        map.put("page", page);
        map.put("rows", rows);
        // The dialog is shown when the chain is subscribed and dismissed in doFinally, which fires
        // on success, error or disposal alike. Both hooks sit above observeOn, so only the
        // consumers passed to subscribe are moved to the main thread; the dismiss action runs on
        // whatever thread the upstream ends on.
        repository
                .fetchOrderRecords(map)
                .doOnSubscribe(ShowLoadingSubscriber.create(callback))
                .doFinally(DismissFinallyAction.create(callback))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new PlainReqSucConsumer<TransactionRecord>() {
                            @Override
                            public void success(TransactionRecord transactionRecord) {
                                handleResponse(transactionRecord);
                            }

                            public void handleResponse(TransactionRecord response) {
                                callback.onSuccess(response);
                            }
                        },
                        callback);
    }

    /**
     * 获取交易记录信息 根据流水号
     *
     * @param tradeNo  流水号
     * @param page     当前页面
     * @param rows     每页展示
     * @param callback 回调
     */
    public void queryTransactionDetail(String tradeNo, Integer page, Integer rows,
                                       BookRequestCallback<TransactionRecord> callback) {
        // Only the trade number and paging are sent, through queryRecordByOrderNo; the subscribe
        // hook here is RecordConsumer rather than the ShowLoadingSubscriber used by
        // queryTransactions.
        Map<String, Object> map = new HashMap<>();
        map.put("tradeNo", tradeNo);
        map.put("page", page);
        map.put("rows", rows);
        repository
                .queryRecordByOrderNo(map)
                .doOnSubscribe(RecordConsumer.create(callback))
                .doFinally(DismissDialogAction.create(callback))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new PlainReqSucConsumer<TransactionRecord>() {
                            @Override
                            public void success(TransactionRecord transactionRecord) {
                                handleResponse(transactionRecord);
                            }

                            public void handleResponse(TransactionRecord response) {
                                callback.onSuccess(response);
                            }
                        },
                        callback);
    }

    /**
     * 获取交易记录信息 查看详情
     *
     * @param traceNo  流水号
     * @param tradeDay 交易日期
     * @param storeNo  商户编号
     * @param callback 回调
     */
    public void queryNewOrderDetail(String traceNo, String tradeDay, String storeNo,
                                    final BookRequestCallback<NewOrderDetailResponse> callback) {
        // The three keys pick out one order by trace number, trade day and store, so there is no
        // paging and fetchOrderRecordDetail yields a single NewOrderDetailResponse.
        Map<String, Object> map = new HashMap<>();
        map.put("traceNo", traceNo);
        map.put("tradeDay", tradeDay);
        map.put("storeNo", storeNo);
        repository
                .fetchOrderRecordDetail(map)
                .doOnSubscribe(QueryConsumer.create(callback))
                .doFinally(DismissDialogAction.create(callback))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new PlainReqSucConsumer<NewOrderDetailResponse>() {
                            @Override
                            public void success(NewOrderDetailResponse response) {
                                handleResponse(response);
                            }

                            public void handleResponse(NewOrderDetailResponse response) {
                                // Arriving at success is not enough: only resultCode "1" reaches
                                // onSuccess. TextUtils.equals is null-safe, so a response with no
                                // resultCode goes to the else branch instead of failing on a null
                                // comparison.
                                if (TextUtils.equals("1", response.resultCode)) {
                                    callback.onSuccess(response);
                                } else {
                                    // Any other result code is turned into a BUSINESS
                                    // HttpException carrying the server's errorCode and errorDesc.
                                    // In that case onSuccess is never called for this response.
                                    throw new HttpException(
                                            WalletException.ErrorType.BUSINESS,
                                            response.errorCode,
                                            response.errorDesc);
                                }
                            }
                        },
                        callback);
    }

    /**
     * 资源列表查询
     *
     * @param resourceCode 资源编码
     * @param callback     回调
     */
    public void queryResourceList(
            String resourceCode, BookRequestCallback<List<ResourceListResponse>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("resourceCode", resourceCode);
        // ShowLoadingConsumer and DismissLoadingAction both act on this callback's progress
        // dialog, so a "loading" dialog stays up from subscription until the stream ends or is
        // disposed. The list is forwarded unchanged, so an empty list still arrives through
        // onSuccess.
        repository
                .fetchResourceList(map)
                .doOnSubscribe(ShowLoadingConsumer.create(callback))
                .doFinally(DismissLoadingAction.create(callback))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new PlainReqSucConsumer<List<ResourceListResponse>>() {
                            @Override
                            public void success(List<ResourceListResponse> resourceListResponses) {
                                handleResponse(resourceListResponses);
                            }

                            public void handleResponse(List<ResourceListResponse> response) {
                                callback.onSuccess(response);
                            }
                        },
                        callback);
    }

    /**
     * 添加备注
     *
     * @param traceNo  流水号
     * @param tradeDay 交易日期
     * @param mchtNo   商户号
     * @param view     回调
     */
    public void addRemark(String traceNo, String tradeDay, String mchtNo,
                          final ProgressToastView view) {
        // Everything reports to the ProgressToastView: the loading dialog, the success toast and
        // the failure toast. Errors go to ShowOrderErrorConsumer instead of a BookRequestCallback,
        // making this the only method here whose failures are shown as the throwable's localized
        // message.
        repository
                .addRemark("df")
                .doOnSubscribe(ShowOrderLoadingConsumer.create(view))
                .doFinally(DismissOrderLoadingAction.create(view))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new PlainReqSucConsumer<OrderDetailResponse>() {
                            @Override
                            public void success(OrderDetailResponse orderDetailResponse) {
                                handleResponse(orderDetailResponse);
                            }

                            public void handleResponse(OrderDetailResponse response) {
                                // The response body is not inspected; any emitted
                                // OrderDetailResponse leads to displayToast(1).
                                view.displayToast(1);
                            }
                        },
                        ShowOrderErrorConsumer.create(view));
    }

    /**
     * 交易数据详情
     *
     * @param transactionId 交易单号
     * @param callback      回调
     */
    public void queryTradingData(
            String transactionId, BookRequestCallback<TradingDataDetailResponse> callback) {
        // No map is built: the transaction id goes straight to fetchSalesSlip, and
        // ShowTradingLoadingConsumer and DismissTradingLoadingAction bracket the request with the
        // callback's dialog.
        repository
                .fetchSalesSlip(transactionId)
                .doOnSubscribe(ShowTradingLoadingConsumer.create(callback))
                .doFinally(DismissTradingLoadingAction.create(callback))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new PlainReqSucConsumer<TradingDataDetailResponse>() {
                            @Override
                            public void success(TradingDataDetailResponse tradingDataDetailResponse) {
                                handleResponse(tradingDataDetailResponse);
                            }

                            public void handleResponse(TradingDataDetailResponse response) {
                                callback.onSuccess(response);
                            }
                        },
                        callback);
    }

    /**
     * 查询账单明细
     *
     * @param startTime  起始时间
     * @param endTime    结束时间
     * @param gatherType 汇总类型，为"1"时按商户号查询
     * @param storeNo    商户号
     * @param callback   回调
     */
    public void queryBizBills(
            String startTime,
            String endTime,
            String gatherType,
            String storeNo,
            BookRequestCallback<BizBillDetailResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("gatherType", gatherType);
        // storeNo is sent only when gatherType is "1" and the value is non-empty. For example, "1"
        // with "S1" sends it, "1" with "" or null omits the key, and "2" with "S1" omits it too;
        // TextUtils.isEmpty treats null as empty.
        if ("1".equals(gatherType) && !TextUtils.isEmpty(storeNo)) {
            map.put("storeNo", storeNo);
        }
        // Goes through a new AccountBookHandler and the V2 bill-detail endpoint rather than the
        // shared repository. The BizBill show and dismiss hooks drive the callback's dialog the
        // same way as the other queries.
        TordeRelRequest.create(AccountBookHandler.class)
                .queryBizBillDetailV2(map)
                .doOnSubscribe(ShowBizBillLoadingConsumer.create(callback))
                .doFinally(DismissBizBillLoadingAction.create(callback))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new PlainReqSucConsumer<BizBillDetailResponse>() {
                            @Override
                            public void success(BizBillDetailResponse bizBillDetailResponse) {
                                handleResponse(bizBillDetailResponse);
                            }

                            public void handleResponse(BizBillDetailResponse response) {
                                // Same "1" result-code gate as queryNewOrderDetail: any other
                                // value, including null, becomes a BUSINESS HttpException and
                                // skips onSuccess.
                                if (TextUtils.equals("1", response.resultCode)) {
                                    callback.onSuccess(response);
                                } else {
                                    throw new HttpException(
                                            WalletException.ErrorType.BUSINESS,
                                            response.errorCode,
                                            response.errorDesc);
                                }
                            }
                        },
                        callback);
    }

    /**
     * 门店名称列表查询
     *
     * @param storeName           门店名称
     * @param containsCurrentStore 是否包含当前门店
     * @param page                当前页面
     * @param rows                每页记录
     * @param callback            回调
     */
    public void queryStoreNames(
            String storeName,
            String containsCurrentStore,
            int page,
            int rows,
            BookRequestCallback<StoreNameListResponse> callback) {
        // page and rows are autoboxed into an Object map as Integers, whereas the settlement
        // queries below send them as strings. containsCurrentStore is a String flag passed through
        // untouched.
        Map<String, Object> map = new HashMap<>();
        map.put("storeName", storeName);
        map.put("containsCurrentStore", containsCurrentStore);
        map.put("page", page);
        map.put("rows", rows);

        repository
                .fetchStoreList(map)
                .doOnSubscribe(OrderDetailConsumer.create(callback))
                .doFinally(DismissDialogAction.create(callback))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new PlainReqSucConsumer<StoreNameListResponse>() {
                            @Override
                            public void success(StoreNameListResponse storeNameListResponse) {
                                handleResponse(storeNameListResponse);
                            }

                            public void handleResponse(StoreNameListResponse response) {
                                callback.onSuccess(response);
                            }
                        },
                        callback);
    }

    /**
     * 结算单查询
     *
     * @param startDay 开始日期
     * @param endDay   结束日期
     * @param page     当前页面
     * @param rows     每页记录
     * @param callback 回调
     */
    public void querySettlements(
            String startDay,
            String endDay,
            int page,
            int rows,
            BookRequestCallback<SettlementQueryResponse.Result> callback) {
        // This endpoint takes a String-only map, so paging is converted with String.valueOf; for
        // example, page 2 and rows 20 are sent as "2" and "20".
        Map<String, String> map = new HashMap<>();
        map.put("startDay", startDay);
        map.put("endDay", endDay);
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        // Unlike most queries here, success is handled by ReqSucConsumer, not PlainReqSucConsumer.
        TordeRelRequest.create(AccountBookHandler.class)
                .querySettlement(map)
                .doOnSubscribe(OrderStatusConsumer.create(callback))
                .doFinally(DismissDialogAction.create(callback))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ReqSucConsumer<SettlementQueryResponse, SettlementQueryResponse.Result>() {
                            // ReqSucConsumer is typed on both the response and its Result, and
                            // success receives only the Result, which is what the callback sees;
                            // the enclosing response never reaches it.
                            @Override
                            public void success(SettlementQueryResponse.Result result) {
                                handleResponse(result);
                            }

                            public void handleResponse(SettlementQueryResponse.Result response) {
                                callback.onSuccess(response);
                            }
                        },
                        callback);
    }

    /**
     * 结算差错流水查询，只按结算日期分页查询
     *
     * @param startDay       开始日期
     * @param settlementDay  结算日期
     * @param endDay         结束日期
     * @param storeNo        商户编号
     * @param operationLevel 操作层级
     * @param page           当前页面
     * @param rows           每页记录
     * @param callback       回调
     */
    public void querySettlementDifferences(
            String startDay,
            String settlementDay,
            String endDay,
            String storeNo,
            String operationLevel,
            int page,
            int rows,
            BookRequestCallback<SettlementWrongResponse.Result> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("settlementDay", settlementDay);
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        // No doOnSubscribe or doFinally hook is attached, so unlike the other callback-based
        // queries this one neither shows nor dismisses a progress dialog. A caller that wants one
        // has to manage it itself.
        TordeRelRequest.create(AccountBookHandler.class)
                .querySettlementDifference(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ReqSucConsumer<SettlementWrongResponse, SettlementWrongResponse.Result>() {
                            // As in querySettlements, success gets the
                            // SettlementWrongResponse.Result rather than the full response, and
                            // errors still go to the callback.
                            @Override
                            public void success(SettlementWrongResponse.Result result) {
                                handleResponse(result);
                            }

                            public void handleResponse(SettlementWrongResponse.Result response) {
                                callback.onSuccess(response);
                            }
                        },
                        callback);
    }

    /**
     * 结算流水
     *
     * @param startDay    开始日期
     * @param endDay      结束日期
     * @param page        当前页面
     * @param rows        每页记录
     * @param mSettleIbox 请求参数 mSettleIbox42
     * @param settleAcct  结算账户
     * @param callback    回调
     */
    public void querySettlementDetails(
            String startDay,
            String endDay,
            String mSettleIbox,
            String settleAcct,
            int page,
            int rows,
            BookRequestCallback<SettlementDetailResponse> callback) {
        // The signature takes mSettleIbox and settleAcct before page and rows, so callers must
        // pass them in that order; page and rows are stringified as in querySettlements.
        Map<String, String> map = new HashMap<>();
        map.put("startDay", startDay);
        map.put("endDay", endDay);
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        map.put("mSettleIbox42", mSettleIbox);
        map.put("settleAcct", settleAcct);
        repository
                .querySettlementDetail(map)
                .doOnSubscribe(SettlementConsumer.create(callback))
                .doFinally(DismissDialogAction.create(callback))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new PlainReqSucConsumer<SettlementDetailResponse>() {
                            @Override
                            public void success(SettlementDetailResponse settlementDetailResponse) {
                                handleResponse(settlementDetailResponse);
                            }

                            public void handleResponse(SettlementDetailResponse response) {
                                callback.onSuccess(response);
                            }
                        },
                        callback);
    }

    /**
     * 发送结算对账单
     *
     * @param startDay  开始日期
     * @param endDay    结束日期
     * @param email     邮箱
     * @param storeNo   作为 transactionId 发送
     * @param callback  回调
     */
    public void sendCheckSheet(
            String startDay,
            String endDay,
            String email,
            String storeNo,
            BookRequestCallback<CheckSheetSendResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("startDay", startDay);
        map.put("endDay", endDay);
        map.put("email", email);
        map.put("transactionId", storeNo);
        // The response is forwarded to onSuccess without any result-code check, unlike
        // queryNewOrderDetail and queryBizBills.
        repository
                .sendCheckSheet(map)
                .doOnSubscribe(ReportConsumer.create(callback))
                .doFinally(DismissDialogAction.create(callback))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new PlainReqSucConsumer<CheckSheetSendResponse>() {
                            @Override
                            public void success(CheckSheetSendResponse checkSheetSendResponse) {
                                handleResponse(checkSheetSendResponse);
                            }

                            public void handleResponse(CheckSheetSendResponse response) {
                                callback.onSuccess(response);
                            }
                        },
                        callback);
    }
}
