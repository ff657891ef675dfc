/*
 * Opens the coupon list and taps the use button of its third row. It then checks the issue
 * screen's label, threshold hint and validity subtitle, and the QR image, whose controller must
 * carry the coupon's card id.
 */
package com.torderel.coupons;

import static com.torderel.coupons.CouponCheckTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A coupon row's hand-out button shows the coupon with the QR code customers scan to take it. */
@RunWith(RobolectricTestRunner.class)
public class CouponIssueTest extends CouponsTesting {

    @Test
    public void showsTheCouponsQrCode() throws Exception {
        CouponsActivity list = open("torderel://coupons", CouponsActivity.class);
        ListView rows = list.findViewById(android.R.id.list);
        waitFor("the coupons listed", () -> adapter(rows).getCount() == 3);

        row(rows, 2).findViewById(R.id.use_button).performClick();
        CouponsIssueActivity issue = next(list, CouponsIssueActivity.class);
        // The label fills in later, so the test waits for it before reading the other fields.
        waitFor("10元代金券（10元）", () -> "10元代金券（10元）".equals(text(issue, R.id.tv_label)));

        assertEquals("满50元可用", text(issue, R.id.tv_hint));
        assertEquals("领取后30天内有效", text(issue, R.id.tv_subtitle));
        SimpleDraweeView qrCode = issue.findViewById(R.id.iv_banner);
        // The controller's string form is searched rather than parsed, so only the cardId query
        // part is pinned.
        assertTrue(String.valueOf(qrCode.getController()).contains("cardId=CP1001"));
    }
}
