/*
 * Runs a barcode-scan payment: setConfigDate copies the order parameters from the Intent's
 * "requestConfig" extra, and ScanPay sends them with the confirm code and scanned barcode. A
 * result code of "1" reports success through PaymentApi and finishes the activity. A code of "2"
 * starts polling the trade status: the first query comes after 5 s, and later ones come every 2 s
 * until success or until the activity's countdown reaches its last second. Both the scan request
 * and the status queries share one failure consumer. The activity reference is cleared by detatch,
 * so the callbacks check it before touching the UI.
 */
package com.torderel.payment.viewmodel;

import android.content.Intent;
import android.text.TextUtils;

import com.torderel.cashbox.minisdk.PayType;
import com.torderel.core.component.BaseActivity;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.widget.ToastUtils;
import com.torderel.payment.QrCodeScanActivity;
import com.torderel.payment.Utils;
import com.torderel.payment.api.PaymentApi;
import com.torderel.payment.api.RequestConfig;
import com.torderel.payment.api.ResultParcelableMap;
import com.torderel.payment.http.PaymentReqFailedConsumer;
import com.torderel.payment.http.PlainPaymentReqSucConsumer;
import com.torderel.payment.io.PaymentRequestManager;
import com.torderel.payment.io.model.ScanCodePayResponse;
import com.torderel.wallet.kits.core.error.WalletException;

import java.util.HashMap;
import java.util.Map;

public class ScanViewModel implements BaseViewModel {

    /**
     * Receives progress, dialog and finish calls. It is set to null by detatch, and the callbacks
     * test for null before using it.
     */
    private QrCodeScanActivity context;

    private String mAppCode;
    private String mPartnerId;
    private String mIboxmchtNo;
    private String mPartnerUserId;
    /**
     * Saved only when the scan reply has code "2". sendSuccessResult falls back to it when a later
     * query reply has an empty paymentType.
     */
    private String mPaymentType;
    private String mTransactionId;
    private String mOrderNo;
    private String mOutTradeNo;
    private String mTransAmount;
    private String mOrderTime;
    private String mCutoffTime;
    private String mResv;
    /**
     * Kept from ScanPay so that every later tradeFailed report carries the same confirm code.
     */
    private String mConfirmCode;
    private String mSignType;
    private String mSign;
    private String mMobile;
    private String mQrCodeData;
    private String mUseBonus;
    private String mNonPreferentialAmount;
    private String mLongitude;
    private String mLatitude;
    private String mCallbackUrl;
    private String mUsePreferences;
    /**
     * Rebuilt on every status query.
     */
    private Map<String, String> mMapQuery;


    public ScanViewModel(QrCodeScanActivity context) {
        this.context = context;
    }

    /**
     * Must run before ScanPay, which reads each field copied here. If the extra is absent,
     * getParcelableExtra returns null and the first field read throws a NullPointerException.
     */
    public void setConfigDate(Intent intent) {
        RequestConfig config = intent.getParcelableExtra("requestConfig");
        mAppCode = config.appCode;
        mPartnerId = config.partnerId;
        mIboxmchtNo = config.iboxMchtNo;
        mPartnerUserId = config.partnerUserId;
        mTransactionId = config.transactionId;
        mOrderNo = config.orderNo;
        mOutTradeNo = config.outTradeNo;
        mTransAmount = config.transAmount;
        mOrderTime = config.orderTime;
        mCutoffTime = config.cutOffTime;
        mResv = config.resv;
        mSignType = config.signType;
        mSign = config.sign;
        mMobile = config.mobile;
        mQrCodeData = config.qrCodeData;
        mUseBonus = config.useBonus;
        mNonPreferentialAmount = config.nonPreferentialAmount;
        mLatitude = config.latitude;
        mLongitude = config.longitude;
        mCallbackUrl = config.callbackUrl;
        mUsePreferences = config.usePreferences;
    }


