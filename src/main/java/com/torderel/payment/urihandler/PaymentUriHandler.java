/*
 * Answers URIs of the payment module. It copies the query parameters one for one into a new
 * RequestConfig and starts the trade through the PaymentApi singleton. It then turns the three
 * TradeCallback outcomes into UriResponse calls: success carries the result map as JSON, while
 * failure and cancel both arrive as BUSINESS WalletExceptions. The answer is sent from whichever
 * callback PaymentApi calls; this handler has no timeout of its own.
 */
package com.torderel.payment.urihandler;

import android.app.Application;

import com.torderel.payment.api.PaymentApi;
import com.torderel.payment.api.RequestConfig;
import com.torderel.payment.api.ResultParcelableMap;
import com.torderel.payment.api.TradeCallback;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

import org.json.JSONObject;

/**
 * torderel://payment?appCode=..&iboxMchtNo=..&transAmount=..: starts a trade through PaymentApi
 * with the query parameters as its RequestConfig, and answers with the trade result map.
 */
public class PaymentUriHandler extends UriDispatcherHandler {
    /**
     * Passed on a user cancel so the caller can tell a cancel apart from a failed trade.
     */
    private static final String ERROR_CODE_CANCELED = "torderel-100";

    public PaymentUriHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "payment";
    }

    @Override
    public void onReceiveUri(ModuleRequest request, final UriResponse response) {
        checkContext(request);
        // Parameters missing from the URI stay null in the config. Nothing here checks amounts,
        // the signature or required fields before the trade starts.
        RequestConfig config = new RequestConfig();
        config.appCode = request.getQueryParam("appCode");
        config.partnerId = request.getQueryParam("partnerId");
        config.iboxMchtNo = request.getQueryParam("iboxMchtNo");
        config.partnerUserId = request.getQueryParam("partnerUserId");
        config.transactionId = request.getQueryParam("transactionId");
        config.orderNo = request.getQueryParam("orderNo");
        config.outTradeNo = request.getQueryParam("outTradeNo");
        config.transAmount = request.getQueryParam("transAmount");
        // paidAmount falls back to transAmount. For ?transAmount=100 with no paidAmount, both
        // fields become "100"; an explicit paidAmount is kept even if it differs.
        config.paidAmount = request.getQueryParam("paidAmount") != null
                ? request.getQueryParam("paidAmount") : config.transAmount;
        config.nonPreferentialAmount = request.getQueryParam("nonPreferentialAmount");
        config.orderTime = request.getQueryParam("orderTime");
        config.cutOffTime = request.getQueryParam("cutOffTime");
        config.resv = request.getQueryParam("resv");
        config.callbackUrl = request.getQueryParam("callbackUrl");
        config.mobile = request.getQueryParam("mobile");
        config.qrCodeData = request.getQueryParam("qrCodeData");
        config.useBonus = request.getQueryParam("useBonus");
        config.usePreferences = request.getQueryParam("usePreferences");
        config.longitude = request.getQueryParam("longitude");
        config.latitude = request.getQueryParam("latitude");
        config.signType = request.getQueryParam("signType");
        config.sign = request.getQueryParam("sign");
        // The request's activity is used both to get the PaymentApi instance and to host the trade
        // screens. The anonymous callback keeps response until the trade ends.
        PaymentApi.getInstance(request.getActivity()).startTrading(request.getActivity(), config, new TradeCallback() {
            @Override
            public void tradeSuccess(ResultParcelableMap resultParcelableMap) {
                // The result map is converted with the JSONObject(Map) constructor, so its entries
                // become the JSON fields of the success answer.
                response.onSuccess(new JSONObject(resultParcelableMap.getMap()));
            }

            @Override
            public void tradeFailed(String errorCode, String errorMsg, String errorId) {
                // PaymentApi reports (confirmCode, code, message) in these three slots.
                response.onFailed(new WalletException(WalletException.ErrorType.BUSINESS, errorMsg, errorId));
            }

            @Override
            public void tradeCancel() {
                // A cancel reaches the caller as a failure, not a success, carrying
                // ERROR_CODE_CANCELED and "canceled" so it can be told apart from tradeFailed.
                response.onFailed(new WalletException(WalletException.ErrorType.BUSINESS, ERROR_CODE_CANCELED, "canceled"));
            }
        });
    }

    @Override
    public void onResponsed() {
    }
}
