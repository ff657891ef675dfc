/*
 * Base for the coupon tests. Before each test it signs in as the brand admin. Its static helpers
 * open a screen by URI from home, build whatever screen an activity starts next, bind list rows as
 * their adapter would, type into form rows, run the main looper and pull lists down. Screens are
 * chained with next, and each call consumes the started intent it checks, so calls must follow the
 * order in which the screens are started.
 */
package com.torderel.coupons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torderel.saturn.SaturnTestSupport;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * What the coupon and bonus tests share: each test signs in as the seed's brand admin (the stores
 * are SaturnApplication's) and reaches the module from the home screen.
 */
public abstract class CouponsTesting extends SaturnTestSupport {

    /** The home screen the sign-in opened. */
    protected HomeActivity home;

    @Before
    public void signInAsBrandAdmin() throws Exception {
        home = signIn("brandadmin", "brand123");
    }

    /** Dispatches the URI from the home screen, as its tiles do, and returns the screen it started. */
    protected <A extends Activity> A open(String uri, Class<A> screen) throws Exception {
        // Clears intents left over from sign-in, so next sees the screen this dispatch starts
        // rather than an older one.
        drainStartedActivities();
        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest(uri, home));
        return next(home, screen);
    }

    /** The screen the given one starts next (waiting for it), set up and resumed. */
    protected static <A extends Activity> A next(Activity from, Class<A> screen) throws Exception {
        // Peeking leaves the intent queued for the get that follows, while waitFor polls until one
        // appears.
        waitFor(screen.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once when the started screen is of another class, instead of building the wrong
        // one.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs create, start, post-create and resume, so the screen returned is resumed.
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        return controller.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the view with this id in row i of the list, bound as the adapter binds it. */
    protected static String rowText(ListView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    /** Row i of the list, bound as the adapter binds it. */
    protected static View row(ListView list, int i) {
        // A new row view is asked for each time (a null convertView), so it reflects the adapter's
        // current data.
        View row = adapter(list).getView(i, null, list);
        ViewDataBinding binding = DataBindingUtil.getBinding(row);
        if (binding != null) {
            // Data-bound rows set their views only when pending bindings run; without this their
            // text could still be empty.
            binding.executePendingBindings();
        }
        return row;
    }

    /** Lets the create screen's 200 ms form check run. */
    protected static void settle() {
        // 300 ms covers the 200 ms delay with room to spare; a shorter idle could read the form
        // before its check ran.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Types into the EditText inside a LineItemEditTextSimple row. */
    protected static void type(Activity screen, int rowId, String text) {
        ((TextView) screen.findViewById(rowId).findViewById(R.id.et_edit)).setText(text);
    }

    /** Finishes a screen started for a result and hands its result back to the screen that started it. */
    protected static void returnResult(Activity from, Activity child) {
        idle();
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(child);
        // child.getIntent is the intent from used to start the child, and receiveResult uses it to
        // find the matching request.
        shadowOf(from).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    /** A finger pulling the view down from its top, as to refresh it. */
    protected static void pullDown(View view) {
        long time = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                android.view.MotionEvent.ACTION_UP};
        // Down at 10 px, a move to 300 px and up there: a 290 px drag, with each event 50 ms after
        // the one before.
        float[] ys = {10f, 300f, 300f};
        for (int i = 0; i < actions.length; i++) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(time, time + 50 * i, actions[i], x, ys[i], 0);
            view.dispatchTouchEvent(event);
            // Obtained events come from a pool, so each one is recycled after dispatch.
            event.recycle();
        }
        idle();
    }

    /** The list's own adapter, without the pull header's wrapper. */
    protected static android.widget.ListAdapter adapter(ListView list) {
        android.widget.ListAdapter adapter = list.getAdapter();
        // Pull-to-refresh lists wrap their adapter in a HeaderViewListAdapter; counting the
        // wrapped adapter keeps header rows out of the counts.
        return adapter instanceof android.widget.HeaderViewListAdapter
                ? ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }
}