    /**
     * Fields never set by setConfigDate go into the map as null values; only usePreferences is
     * left out when it is empty.
     */
    public void ScanPay(String confirmCode, String barcode) {
        Map<String, String> map = new HashMap<>();

        map.put("appCode", mAppCode);
        map.put("partnerId", mPartnerId);
        map.put("iboxMchtNo", mIboxmchtNo);
        map.put("partnerUserId", mPartnerUserId);
        map.put("transactionId", mTransactionId);
        map.put("orderNo", mOrderNo);
        map.put("outTradeNo", mOutTradeNo);
        map.put("transAmount", mTransAmount);
        map.put("orderTime", mOrderTime);
        map.put("cutOffTime", mCutoffTime);
        map.put("resv", mResv);
        mConfirmCode = confirmCode;
        map.put("confirmCode", mConfirmCode);
        map.put("signType", mSignType);
        map.put("sign", mSign);
        map.put("barCode", barcode);
        map.put("mobile", mMobile);
        map.put("qrCodeData", mQrCodeData);
        map.put("useBonus", mUseBonus);
        map.put("longitude", mLongitude);
        map.put("latitude", mLatitude);
        map.put("callbackUrl", mCallbackUrl);
        map.put("nonPreferentialAmount", mNonPreferentialAmount);

        // The key is omitted entirely when the value is null or empty, instead of being sent
        // blank.
        if (!TextUtils.isEmpty(mUsePreferences))
            map.put("usePreferences", mUsePreferences);

        // A successful HTTP reply is handed to doOnSuccess, which decides between finishing,
        // polling or throwing. Transport and business failures go to the shared consumer.
        PaymentRequestManager.getInstance().scanTrade(map, new PlainPaymentReqSucConsumer<ScanCodePayResponse>() {
            @Override
            public void success(ScanCodePayResponse response) {
                doOnSuccess(response);
            }
        }, myPaymentReqFailedConsumer);
    }

    /**
     * Dispatches on resultCode: "1" is paid, "2" is still pending, and any other code is rethrown
     * as a BUSINESS HttpException carrying the reply's error code and description.
     */
    private void doOnSuccess(final ScanCodePayResponse response) {
        if (TextUtils.equals("1", response.resultCode)) {
            // 支付成功
            if (context != null) {
                context.dismissProgressDialog();
                sendSuccessResult(response);
                context.finish();
            }
        } else if (TextUtils.equals("2", response.resultCode)) {
            // 处理中，5秒后查询交易状态
            mPaymentType = response.paymentType;

            // Only this first query passes the trade number from the reply; the repolls from
            // delayQueryTrade pass null.
            Utils.timer(5000,new Utils.IRxNext() {
                @Override
                public void doNext(long number) {
                    queryScanTrade(response.tradeNo);
                }
            });

        } else {
            throw new HttpException(WalletException.ErrorType.BUSINESS, response.errorCode, response.errorDesc);
        }
    }

    /**
     * tradeType is always "1". tradeNo is null on every repoll, so the map then holds a null
     * tradeNo alongside outTradeNo.
     */
    private void queryScanTrade(String tradeNo) {
        mMapQuery = new HashMap<String, String>();
        mMapQuery.put("appCode", mAppCode);
        mMapQuery.put("partnerId", mPartnerId);
        mMapQuery.put("iboxMchtNo", mIboxmchtNo);
        mMapQuery.put("partnerUserId", mPartnerUserId);
        mMapQuery.put("tradeNo", tradeNo);
        mMapQuery.put("outTradeNo", mOutTradeNo);
        mMapQuery.put("tradeType", "1");

        PaymentRequestManager.getInstance().queryTradeStatus(mMapQuery, queryReqSucConsumer, myPaymentReqFailedConsumer);
    }

    /**
     * For a pending "2" reply, the remaining countdown is read in whole seconds through integer
     * division. For example, 1999 ms gives 1, so the trade is reported failed as a timeout; 2500
     * ms gives 2, so another query is scheduled 2 s later.
     */
    PlainPaymentReqSucConsumer queryReqSucConsumer = new PlainPaymentReqSucConsumer<ScanCodePayResponse>() {
        @Override
        public void success(ScanCodePayResponse response) {
            if (TextUtils.equals("1", response.resultCode) && context != null) {
                // 支付成功
                context.dismissProgressDialog();
                sendSuccessResult(response);
                context.finish();
            } else if (TextUtils.equals("2", response.resultCode) && context != null) {
                long left = context.mUploadTimerScan.getCurrentLeftTime() / 1000;
                if (left == 1) {
                    // 轮询时间到了
                    context.dismissProgressDialog();
                    PaymentApi.getInstance(context)
                            .tradeFailed(mConfirmCode, "PAYMENT_1001", "\u6536\u6b3e\u8d85\u65f6");
                    context.finish();
                } else {
                    // 2秒后继续轮询
                    delayQueryTrade(2000);
                }
            } else {
                // Also reached when context is null, even for codes "1" and "2", so a detached
                // view model ends in this throw.
                throw new HttpException(WalletException.ErrorType.BUSINESS, response.errorCode, response.errorDesc);
            }
        }
    };

