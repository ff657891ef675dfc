/*
 * Robolectric test of coupon details. A coupon already handed out shows its recipient, issued and
 * used counts and cannot be deleted. One nobody holds is deleted after confirming, and the
 * reopened list loses that row. The text and lineValue helpers read plain text views and a
 * LineItemLinearLayout's main text, and CouponBusinessErrorTest reuses text.
 */
package com.torderel.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A coupon's detail shows its hand-out counts; one nobody holds can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class CouponCheckTest extends CouponsTesting {

    @Test
    public void showsTheCountsAndDeletesACouponNobodyHolds() throws Exception {
        CouponsActivity list = open("torderel://coupons", CouponsActivity.class);
        ListView rows = list.findViewById(android.R.id.list);
        waitFor("the coupons listed", () -> adapter(rows).getCount() == 3);

        // 10元代金券 went to two customers, one of whom used it: it cannot be deleted
        row(rows, 2).findViewById(R.id.detail_button).performClick();
        CouponsCheckActivity held = next(list, CouponsCheckActivity.class);
        waitFor("10元代金券", () -> "10元代金券".equals(text(held, R.id.title_text)));
        assertEquals("2人", lineValue(held, R.id.people_item));
        assertEquals("2张", lineValue(held, R.id.number_item));
        assertEquals("1张", lineValue(held, R.id.cancel_item));
        // Delete is disabled for a held coupon, and the footer text is visible.
        assertFalse(held.findViewById(R.id.action_button).isEnabled());
        assertEquals(View.VISIBLE, held.findViewById(R.id.footer_text).getVisibility());

        row(rows, 0).findViewById(R.id.detail_button).performClick();
        CouponsCheckActivity free = next(list, CouponsCheckActivity.class);
        waitFor("免费咖啡券", () -> "免费咖啡券".equals(text(free, R.id.title_text)));
        assertTrue(free.findViewById(R.id.action_button).isEnabled());
        free.findViewById(R.id.action_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The detail screen finishing shows that the delete went through.
        waitFor("free screen closed", free::isFinishing);

        // A fresh list screen is opened so that the rows come from the server again.
        CouponsActivity again = open("torderel://coupons", CouponsActivity.class);
        ListView left = again.findViewById(android.R.id.list);
        waitFor("the list without the deleted coupon", () -> adapter(left).getCount() == 2);
        // The discount coupon, previously second, now heads the list.
        assertEquals("8.5折折扣券", rowText(left, 0, R.id.shop_name_text));
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The right-hand text of a LineItemLinearLayout row. */
    static String lineValue(android.app.Activity screen, int id) {
        // mainTextView is read directly as a field of the row layout.
        return ((com.torderel.core.widget.LineItemLinearLayout) screen.findViewById(id)).mainTextView.getText().toString();
    }
}
