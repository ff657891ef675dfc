/*
 * Backs the payment-choice screen: it requests the available payment methods using partner fields
 * from a Config and turns the reply into observable boolean flags that a layout can bind to. A
 * successful reply goes to doOnSuccess, while every failure kind writes "0" to the
 * "getPayTypeTime" preference. attach swaps the activity reference, and detatch clears it.
 */
package com.torderel.payment.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.torderel.cashbox.minisdk.model.Config;
import com.torderel.core.component.BaseActivity;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.widget.PrefsUtil;
import com.torderel.payment.ChoosePaymentActivity;
import com.torderel.payment.http.PaymentReqFailedConsumer;
import com.torderel.payment.http.PlainPaymentReqSucConsumer;
import com.torderel.payment.io.PaymentRequestManager;
import com.torderel.payment.io.model.PaymentTypeResponse;

import java.util.HashMap;
import java.util.Map;

public class ChoosePaymentViewModel implements BaseViewModel {

    /**
     * Each availability flag starts true and is only ever set to false by doOnSuccess.
     */
    public  ObservableField<Boolean> haveCardPay = new ObservableField<>(true);
    public  ObservableField<Boolean> haveScanPay = new ObservableField<>(true);
    public  ObservableField<Boolean> haveWeChatPay = new ObservableField<>(true);
    public  ObservableField<Boolean> haveAliPay= new ObservableField<>(true);
    public  ObservableField<Boolean> haveCashPay = new ObservableField<>(true);
    public  ObservableField<Boolean> haveMemberPay = new ObservableField<>(true);
    /**
     * This class sets memberPayClick only in its initializer.
     */
    public ObservableField<Boolean> memberPayClick = new ObservableField<>(true);


    private ChoosePaymentActivity context;

    public ChoosePaymentViewModel(ChoosePaymentActivity context) {
        this.context = context;
    }

    /**
     * Builds the request body from four Config values (appCode, partnerId, iboxMchtNo and
     * partnerUserId); the reply reaches doOnSuccess or the failure consumer on the main thread.
     */
    public void getPayTypeList(Config config) {
        Map map = new HashMap();
        map.put("appCode", config.getAppCode());
        map.put("partnerId", config.getPartnerId());
        map.put("iboxMchtNo", config.getIboxMchtNo());
        map.put("partnerUserId", config.getPartnerUserId());
        PaymentRequestManager.getInstance().getPaymentMethod(map, new PlainPaymentReqSucConsumer<PaymentTypeResponse>() {

            @Override
            public void success(PaymentTypeResponse paymentTypeResponse) {

                doOnSuccess(paymentTypeResponse);

            }
        }, myPaymentReqFailedConsumer);
    }

    /**
     * Field initializers run before the constructor body, but this consumer reads context only
     * when a failure arrives, after the constructor has set it.
     */
    PaymentReqFailedConsumer myPaymentReqFailedConsumer = new PaymentReqFailedConsumer() {
        @Override
        public void onBusinessFailed(HttpException httpException) {
            super.onBusinessFailed(httpException);
            // Each override calls super first, so the base failure handling still runs before the
            // preference is written.
            PrefsUtil.putString(context, "getPayTypeTime", "0");

        }

        @Override
        public void onNetWorkException(HttpException httpException) {
            super.onNetWorkException(httpException);
            PrefsUtil.putString(context, "getPayTypeTime", "0");

        }

        @Override
        public void onUnExpectedException(Throwable throwable) {
            super.onUnExpectedException(throwable);
            PrefsUtil.putString(context, "getPayTypeTime", "0");

        }
    };

    /**
     * No flag is set back to true, so once a reply clears a flag it stays false for the life of
     * this view model, even across later requests.
     */
    public void doOnSuccess(PaymentTypeResponse paymentTypeResponse) {

        for (PaymentTypeResponse.payTypeList api : paymentTypeResponse.list) {
            if (!TextUtils.equals("00", api.code)) {
                haveCardPay.set(false);
                continue;
            }
            if (!TextUtils.equals("01", api.code)) {
                haveScanPay.set(false);
                continue;
            }
            if (!TextUtils.equals("02", api.code)) {
                haveWeChatPay.set(false);
                continue;
            }
            if (!TextUtils.equals("03", api.code)) {
                haveAliPay.set(false);
                continue;
            }
            if (!TextUtils.equals("04", api.code)) {
                haveCashPay.set(false);
                continue;
            }
            if (!TextUtils.equals("05", api.code)) {
                haveMemberPay.set(false);
            }
        }
    }

    @Override
    public void attach(BaseActivity activity) {
        // Throws ClassCastException if the activity is any BaseActivity other than
        // ChoosePaymentActivity.
        context = (ChoosePaymentActivity) activity;

    }

    @Override
    public void detatch() {
        // Drops the only activity reference this view model holds.
        context = null;
    }

}
