/*
 * Checks the order list of the account book. The first page shows ten orders under a date header,
 * a pull-up drag fetches the next page, and a short page turns pull-up off. A second test makes
 * the backend forget every session just before the pull-up. It then checks that, after logging in
 * again, the list shows the first page afresh and does not append a second one. Both tests reach
 * the adapter through the HeaderViewListAdapter that wraps it, and they drive paging through
 * pullUp, which fakes a finger drag on the list.
 */
package com.torderel.saturn.book.orderrecord;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.torderel.core.widget.library.PullToRefreshBase;
import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.book.AccountBookActivity;
import com.torderel.saturn.book.BookScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendStub;

/** The book opens on today's orders of the user's store, ten a page, more on a pull up. */
@RunWith(RobolectricTestRunner.class)
public class OrderRecordFragmentTest extends BookScreens {

    @Test
    public void todaysOrdersPageByTen() throws Exception {
        AccountBookActivity book = openBook("merchant", "merchant123");
        PullToRefreshListView list = find(book, PullToRefreshListView.class);
        OrderRecordAdapter adapter = (OrderRecordAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // The adapter is empty until the first query answers, so every count check waits on it
        // first.
        waitUntil(() -> adapter.getCount() > 0);

        // a date header, then the ten newest orders of store S001; a full page keeps pull-up on
        assertEquals(11, adapter.getCount());
        // Index 0 is the date header, so the newest order sits at index 1.
        assertEquals("T1001", adapter.itemAt(1).record.traceNo);
        assertEquals(PullToRefreshBase.Mode.BOTH, list.getMode());

        pullUp(list);
        // There are 11 rows before the pull-up, so any larger count means the second page has been
        // appended.
        waitUntil(() -> adapter.getCount() > 11);

        // the eleventh order, then the footer; a short page ends paging
        assertEquals(13, adapter.getCount());
        // Rows 1 to 10 hold the first page, so index 11 is the first order of the second page. The
        // count of 13 is 11 plus that one order plus the footer.
        assertEquals("T1012", adapter.itemAt(11).record.traceNo);
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, list.getMode());
    }

    @Test
    public void anExpiredSessionOnAPullUpReloadsTheFirstPage() throws Exception {
        AccountBookActivity book = openBook("merchant", "merchant123");
        PullToRefreshListView list = find(book, PullToRefreshListView.class);
        OrderRecordAdapter adapter = (OrderRecordAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        waitUntil(() -> adapter.getCount() > 0);
        // The row object is kept by identity because the reloaded first page has the same count,
        // 11. Only a new object at row 1 shows that the reload happened.
        Object firstShown = adapter.itemAt(1);
        // the server forgets every session: the pull-up answers GOODA-1U001 and the user logs in again
        BackendStub.start();
        pullUp(list);

        logInAgain("merchant", "merchant123");

        // the first page again, in place of the one shown: a date header and the ten newest orders
        waitUntil(() -> adapter.getCount() != 11 || adapter.itemAt(1) != firstShown);
        assertEquals(11, adapter.getCount());
        assertEquals("T1001", adapter.itemAt(1).record.traceNo);
    }

    private static void pullUp(PullToRefreshListView list) {
        ListView rows = list.getRefreshableView();
        // Selecting the second-to-last position brings the end of the list into view, which the
        // pull-up needs in order to start from the bottom.
        rows.setSelection(rows.getCount() - 2);
        // the list scrolls to its last row in the next layout pass
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        // Measuring at the current size and laying out applies the pending selection now, without
        // waiting for a frame.
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
        // All four events share this down time, and their event times step by 50 ms, from t to t +
        // 150.
        long t = SystemClock.uptimeMillis();
        // The drag runs from y 300 to y 60, an upward move of 240 pixels in two steps, and lifts
        // at the end point. An upward drag from the bottom is what counts as a pull-up.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 60, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 60, 0));
    }
}
