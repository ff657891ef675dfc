/*
 * Opens the screen of unsettled and error trades directly, after signing in, with yesterday as the
 * settlementDay extra. It then taps the single listed trade and checks that the order detail opens
 * for that trace number and is marked as a settlement error.
 */
package com.torderel.saturn.book.settlementrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.torderel.saturn.book.BookScreens;
import com.torderel.saturn.book.orderrecord.OrderDetailActivity;
import com.torderel.saturn.book.settlementrecord.activity.UnSettlementAndWrongBookActivity;
import com.torderel.saturn.book.view.LoadMoreRecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The unsettled and error trades of a settlement day (settlement.queryDifference). Nothing
 * in the app opens this screen, so the test starts it with the day the screen reads.
 */
@RunWith(RobolectricTestRunner.class)
public class UnSettlementAndWrongBookTest extends BookScreens {

    @Test
    public void errorTradesOfADayAndTheirDetail() throws Exception {
        // Signing in first gives the screen's query a session.
        signIn("merchant", "merchant123");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnSettlementAndWrongBookActivity.class)
                .putExtra("settlementDay", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(yesterday.getTime()));
        UnSettlementAndWrongBookActivity screen = Robolectric.buildActivity(UnSettlementAndWrongBookActivity.class, intent).setup().get();
        LoadMoreRecyclerView list = find(screen, LoadMoreRecyclerView.class);
        // The child count is awaited as well because getChildAt(0) below needs a laid-out row, and
        // layout can lag behind the adapter's item count.
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

        // the one trade held back from yesterday's settlement, and the list's end row
        assertEquals(2, list.getAdapter().getItemCount());
        // The adapter holds two items, the held-back trade and the end row, and child 0 is the
        // trade.
        View row = list.getChildAt(0);
        row.performClick();

        // The detail screen may be started after the click returns, so the test waits for it.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        OrderDetailActivity detail = follow(screen, OrderDetailActivity.class);
        assertEquals("T0901", detail.getIntent().getStringExtra("traceNo"));
        assertTrue(detail.isSettleError());
    }
}
