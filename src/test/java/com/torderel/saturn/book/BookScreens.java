package com.torderel.saturn.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torderel.core.widget.library.PullToRefreshListView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.torderel.saturn.R;
import com.torderel.saturn.book.module.AccountBookStore;
import com.torderel.wallet.kits.core.modules.ModuleHandlerStore;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.server.BackendStub;

/**
 * Starts the account book as the app does: torderel://books through the router, against the
 * backend stand-in. torderel://getUserInfo is answered by a stand-in until saturn's UserInfoModule
 * lands; it answers the signed-in user with the fields UserInfoModule answers.
 */
public final class BookScreens {
    static String role;

    private BookScreens() {
    }

    /** Stand-in for saturn.module.UserInfoModule. */
    static final class UserInfoStandIn extends UriDispatcherHandler {
        UserInfoStandIn(Application app) {
            super(app);
        }

        @Override
        protected String initModuleName() {
            return "getUserInfo";
        }

        @Override
        public void onReceiveUri(ModuleRequest request, UriResponse response) {
            try {
                JSONObject user = new JSONObject()
                        .put("userId", "U100").put("mchtNo", "M100200300").put("merchantName", "Riverside Coffee")
                        .put("userName", "anna").put("role", role).put("storeNo", "S001").put("token", "tk-100")
                        .put("mobile", "13800000000").put("storeName", "Riverside Store").put("brandMchtNo", "B100");
                response.onSuccess(user);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onResponsed() {
        }
    }

    static final class UserStandInStore extends ModuleHandlerStore {
        UserStandInStore(Application app) {
            super(app);
        }

        @Override
        protected <T extends UriDispatcherHandler> Class<T>[] registHandlers() {
            return new Class[]{UserInfoStandIn.class};
        }
    }

    /** The stand-in backend and the stores, registered the way SaturnApplication.initModules does. */
    public static void setUp(String userRole) {
        BackendStub.start();
        role = userRole;
        Application app = RuntimeEnvironment.getApplication();
        // SaturnApplication starts Fresco (the e-receipt shows the signature with it)
        Fresco.initialize(app);
        ModuleHandlerStore.addModule(app, AccountBookStore.class, UserStandInStore.class);
    }

    /** torderel://books from a screen of the app, as Home and TradeResultActivity dispatch it. */
    public static AccountBookActivity openBook() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest("torderel://books", home));
        return follow(home, AccountBookActivity.class);
    }

    /** Builds the screen the given one started last. */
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

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The laid-out rows of a pull-to-refresh list, its loading header and footer left out. */
    public static List<View> rows(PullToRefreshListView list) {
        ListView rows = list.getRefreshableView();
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
        List<View> views = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            int position = rows.getFirstVisiblePosition() + i;
            if (position >= rows.getHeaderViewsCount() && position < rows.getCount() - rows.getFooterViewsCount()) {
                views.add(rows.getChildAt(i));
            }
        }
        return views;
    }

    /** The row of the list's adapter at the position, scrolled into view. */
    public static View row(PullToRefreshListView list, int position) {
        ListView rows = list.getRefreshableView();
        int listPosition = position + rows.getHeaderViewsCount();
        rows.setSelection(listPosition);
        rows(list);
        // rows bound in that layout pass get their listeners on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rows.getChildAt(listPosition - rows.getFirstVisiblePosition());
    }

    /** The text of the last toast (ToastUtils shows it in its own view). */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast", toast);
        return ((TextView) toast.getView().findViewById(R.id.tv_toast_message)).getText().toString();
    }

    /** Runs the main looper until the condition holds (the requests answer on OkHttp threads). */
    public static void waitUntil(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 100; i++) {
                // the looper's clock moves with the wait, so delayed work (polls) comes due
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                if (condition.call()) {
                    return;
                }
                Thread.sleep(100);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not reached in 10 s");
    }
}
