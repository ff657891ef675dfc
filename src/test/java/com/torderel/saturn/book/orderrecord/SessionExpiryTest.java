/*
 * Exercises recovery from an expired session on a cashier's book. The first order query fails, the
 * login module opens the login screen for a result through TransferActivity, and the query runs
 * again once that result is delivered. The order of steps matters: the backend forgets sessions
 * after sign-in but before the book opens, so the very first query meets the expired session.
 */
package com.torderel.saturn.book.orderrecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.HeaderViewListAdapter;

import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.book.AccountBookActivity;
import com.torderel.saturn.book.BookScreens;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.saturn.user.LoginActivity;
import com.torderel.wallet.kits.core.modules.TransferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.BackendStub;

/**
 * An expired session (GOODA-1U001): the book sends the user to log in and then queries again. A
 * cashier's book has the order tab alone, so one login is asked for; with a manager's, the order
 * and business bill tabs ask at once and TransferActivity answers the last only (the bill's).
 */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest extends BookScreens {

    @Test
    public void anExpiredSessionLogsInAndQueriesAgain() throws Exception {
        HomeActivity home = signIn("cashier", "cashier123");
        // the server forgets every session: the app's session cookie now answers GOODA-1U001
        BackendStub.start();
        AccountBookActivity book = openBook(home);
        PullToRefreshListView list = find(book, PullToRefreshListView.class);
        OrderRecordAdapter adapter = (OrderRecordAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();

        // saturn's LoginModule opens the login screen for a result
        TransferActivity transfer = Robolectric.buildActivity(TransferActivity.class,
                waitForStarted(TransferActivity.class)).setup().get();
        ShadowActivity.IntentForResult login = shadowOf(transfer).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals("登录已失效，请重新登录(GOODA-1U001)", latestToastText());
        // Nothing is listed while the session is expired.
        assertEquals(0, adapter.getCount());

        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
        typeAndSubmit(loginScreen, "cashier", "cashier123");
        waitUntil(loginScreen::isFinishing);
        // Feeding the login screen's result code and intent back to TransferActivity is what sets
        // off the second query. Without this step the list would stay empty.
        shadowOf(transfer).receiveResult(login.intent, shadowOf(loginScreen).getResultCode(), shadowOf(loginScreen).getResultIntent());

        // a date header, today's order of store S002, and the footer of a short page
        waitUntil(() -> adapter.getCount() > 0);
        // The count is 3: the date header, the single order, and the footer.
        assertEquals(3, adapter.getCount());
        assertEquals("T1007", adapter.itemAt(1).record.traceNo);
    }
}