    /**
     * Shared by ScanPay and the status queries. Each override calls the base handler first.
     */
    PaymentReqFailedConsumer myPaymentReqFailedConsumer = new PaymentReqFailedConsumer() {
        @Override
        public void onBusinessFailed(HttpException e) {
            super.onBusinessFailed(e);
            // A null code becomes "" so the comparison below treats it as an ordinary non-matching
            // code.
            String code = "";
            if (e.getCode() != null)
                code = e.getCode();

            // This code schedules another query in 2000 ms and keeps the paying box up while the
            // trade may still succeed.
            if (TextUtils.equals(code, "SDK-1S001")) {
                delayQueryTrade(2000);
                return;
            }

            // Other business errors close the progress box and show the failure dialog. This path
            // neither calls tradeFailed nor finishes the activity.
            if (context != null) {
                context.dismissProgressDialog();
                context.showFailedDialog(e);
            }
        }

        @Override
        public void onNetWorkException(HttpException e) {
            super.onNetWorkException(e);
            // 还差1秒的时候给出接口调用异常提示
            if (context != null
                    && context.mUploadTimerScan.getCurrentLeftTime() / 1000 == 1) {
                // 轮询时间到了
                context.dismissProgressDialog();
                ToastUtils.showToast(context,
                        e.getMessage() + "(" + e.getCode() + ")",
                        context.getString(com.torderel.payment.R.string.core_toast_red));
                PaymentApi.getInstance(context)
                        .tradeFailed(mConfirmCode, "PAYMENT_1002", e.getMessage());
                context.finish();
            } else {
                // 轮询时间未到，继续轮询
                delayQueryTrade(2000);
            }
        }

        @Override
        public void onUnExpectedException(Throwable e) {
            super.onUnExpectedException(e);
            if (context != null) {
                context.dismissProgressDialog();
                ToastUtils.showToast(context,
                        "\u5c0f\u54d2\u51fa\u9519\u4e86\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u6216\u901a\u8fc7\u66f4\u65b0APP\u89e3\u51b3\u8be5\u95ee\u9898",
                        context.getString(com.torderel.payment.R.string.core_toast_red));
                PaymentApi.getInstance(context).
                        tradeFailed(mConfirmCode, "PAYMENT_1000", e.getMessage());
                context.finish();
            }
        }
    };

    /**
     * The amount falls back to the configured mTransAmount when the reply's is empty. For payType,
     * the reply's paymentType is preferred, then the one saved at the "2" step. For example, a
     * pending reply with "wechatPassive" followed by a paid reply without a type yields
     * TYPE_WEIPAY_SCAN.
     */
    private void sendSuccessResult(ScanCodePayResponse response) {
        ResultParcelableMap resultMap = new ResultParcelableMap();
        resultMap.put("cbTradeNo", response.tradeNo);
        resultMap.put("outTradeNo", mOutTradeNo);
        resultMap.put("amount",
                TextUtils.isEmpty(response.transAmount) ? mTransAmount : response.transAmount);
        resultMap.put("transaction_time", response.tradeTime);
        resultMap.put("merchantName", response.merchantName);
        resultMap.put("merchantNo", response.merchantNo);
        resultMap.put("confirmCode", response.confirmCode);
        resultMap.put("paidAmount", response.paidAmount);
        resultMap.put("openId", response.openId);
        resultMap.put("payType",
                TextUtils.isEmpty(response.paymentType) ? setCallbackPayType(mPaymentType)
                        : setCallbackPayType(response));
        PaymentApi.getInstance(context).tradeSuccess(resultMap);
    }

    /**
     * Maps "alipayPassive" and "wechatPassive" to PayType enum names; any other value, including
     * null, gives "". The String overload below applies the same mapping.
     */
    private String setCallbackPayType(ScanCodePayResponse response) {
        String tradeType = "";
        if (TextUtils.equals("alipayPassive", response.paymentType)) {
            tradeType = PayType.TYPE_ALIPAY_SCAN.name();
        } else if (TextUtils.equals("wechatPassive", response.paymentType)) {
            tradeType = PayType.TYPE_WEIPAY_SCAN.name();
        }
        return tradeType;
    }

    private String setCallbackPayType(String paymentType) {
        String tradeType = "";
        if (TextUtils.equals("alipayPassive", paymentType)) {
            tradeType = PayType.TYPE_ALIPAY_SCAN.name();
        } else if (TextUtils.equals("wechatPassive", paymentType)) {
            tradeType = PayType.TYPE_WEIPAY_SCAN.name();
        }
        return tradeType;
    }

    /**
     * Each repoll queries with a null tradeNo after the given delay.
     */
    private void delayQueryTrade(long millisecond) {
        Utils.timer(millisecond,new Utils.IRxNext() {
            @Override
            public void doNext(long number) {
                queryScanTrade(null);
            }
        });
    }


    @Override
    public void attach(BaseActivity context) {
        this.context = (QrCodeScanActivity) context;
    }

    @Override
    public void detatch() {
        context = null;
    }
}
