/*
 * Opens the account book with two seed accounts and checks that the tabs follow the role: three
 * tabs with the bill second for a manager, and only the orders tab for a cashier.
 */
package com.torderel.saturn.book;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The book's tabs follow the user's role: a store cashier sees the orders only. */
@RunWith(RobolectricTestRunner.class)
public class AccountBookActivityTest extends BookScreens {

    @Test
    public void aStoreManagerSeesOrdersBillAndSettlements() throws Exception {
        TabLayout tabs = find(openBook("merchant", "merchant123"), TabLayout.class);

        assertEquals(3, tabs.getTabCount());
        assertEquals("营业账单", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void aStoreCashierSeesTheOrdersOnly() throws Exception {
        TabLayout tabs = find(openBook("cashier", "cashier123"), TabLayout.class);

        assertEquals(1, tabs.getTabCount());
        assertEquals("订单查询", tabs.getTabAt(0).getText().toString());
    }
}
