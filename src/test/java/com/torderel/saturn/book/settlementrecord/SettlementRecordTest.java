/*
 * Checks the settlement list on the book's settlement tab and the particulars screen of one
 * settlement. settlementTab selects the third tab and returns its fragment. CheckSheetSendTest
 * also uses it to reach the mail menu, so its lookup has to work for both.
 */
package com.torderel.saturn.book.settlementrecord;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;

import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.book.AccountBookActivity;
import com.torderel.saturn.book.BookScreens;
import com.torderel.saturn.book.settlementrecord.activity.SettlementDetailActivity;
import com.torderel.saturn.book.settlementrecord.adapter.SettlementAdapter;
import com.torderel.saturn.book.settlementrecord.adapter.SettlementRecordAdapter;
import com.torderel.saturn.book.settlementrecord.fragment.SettlementRecordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settlements of the last month, and one settlement's particulars. */
@RunWith(RobolectricTestRunner.class)
public class SettlementRecordTest extends BookScreens {

    static SettlementRecordFragment settlementTab(AccountBookActivity book) {
        // Index 2 is the third tab.
        find(book, TabLayout.class).getTabAt(2).select();
        // Selecting the tab adds the settlement fragment, and a count of at least two fragments
        // means it has been added alongside the first tab's fragment.
        waitUntil(() -> book.getSupportFragmentManager().getFragments().size() >= 2);
        for (Fragment fragment : book.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettlementRecordFragment) {
                return (SettlementRecordFragment) fragment;
            }
        }
        // Reached only when none of the added fragments is a SettlementRecordFragment.
        throw new AssertionError("no settlement tab");
    }

    @Test
    public void settlementsAndTheirParticulars() throws Exception {
        AccountBookActivity book = openBook("merchant", "merchant123");
        PullToRefreshListView list = find(settlementTab(book).getView(), PullToRefreshListView.class);
        SettlementRecordAdapter settlements = (SettlementRecordAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // The count of 5 is four settlements plus the footer. Items are read from index 0, so no
        // header comes first in this list.
        waitUntil(() -> settlements.getCount() > 0);

        // four settlements this month and the footer; the newest settled yesterday's 530.00, less the fee
        assertEquals(5, settlements.getCount());
        // A settlement of 530.00 less a fee of 3.18 gives 526.82.
        assertEquals("526.82", settlements.getItemAt(0).getInfo().actualSettleAmount);

        ((ViewGroup) row(list, 0)).getChildAt(0).performClick();
        SettlementDetailActivity detail = follow(book, SettlementDetailActivity.class);
        PullToRefreshListView particularList = find(detail, PullToRefreshListView.class);
        SettlementAdapter particulars = (SettlementAdapter) ((HeaderViewListAdapter) particularList.getAdapter()).getWrappedAdapter();
        // Once loaded, the count is 3: two payment-type rows for that day plus the footer.
        waitUntil(() -> particulars.getCount() > 0);

        // one row per payment type of that day, and the footer
        assertEquals(3, particulars.getCount());
    }
}
