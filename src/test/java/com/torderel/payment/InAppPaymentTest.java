package com.torderel.payment;

import static com.torderel.gathering.Checkout.startNext;
import static com.torderel.gathering.Checkout.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.torderel.gathering.Checkout;
import com.torderel.gathering.GatheringSigner;
import com.torderel.payment.api.RequestConfig;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import stubs.server.BackendStub;

/** Job 21: in-app payment, started as torderel://payment, paid by the buyer's pay code. */
@RunWith(RobolectricTestRunner.class)
public class InAppPaymentTest {

    private JSONObject paid;
    private WalletException failed;

    private final ModuleCallback callback = new ModuleCallback() {
        @Override
        public void onSuccess(JSONObject result) {
            paid = result;
        }

        @Override
        public void onFailed(WalletException e) {
            failed = e;
        }
    };

    @Before
    public void setUp() {
        BackendStub.start();
        Checkout.registerStores();
    }

    /** Starts a signed trade of 25.00 and scans the pay code on the screen it opens. */
    private QrCodeScanActivity payWith(String payCode) {
        RequestConfig config = new RequestConfig();
        config.appCode = "3000002";
        config.iboxMchtNo = "M100001";
        config.partnerUserId = "U2001";
        config.outTradeNo = "out_" + System.nanoTime();
        config.transAmount = "2500";
        Map<String, String> extras = new HashMap<>();
        extras.put("transactionId", config.outTradeNo.substring(4));
        String sign = GatheringSigner.sign(config, null, "yLyFgLWSGik=", extras);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleRouter.dispatch(ModuleRequest.createRequest("torderel://payment?appCode=3000002&iboxMchtNo=M100001"
                + "&partnerUserId=U2001&transAmount=2500&signType=MD5&outTradeNo=" + config.outTradeNo
                + "&transactionId=" + extras.get("transactionId") + "&sign=" + sign, host), callback);

        ChoosePaymentActivity choose = startNext(host, ChoosePaymentActivity.class);
        waitFor("the payment methods", () -> choose.findViewById(R.id.tv_card).getVisibility() == View.GONE);
        assertEquals("25.00", choose.tradeAmount.get());
        assertEquals(View.VISIBLE, choose.findViewById(R.id.tv_scan).getVisibility());
        choose.findViewById(R.id.tv_scan).performClick();
        QrCodeScanActivity scan = startNext(choose, QrCodeScanActivity.class);
        scan.handleResult(new Result(payCode, null, null, BarcodeFormat.QR_CODE));
        return scan;
    }

    @Test
    public void aPendingTradeIsPolledUntilPaidAndAFailedOneShowsWhy() throws Exception {
        QrCodeScanActivity scan = payWith("284567890123456789");
        // pending first: the screen asks again 5 s later and the trade is paid by then
        waitFor("the trade paid", () -> paid != null);
        assertTrue(scan.isFinishing());
        assertEquals("2500", paid.getString("paidAmount"));
        assertEquals("TYPE_ALIPAY_SCAN", paid.getString("payType"));
        assertTrue(paid.getString("cbTradeNo").startsWith("T"));

        payWith("134511111111111111");
        waitFor("the failure prompt", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("余额不足，请顾客换卡支付(SDK-1P003)",
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SDK-1P003", failed.getCode());
    }

    @Test
    public void aTradeStillPendingWhenTheWaitRunsOutReportsTheTimeout() {
        QrCodeScanActivity scan = payWith("134500000000000000");
        waitFor("the paying box", () -> ShadowDialog.getLatestDialog() instanceof TextAnimDialog
                && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.SCAN_TIMEOUT_TIME + 1000));
        assertTrue(scan.isFinishing());
        assertNull(paid);
        assertEquals("PAYMENT_1001", failed.getCode());
    }
}
