package com.torderel.saturn.book;

import static com.torderel.saturn.book.BookScreens.find;
import static com.torderel.saturn.book.BookScreens.openBook;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The book's tabs follow the user's role: a store cashier sees the orders only. */
@RunWith(RobolectricTestRunner.class)
public class AccountBookActivityTest {

    @Test
    public void aStoreManagerSeesOrdersBillAndSettlements() {
        BookScreens.setUp("StoreManager");
        TabLayout tabs = find(openBook(), TabLayout.class);

        assertEquals(3, tabs.getTabCount());
        assertEquals("营业账单", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void aStoreCashierSeesTheOrdersOnly() {
        BookScreens.setUp("StoreCashier");
        TabLayout tabs = find(openBook(), TabLayout.class);

        assertEquals(1, tabs.getTabCount());
        assertEquals("订单查询", tabs.getTabAt(0).getText().toString());
    }
}
