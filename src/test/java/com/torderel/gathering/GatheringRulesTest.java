/*
 * Two checks of checkout rules. The first types on the cashier keypad as a cashier, then reads the
 * bound order and excluded amounts and the toast shown. The second builds a payment request, signs
 * it with GatheringSigner and sends it through PaymentRemoteImpl. It then changes the amount after
 * signing and expects the same sign to be refused.
 */
package com.torderel.gathering;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.torderel.gathering.binding.ActivityGatheringBinding;
import com.torderel.payment.api.RequestConfig;
import com.torderel.payment.api.ResultParcelableMap;
import com.torderel.payment.io.PaymentRemoteImpl;
import com.torderel.payment.io.model.ScanCodePayResponse;
import com.torderel.saturn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The amount rules of the cashier keypad and the sign of a payment request. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAMapLocationClient.class, instrumentedPackages = "com.amap.api.location")
public class GatheringRulesTest extends Checkout {

    @Test
    public void amountsTakeTwoDecimalsAndTheExcludedPartMayNotExceedTheOrder() throws Exception {
        GatheringActivity gathering = openCheckout(signIn("cashier", "cashier123"));
        ActivityGatheringBinding screen = binding(gathering);

        // The keys spell 1234.567. but the 7 would be a third decimal and the last dot a second
        // dot, so both are dropped.
        for (String key : new String[]{"1", "2", "3", "4", ".", "5", "6", "7", "."}) {
            tap(screen.numInput, key);
        }
        // grouped by thousands; a third decimal and a second dot are refused
        assertEquals("1,234.56", screen.etOrderAmount.getText().toString());

        // Clicking the excluded-amount field moves keypad input there, away from the order amount.
        screen.etInputAmount.performClick();
        for (String key : new String[]{"2", "0", "0", "0"}) {
            tap(screen.numInput, key);
        }
        // 2,000 stays in the field even though it exceeds the 1,234.56 order; the rule shows only
        // as a toast, and the preview row is hidden.
        assertEquals("2,000", screen.etInputAmount.getText().toString());
        // The toast has a custom view, so its text is read from tv_toast_message.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message);
        assertEquals("不参与优惠金额不得大于订单金额", toast.getText().toString());
        assertEquals(View.GONE, ((View) screen.tvCalculating.getParent()).getVisibility());
    }

    @Test
    public void theGatewayTakesASignedTradeAndRefusesOneChangedAfterSigning() {
        RequestConfig config = new RequestConfig();
        config.appCode = "3000002";
        config.iboxMchtNo = "M0001";
        config.partnerUserId = "1003";
        // nanoTime gives each run a new trade number.
        config.outTradeNo = "out_" + System.nanoTime();
        config.transAmount = "10000";
        ResultParcelableMap extras = new ResultParcelableMap();
        // The transaction id is the trade number without its four-character out_ prefix.
        extras.put("transactionId", config.outTradeNo.substring(4));
        extras.put("mobile", "13800000001");
        extras.put("qrCodeData", "");
        extras.put("useBonus", "1");
        extras.put("nonPreferentialAmount", "0");
        extras.put("usePreferences", "1");
        // as TradeViewModel signs it, with the key the code gives
        String sign = GatheringSigner.sign(config, null, "yLyFgLWSGik=", extras.getMap());

        // The request starts from the same extras that were signed, then adds the config fields,
        // the sign type and the sign.
        Map<String, String> request = new HashMap<>(extras.getMap());
        request.put("appCode", config.appCode);
        request.put("iboxMchtNo", config.iboxMchtNo);
        request.put("partnerUserId", config.partnerUserId);
        request.put("outTradeNo", config.outTradeNo);
        request.put("transAmount", config.transAmount);
        request.put("signType", "MD5");
        request.put("sign", sign);
        // confirmCode and barCode were not passed to sign; they go into the request only.
        request.put("confirmCode", "1234");
        request.put("barCode", "134567890123456789");
        // blockingFirst waits for the first response the remote's observable emits.
        ScanCodePayResponse paid = new PaymentRemoteImpl().scanTrade(request).blockingFirst();
        assertEquals("1", paid.resultCode);
        // 100.00 less 5% for Gold, the 5 yuan coupon and 300 bonus points
        assertEquals("8700", paid.paidAmount);

        // The amount changes without re-signing, and the trade number gets a suffix so the second
        // request is not a repeat of the first trade.
        request.put("transAmount", "100");
        request.put("outTradeNo", config.outTradeNo + "b");
        ScanCodePayResponse refused = new PaymentRemoteImpl().scanTrade(request).blockingFirst();
        assertEquals("0", refused.resultCode);
        assertEquals("SDK-1S002", refused.errorCode);
    }
}
