/*
 * Takes in-app payments from the checkout and checks what the app does with each stub gateway
 * answer, which each test selects by the pay code it scans. The cases are a pending trade that is
 * asked for again until paid, a failure shown with its reason, a busy answer retried with no
 * prompt, and a trade still pending at the scan timeout that ends as timed out. Every test goes
 * through payWith, which leaves the checkout in the gathering field so the activity started after
 * the scan can be read from it.
 */
package com.torderel.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.torderel.gathering.GatheringActivity;
import com.torderel.gathering.ShadowAMapLocationClient;
import com.torderel.gathering.TradeResultActivity;
import com.torderel.gathering.binding.ActivityGatheringBinding;
import com.torderel.gathering.binding.TradeResultBinding;
import com.torderel.saturn.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** In-app payment (PaymentApi, from the checkout's confirm), paid by the buyer's pay code. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAMapLocationClient.class, instrumentedPackages = "com.amap.api.location")
public class InAppPaymentTest extends Checkout {

    /**
     * Set by each payWith call; a second call in the same test replaces it with the new checkout.
     */
    private GatheringActivity gathering;

    /** Takes 25.00 at the counter, confirms, picks the pay code and scans it. */
    private QrCodeScanActivity payWith(HomeActivity home, String payCode) throws Exception {
        gathering = openCheckout(home);
        ActivityGatheringBinding screen = binding(gathering);
        // Keys 2 then 5 make 25, previewed as 25.00.
        tap(screen.numInput, "2");
        tap(screen.numInput, "5");
        waitFor("the preview", () -> "25.00".equals(screen.tvCalculating.getText().toString()));
        tap(screen.numInput, "confirm");

        ChoosePaymentActivity choose = startNext(gathering, ChoosePaymentActivity.class);
        assertEquals("25.00", choose.tradeAmount.get());
        // what the gateway offers a phone: the pay code only (card, cash and the rest need a POS terminal)
        waitFor("the payment methods", () -> choose.findViewById(R.id.tv_card).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, choose.findViewById(R.id.tv_scan).getVisibility());
        choose.findViewById(R.id.tv_scan).performClick();
        QrCodeScanActivity scan = startNext(choose, QrCodeScanActivity.class);
        // Returns as soon as the decoded code is handed over, so callers wait on the scanner or on
        // dialogs themselves.
        scan.handleResult(new Result(payCode, null, null, BarcodeFormat.QR_CODE));
        return scan;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aPendingTradeIsPolledUntilPaidAndAFailedOneShowsWhy() throws Exception {
        HomeActivity home = signIn("cashier", "cashier123");
        QrCodeScanActivity scan = payWith(home, "284567890123456789");
        // pending first: the screen asks again 5 s later and the trade is paid by then
        waitFor("the trade paid", () -> scan.isFinishing());
        // Once the scanner finishes, the result screen starts from the checkout.
        TradeResultActivity result = startNext(gathering, TradeResultActivity.class);
        assertEquals("收款成功", text(result, R.id.gathering_result_status));
        TradeResultBinding paid = binding(result);
        waitFor("the payer", () -> "Zhao".equals(paid.headerText.getText().toString()));

        // A second trade in the same sign-in, on a fresh checkout, is refused this time.
        payWith(home, "134511111111111111");
        waitFor("the failure prompt", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("余额不足，请顾客换卡支付(SDK-1P003)",
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets pending work after the dismissal run before the started
        // activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // back to a new checkout
        assertEquals(GatheringActivity.class.getName(),
                shadowOf(gathering).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTradeAnsweredBusyIsAskedForAgainWithNoFailureShown() throws Exception {
        QrCodeScanActivity scan = payWith(signIn("cashier", "cashier123"), "134522222222222222");
        waitFor("the trade paid", () -> scan.isFinishing());
        // A busy answer leaves no AlertDialog as the latest dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("收款成功", text(startNext(gathering, TradeResultActivity.class), R.id.gathering_result_status));
    }

    @Test
    public void aTradeStillPendingWhenTheWaitRunsOutEndsAsTimedOut() throws Exception {
        QrCodeScanActivity scan = payWith(signIn("cashier", "cashier123"), "134500000000000000");
        // The paying box must be showing before the clock is moved, so the timeout is measured
        // while the trade waits.
        waitFor("the paying box", () -> ShadowDialog.getLatestDialog() instanceof TextAnimDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // Advancing the main looper's clock one second past SCAN_TIMEOUT_TIME makes sure the
        // timeout has fired, with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.SCAN_TIMEOUT_TIME + 1000));
        assertTrue(scan.isFinishing());
        TradeResultActivity result = startNext(gathering, TradeResultActivity.class);
        assertEquals("收款超时", text(result, R.id.gathering_result_status));
        // The timed-out result shows a confirmation-code detail.
        assertTrue(text(result, R.id.gathering_result_detail).startsWith("确认码:"));
    }
}
