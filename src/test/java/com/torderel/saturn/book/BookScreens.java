package com.torderel.saturn.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.SaturnTestSupport;
import com.torderel.saturn.book.orderrecord.StoreListActivity;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.saturn.user.LoginActivity;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.core.modules.TransferActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Starts the account book as the app does: signed in on the login screen against the backend
 * stand-in, then torderel://books through the router from the home screen, as its tiles dispatch it.
 */
public abstract class BookScreens extends SaturnTestSupport {
    /** Signs the seed account in and opens the book from the home screen it lands on. */
    public static AccountBookActivity openBook(String account, String password) throws Exception {
        return openBook(signIn(account, password));
    }

    public static AccountBookActivity openBook(HomeActivity home) {
        // follow reads the next started intent and asserts its class, so no start queued before
        // the dispatch can be left over.
        drainStartedActivities();
        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest("torderel://books", home));
        return follow(home, AccountBookActivity.class);
    }

    /** Taps the screen's store row, picks row of the store list (rowCount rows) and hands the pick back. */
    public static void pickStore(Activity screen, int rowCount, int row) {
        // The store row is the first LineItemLinearLayout in the screen's tree, and its click
        // starts the store list for a result.
        find(screen, LineItemLinearLayout.class).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // Robolectric also queues that start as a plain started activity; taking it here keeps a
        // later follow from finding the store list instead of the next screen.
        shadowOf(screen).getNextStartedActivity();
        StoreListActivity stores = Robolectric.buildActivity(StoreListActivity.class, pick.intent).setup().get();
        PullToRefreshListView storeList = find(stores, PullToRefreshListView.class);
        // The store list loads asynchronously, so the wait for all rowCount rows comes before the
        // row index is used.
        waitUntil(() -> rows(storeList).size() == rowCount);
        rows(storeList).get(row).performClick();
        // The store list finishes on the row click with its result set, which is passed back to
        // the screen that asked.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
    }

    /** Builds the screen the given one started last. */
    /** Answers the login an expired session asks for: TransferActivity opens the login screen for a result. */
    public static void logInAgain(String account, String password) throws Exception {
        TransferActivity transfer = Robolectric.buildActivity(TransferActivity.class,
                waitForStarted(TransferActivity.class)).setup().get();
        ShadowActivity.IntentForResult login = shadowOf(transfer).getNextStartedActivityForResult();
        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
        typeAndSubmit(loginScreen, account, password);
        // The login screen sets its result and finishes only after the sign-in answers, so the
        // result is read after this wait.
        waitUntil(loginScreen::isFinishing);
        shadowOf(transfer).receiveResult(login.intent, shadowOf(loginScreen).getResultCode(), shadowOf(loginScreen).getResultIntent());
    }

    /**
     * Takes and removes the next started intent, fails when none is queued or it names another
     * class, and builds the screen from that intent.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first view of the type in the screen's tree, depth first. */
    public static <T extends View> T find(Activity screen, Class<T> type) {
        T view = find(screen.getWindow().getDecorView(), type);
        assertNotNull("no " + type.getSimpleName() + " on " + screen.getClass().getSimpleName(), view);
        return view;
    }

    /** The laid-out rows of a pull-to-refresh list, its loading header and footer left out. */
    public static List<View> rows(PullToRefreshListView list) {
        ListView rows = list.getRefreshableView();
        // Measures with the list's current size, so the list has to have been laid out once
        // already; a list with no size yet gets no rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
        List<View> views = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            int position = rows.getFirstVisiblePosition() + i;
            // Keeps only adapter rows: with one header, one footer and a count of 5, positions 1
            // to 3 are kept.
            if (position >= rows.getHeaderViewsCount() && position < rows.getCount() - rows.getFooterViewsCount()) {
                views.add(rows.getChildAt(i));
            }
        }
        return views;
    }

    /** The row of the list's adapter at the position, scrolled into view. */
    public static View row(PullToRefreshListView list, int position) {
        ListView rows = list.getRefreshableView();
        // Adapter positions skip the headers: position 3 with one header becomes list position 4.
        int listPosition = position + rows.getHeaderViewsCount();
        rows.setSelection(listPosition);
        rows(list);
        // rows bound in that layout pass get their listeners on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Children are indexed from the first visible position, which the selection above changes.
        return rows.getChildAt(listPosition - rows.getFirstVisiblePosition());
    }

    /** Runs the main looper until the condition holds (the requests answer on OkHttp threads). */
    public static void waitUntil(Callable<Boolean> condition) {
        try {
            // 100 rounds of 100 ms looper time plus a 100 ms sleep each, roughly the 10 s that the
            // failure message reports.
            for (int i = 0; i < 100; i++) {
                // the looper's clock moves with the wait, so delayed work (polls) comes due
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                if (condition.call()) {
                    return;
                }
                Thread.sleep(100);
            }
        } catch (Exception e) {
            // A condition that throws ends the wait with that exception wrapped as a test failure.
            throw new AssertionError(e);
        }
        fail("condition not reached in 10 s");
    }
}
