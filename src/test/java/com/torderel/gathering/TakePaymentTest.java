/*
 * Drives the counter checkout from start to finish under Robolectric, against stub server routes,
 * with a simulated GPS fix set before each test. The first test takes one payment through the
 * store picker, the keypad, the member and coupon screen, the payment chooser, the pay-code
 * scanner and the result screen, handing each screen's started intent or result to the next. The
 * second checks that a phone number and a scanned coupon code forwarded to the member screen
 * survive its round trip. Both rely on inherited helpers for sign-in, bindings, polling and
 * starting the next activity.
 */
package com.torderel.gathering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.gathering.binding.ActivityGatheringBinding;
import com.torderel.gathering.binding.GatheringCouponsBinding;
import com.torderel.gathering.binding.TradeResultBinding;
import com.torderel.payment.ChoosePaymentActivity;
import com.torderel.payment.QrCodeScanActivity;
import com.torderel.payment.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.PaymentRoutes;

/** Take a payment at the counter, with a member's discount, paid by the buyer's pay code. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAMapLocationClient.class, instrumentedPackages = "com.amap.api.location")
public class TakePaymentTest extends Checkout {

    /**
     * Runs before each test so any location the checkout reads is this fixed point; the first test
     * later finds its latitude, 31.2304, in the order sent to the stub server.
     */
    @Before
    public void setLocation() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        // simulateLocation on the shadow of the system LocationManager makes this fix the GPS
        // provider's location for anything that asks.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
    }

    @Test
    public void takesAPaymentWithAMembersDiscount() throws Exception {
        GatheringActivity gathering = openCheckout(signIn("brandadmin", "brand123"));
        ActivityGatheringBinding screen = binding(gathering);
        // the title names the signed-in user's store: a brand admin has none of its own
        assertEquals("", screen.tvTitle.getText().toString());

        // the store: a brand admin picks another one from the title's drop-down
        screen.tvTitle.performClick();
        // The drop-down opens in its own window, so the list is searched across all windows and
        // polled until its three rows have loaded.
        waitFor("the stores", () -> {
            PullToRefreshListView list = findInWindows(PullToRefreshListView.class);
            return list != null && list.getRefreshableView().getCount() == 3;
        });
        ListView stores = findInWindows(PullToRefreshListView.class).getRefreshableView();
        // Position 2 with id 2 selects the row the test expects to be Harbour Store; the title is
        // then polled because the switch does not land at once.
        stores.performItemClick(null, 2, 2);
        waitFor("the store picked", () -> "Harbour Store".equals(screen.tvTitle.getText().toString()));

        // the amount, then the preview with no member
        for (String key : new String[]{"1", "2", "0"}) {
            // Each key goes through the on-screen keypad, so the amount field receives 1, 2 and 0
            // in turn and reads 120.
            tap(screen.numInput, key);
        }
        assertEquals("120", screen.etOrderAmount.getText().toString());
        // With no member the calculated total is the plain amount to two decimals: 120 becomes
        // 120.00.
        waitFor("the preview", () -> "120.00".equals(screen.tvCalculating.getText().toString()));

        // the member, by phone number: level discount, a coupon and bonus points
        ((View) screen.tvActionLabel.getParent()).performClick();
        // Clicking the label's parent starts the member screen for a result; the captured intent
        // is both what that screen is built with and the request its result is returned under.
        ShadowActivity.IntentForResult forCoupons = shadowOf(gathering).getNextStartedActivityForResult();
        CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class, forCoupons.intent).setup().get();
        GatheringCouponsBinding member = binding(coupons);
        member.phoneNumberEdit.setText("13800000001");
        waitFor("the member", () -> "Lin Mei".equals(member.memberNameText.getText().toString()));
        assertEquals("Gold|9.5折", member.memberDiscountText.getText().toString());
        member.submitButton.performClick();
        // Robolectric does not pass results between separately built activities, so the member
        // screen's result intent is delivered to the checkout by hand, as onActivityResult would
        // receive it.
        shadowOf(gathering).receiveResult(forCoupons.intent, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        waitFor("the discount", () -> "106.00".equals(screen.tvCalculating.getText().toString()));
        // 120.00 less 5% for Gold (6.00), the 5 yuan coupon and 300 bonus points (3.00)
        assertEquals("- 14.00", ((TextView) gathering.findViewById(R.id.gathering_member_notice)).getText().toString());
        // Both tags show once a coupon and a member discount apply.
        assertEquals(View.VISIBLE, screen.tvCouponTag.getVisibility());
        assertEquals(View.VISIBLE, screen.tvDiscountTag.getVisibility());

        // confirm: the payment methods, then the buyer's pay code
        tap(screen.numInput, "confirm");
        ChoosePaymentActivity choose = startNext(gathering, ChoosePaymentActivity.class);
        // The chooser receives the discounted total, not the 120.00 entered.
        assertEquals("106.00", choose.tradeAmount.get());
        choose.findViewById(R.id.tv_scan).performClick();
        QrCodeScanActivity scan = startNext(choose, QrCodeScanActivity.class);
        // A decoded QR result is handed to the scanner directly, with no camera frame involved.
        scan.handleResult(new Result("134567890123456789", null, null, BarcodeFormat.QR_CODE));
        waitFor("the result", () -> scan.isFinishing());
        // The stub server keeps the orders it received, so the last one is the order of this
        // payment.
        JsonObject order = PaymentRoutes.orders().get(PaymentRoutes.orders().size() - 1);
        // The amount travels in cents: 106.00 × 100 = 10600.
        assertEquals("10600", order.get("paidAmount").getAsString());
        assertEquals("31.2304", order.get("latitude").getAsString());

        // the result: amounts, the payer's totals and the buttons
        TradeResultActivity result = startNext(gathering, TradeResultActivity.class);
        TradeResultBinding paid = binding(result);
        assertEquals("收款成功", ((TextView) result.findViewById(R.id.gathering_result_status)).getText().toString());
        // The paid amount is the primary figure and the amount before discount the secondary one.
        assertEquals("106.00", paid.primaryText.getText().toString());
        assertEquals("120.00", paid.secondaryText.getText().toString());
        waitFor("the payer", () -> "Wang".equals(paid.headerText.getText().toString()));
        assertTrue(paid.labelText.getText().toString().startsWith("到店次数："));
        assertEquals(View.VISIBLE, result.findViewById(R.id.gathering_result_coupons).getVisibility());
        // Continue opens a fresh checkout and closes the result screen.
        paid.continueButton.performClick();
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(GatheringActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(result.isFinishing());
    }

    @Test
    public void aScannedCodeThatComesWithThePhoneIsKept() throws Exception {
        GatheringActivity gathering = openCheckout(signIn("cashier", "cashier123"));
        ActivityGatheringBinding screen = binding(gathering);
        for (String key : new String[]{"1", "2", "0"}) {
            tap(screen.numInput, key);
        }
        waitFor("the preview", () -> "120.00".equals(screen.tvCalculating.getText().toString()));

        // the checkout forwards the member it holds, here both a phone number and a scanned coupon code
        ((View) screen.tvActionLabel.getParent()).performClick();
        // The request intent is taken before the member screen exists, so extras put on it here
        // are what that screen reads on creation, as if the checkout had sent them.
        Intent forCoupons = shadowOf(gathering).getNextStartedActivityForResult().intent;
        forCoupons.putExtra("mobile", "13800000001").putExtra("qrCode", "CP0001");
        CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class, forCoupons).setup().get();
        GatheringCouponsBinding member = binding(coupons);
        // No phone is typed: the member is looked up from the forwarded number alone.
        waitFor("the member", () -> "Lin Mei".equals(member.memberNameText.getText().toString()));
        // The forwarded number is shown grouped 3-4-4: 13800000001 becomes 138 0000 0001.
        assertEquals("138 0000 0001", member.phoneNumberEdit.getText().toString());
        member.submitButton.performClick();
        // The scanned coupon code goes back to the checkout unchanged in the result intent.
        assertEquals("CP0001", shadowOf(coupons).getResultIntent().getStringExtra("qrCode"));
    }
}
