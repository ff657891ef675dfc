/*
 * Searches orders by number from the book's search screen and checks the result list. The search
 * screen finishes itself and starts the result screen, which loads asynchronously. A matching
 * number gives a header, the order and a footer in the adapter. When the session expires
 * mid-search, the login is answered and the search runs again. A number nothing matches hides the
 * list and shows the empty view.
 */
package com.torderel.saturn.book.orderrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;

import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.R;
import com.torderel.saturn.book.AccountBookActivity;
import com.torderel.saturn.book.BookScreens;
import com.torderel.saturn.book.view.EmptyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendStub;

/** Search an order by its number (order.queryPay); a number nothing matches shows the empty view. */
@RunWith(RobolectricTestRunner.class)
public class OrderNoSearchTest extends BookScreens {

    private OrderNoQueryResultActivity searchFor(String number) throws Exception {
        return searchFor(openBook("merchant", "merchant123"), number);
    }

    private OrderNoQueryResultActivity searchFor(AccountBookActivity book, String number) {
        shadowOf(book).clickMenuItem(R.id.action_search);
        OrderSearchActivity search = follow(book, OrderSearchActivity.class);
        // Tab 1 of the search screen holds the order number field.
        find(search, TabLayout.class).getTabAt(1).select();
        ((EditText) search.findViewById(R.id.edit_text)).setText(number);
        search.findViewById(R.id.order_no_search_button).performClick();
        // The search screen finishes once it has started the result screen.
        assertTrue(search.isFinishing());
        return follow(search, OrderNoQueryResultActivity.class);
    }

    @Test
    public void findsTheOrderByItsNumber() throws Exception {
        OrderNoQueryResultActivity result = searchFor("1003");
        PullToRefreshListView list = find(result, PullToRefreshListView.class);
        // The list wraps its adapter for the pull-to-refresh header and footer, so the order
        // adapter is unwrapped to read the counts.
        OrderRecordAdapter adapter = (OrderRecordAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        waitUntil(() -> adapter.getCount() > 0);

        // date header, the order, footer
        assertEquals(3, adapter.getCount());
        // Item 0 is the date header, so the matched order is item 1.
        assertEquals("T1003", adapter.itemAt(1).record.traceNo);
    }

    @Test
    public void anExpiredSessionLogsInAndSearchesAgain() throws Exception {
        AccountBookActivity book = openBook("merchant", "merchant123");
        PullToRefreshListView orders = find(book, PullToRefreshListView.class);
        // The first load has to finish before the sessions are dropped, so only the search meets
        // the expired session.
        waitUntil(() -> rows(orders).size() > 1);
        // the server forgets every session while the book is open: the search answers GOODA-1U001
        BackendStub.start();
        OrderNoQueryResultActivity result = searchFor(book, "1003");
        PullToRefreshListView list = find(result, PullToRefreshListView.class);
        OrderRecordAdapter adapter = (OrderRecordAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();

        // Answers the login that the expired session asks for; without it the search never reruns.
        logInAgain("merchant", "merchant123");

        // the search runs again from its first page: date header, the order, footer
        waitUntil(() -> adapter.getCount() > 0);
        assertEquals(3, adapter.getCount());
        assertEquals("T1003", adapter.itemAt(1).record.traceNo);
    }

    @Test
    public void aNumberNothingMatchesShowsTheEmptyView() throws Exception {
        OrderNoQueryResultActivity result = searchFor("999999");
        EmptyView empty = find(result, EmptyView.class);
        waitUntil(empty::isShown);

        // The list is hidden while the empty view shows.
        assertFalse(find(result, PullToRefreshListView.class).isShown());
    }
}
