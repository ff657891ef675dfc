/*
 * Opens the coupon list through the home screen's router and waits until the unwrapped adapter
 * holds three coupons. It then checks each row's title, value and validity as the adapter binds
 * them.
 */
package com.torderel.coupons;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** torderel://coupons lists the merchant's coupons, newest first. */
@RunWith(RobolectricTestRunner.class)
public class CouponListTest extends CouponsTesting {

    @Test
    public void listsTheCoupons() throws Exception {
        CouponsActivity screen = open("torderel://coupons", CouponsActivity.class);
        ListView list = screen.findViewById(android.R.id.list);
        // The null check covers the time before the list has an adapter at all.
        waitFor("the coupons listed", () -> adapter(list) != null && adapter(list).getCount() == 3);

        // the row shows the title in shop_name_text and the value in rule_text
        assertEquals("免费咖啡券", rowText(list, 0, R.id.shop_name_text));
        assertEquals("8.5折折扣券", rowText(list, 1, R.id.shop_name_text));
        // The value text is the bare number, for a rate as well as for a cash amount.
        assertEquals("8.5", rowText(list, 1, R.id.rule_text));
        assertEquals("10元代金券", rowText(list, 2, R.id.shop_name_text));
        assertEquals("10", rowText(list, 2, R.id.rule_text));
        assertEquals("2026-01-01 至 2027-12-31", rowText(list, 1, R.id.validity_text));
    }
}
