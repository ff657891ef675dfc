/*
 * Runs one store-value recharge at a time. startRecharge asks the backend for a prepaid charge,
 * chargeCallback turns the reply into a signed payment request, and tradeCallback opens the result
 * screen. The processing flag blocks new recharges from the first request until a success, failure
 * or cancel path clears it. The formatted charge, bonus and total amounts are kept here for
 * StoreValueResultActivity to read. attach must be called with the current activity before any
 * callback can open a screen.
 */
package com.torderel.storevalue;

import android.content.Context;
import android.text.TextUtils;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.widget.AmountUtils;
import com.torderel.core.widget.ToastUtils;
import com.torderel.payment.api.PaymentApi;
import com.torderel.payment.api.RequestConfig;
import com.torderel.payment.api.ResultParcelableMap;
import com.torderel.payment.api.TradeCallback;
import com.torderel.storevalue.io.StoreValueDataSource;
import com.torderel.storevalue.io.StoreValueUiAction;
import com.torderel.storevalue.io.model.PrepaidCharge;
import com.torderel.storevalue.io.model.User;

import java.util.concurrent.atomic.AtomicBoolean;

public class StoreValueRechargeManager {

    private static StoreValueRechargeManager INSTANCE = new StoreValueRechargeManager();

    public static synchronized StoreValueRechargeManager getInstance() {
        return INSTANCE;
    }

    private StoreValueRechargeManager() {
    }

    /**
     * Set by attach and cleared by detach; when a callback finds it null, it skips the UI work but
     * still clears processing.
     */
    private BaseActivity activity;
    private String chargeAmountText;
    private String presentAmountText;
    private String totalAmountText;
    private long chargeTargetId;
    /**
     * True from the start of a recharge until a callback ends it; attach also resets it, so a new
     * screen is never locked by a reply that never came.
     */
    private final AtomicBoolean processing = new AtomicBoolean(false);

    private TradeCallback tradeCallback = new TradeCallback() {
        @Override
        public void tradeSuccess(ResultParcelableMap resultMap) {
            processing.set(false);
            if (activity != null) {
                StoreValueResultActivity.start(activity, resultMap);
            }
        }

        @Override
        public void tradeFailed(String errorCode, String errorMsg, String errorId) {
            onTradeFailed();
        }

        @Override
        public void tradeCancel() {
            processing.set(false);
            if (activity != null) {
            }
        }
    };

    private StoreValueUiAction<PrepaidCharge> chargeCallback = new StoreValueUiAction<PrepaidCharge>() {
        @Override
        public void onSuccess(PrepaidCharge prepaidCharge) {
            // If the screen is gone when the charge reply arrives, no trade starts and the flag is
            // released.
            if (activity == null || activity.isFinishing()) {
                processing.set(false);
                return;
            }
            startTrade(activity, prepaidCharge.transNo, prepaidCharge.callbackUrl, prepaidCharge.amount, prepaidCharge.presenterAmount);
        }

        @Override
        public void onNetWorkException(HttpException e) {
            super.onNetWorkException(e);
            onTradeFailed();
        }

        @Override
        public void onUnExpectedException(Throwable t) {
            super.onUnExpectedException(t);
            onTradeFailed();
        }

        @Override
        public void onBusinessFailed(HttpException e) {
            super.onBusinessFailed(e);
            onTradeFailed();
        }
    };

    public void startRecharge(String amount) {
        // Ignored while a recharge is running or when no amount was entered.
        if (processing.get() || TextUtils.isEmpty(amount)) return;
        try {
            processing.set(true);
            // The amount text goes through AmountUtils.toCents and is parsed as a long. A result
            // that is not a whole number throws NumberFormatException, which releases the flag
            // without sending any request.
            long cent = Long.parseLong(AmountUtils.toCents(amount));
            String appCode = getAppCode();
            StoreValueDataSource.getInstance().prepaidCharge(chargeTargetId, cent, appCode, chargeCallback);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            processing.set(false);
        }
    }

    private void startTrade(Context context, String outTradeNo, String callbackUrl, long chargeAmount, long presentAmount) {
        User user = UserSession.getInstance().getUser();
        // If no user is logged in or the backend gave no trade number, the attempt ends with a
        // toast.
        if (user == null || TextUtils.isEmpty(outTradeNo)) {
            processing.set(false);
            if (activity != null) {
                ToastUtils.showToast(activity, R.string.recharge_error_not_user, null);
            }
            return;
        }
        // Amounts are in cents, and the stored total is the charge plus the bonus: for example,
        // 10000 and 2000 give 12000 before formatting.
        setPresentAmount(FormatUtils.formatAmount(presentAmount));
        setChargeAmount(FormatUtils.formatAmount(chargeAmount));
        setTotalAmount(FormatUtils.formatAmount(chargeAmount + presentAmount));
        // The current time in milliseconds serves as the transaction id and is also put into the
        // signed extras.
        String transactionId = String.valueOf(System.currentTimeMillis());
        RequestConfig config = new RequestConfig();
        config.appCode = getAppCode();
        config.signType = "MD5";
        config.iboxMchtNo = user.mchtNo;
        config.outTradeNo = outTradeNo;
        config.callbackUrl = callbackUrl;
        config.transactionId = transactionId;
        config.transAmount = String.valueOf(chargeAmount);
        // Only the charge amount is paid; the bonus is not part of transAmount or paidAmount.
        config.paidAmount = config.transAmount;
        ResultParcelableMap extras = new ResultParcelableMap();
        extras.put("transactionId", transactionId);
        extras.put("callbackUrl", callbackUrl);
        // Signed last, after every config field and extra is filled in, because SignUtils receives
        // both the config and the extras map.
        config.sign = SignUtils.sign(config, null, "YOUR_SIGN_KEY", extras.getMap());

        PaymentApi
                .getInstance(context.getApplicationContext())
                .startTrading(context, config, tradeCallback);
    }

    private String getAppCode() {
        // The same device-based app code is used for both the prepaid charge request and the trade
        // config.
        return DeviceModelUtils.isSupportedDevice() ? "3000001" : "3000002";
    }

    public String getChargeAmount() {
        return chargeAmountText;
    }

    private void setChargeAmount(String chargeAmount) {
        this.chargeAmountText = chargeAmount;
    }

    public String getPresentAmount() {
        return presentAmountText;
    }

    private void setPresentAmount(String presentAmount) {
        this.presentAmountText = presentAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmountText = totalAmount;
    }

    public String getTotalAmount() {
        return totalAmountText;
    }

    public void setChargeTargetId(long chargeTargetId) {
        this.chargeTargetId = chargeTargetId;
    }

    /**
     * Starting the result screen with a null map makes it show its failure state.
     */
    private void onTradeFailed() {
        processing.set(false);
        if (activity != null) {
            StoreValueResultActivity.start(activity, null);
        }
    }

    /**
     * Also links chargeCallback to the activity; every attach should be paired with detach when
     * the screen goes away.
     */
    public void attach(BaseActivity activity) {
        this.activity = activity;
        this.processing.set(false);
        chargeCallback.attach(activity);
    }

    public void detach() {
        chargeCallback.detatch();
        this.activity = null;
    }
}
