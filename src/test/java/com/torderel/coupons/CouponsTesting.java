package com.torderel.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.torderel.bonus.urihandler.BonusHandlerStroe;
import com.torderel.coupons.urihandler.CouponsHandlerStroe;
import com.torderel.wallet.kits.core.modules.ModuleHandlerStore;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;

import org.json.JSONException;
import org.robolectric.shadows.ShadowToast;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.BackendStub;

/**
 * What the coupon and bonus tests share: the backend stand-in, the stores registered the way
 * SaturnApplication.initModules registers them, and, until the start issue lands, a stand-in
 * getUserInfo answering a brand admin.
 */
public final class CouponsTesting {

    /** Stand-in for the getUserInfo handler of the start issue: the seed's brand admin. */
    public static class UserInfoStore extends ModuleHandlerStore {
        public UserInfoStore(Application application) {
            super(application);
        }

        @Override
        protected <T extends UriDispatcherHandler> Class<T>[] registHandlers() {
            return new Class[]{UserInfoHandler.class};
        }
    }

    public static class UserInfoHandler extends UriDispatcherHandler {
        public UserInfoHandler(Application application) {
            super(application);
        }

        @Override
        protected String initModuleName() {
            return "getUserInfo";
        }

        @Override
        public void onReceiveUri(ModuleRequest request, UriResponse response) {
            try {
                response.onSuccess(new JSONObject().put("userId", "U100").put("mchtNo", "M100")
                        .put("merchantName", "Riverside Coffee").put("userName", "admin").put("role", "BrandAdmin")
                        .put("storeNo", "S001").put("token", "T100").put("mobile", "13900000000")
                        .put("storeName", "Riverside Store").put("brandMchtNo", "B100"));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onResponsed() {
        }
    }

    private CouponsTesting() {
    }

    public static void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BackendStub.start();
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app);
        }
        ModuleHandlerStore.addModule(app, UserInfoStore.class, CouponsHandlerStroe.class, BonusHandlerStroe.class);
    }

    /** Dispatches the URI from a plain screen and returns the screen it started, set up and resumed. */
    public static <A extends Activity> A open(String uri, Class<A> screen) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest(uri, caller));
        return next(caller, screen);
    }

    /** The screen the given one starts next (waiting for it), set up and resumed. */
    public static <A extends Activity> A next(Activity from, Class<A> screen) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        return controller.get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (requests run on OkHttp threads), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met within 10 s");
    }

    /** The text of the view with this id in row i of the list, bound as the adapter binds it. */
    public static String rowText(ListView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    /** Row i of the list, bound as the adapter binds it. */
    public static View row(ListView list, int i) {
        View row = adapter(list).getView(i, null, list);
        ViewDataBinding binding = DataBindingUtil.getBinding(row);
        if (binding != null) {
            binding.executePendingBindings();
        }
        return row;
    }

    /** The text of the latest toast (ToastUtils shows it in core_layout_top_toast_common), or null. */
    public static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(com.torderel.core.R.id.tv_toast_message)).getText().toString();
    }

    /** Lets the create screen's 200 ms form check run. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Types into the EditText inside a LineItemEditTextSimple row. */
    public static void type(Activity screen, int rowId, String text) {
        ((TextView) screen.findViewById(rowId).findViewById(R.id.et_edit)).setText(text);
    }

    /** Finishes a screen started for a result and hands its result back to the screen that started it. */
    public static void returnResult(Activity from, Activity child) {
        idle();
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(child);
        shadowOf(from).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    /** A finger pulling the view down from its top, as to refresh it. */
    public static void pullDown(View view) {
        long time = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                android.view.MotionEvent.ACTION_UP};
        float[] ys = {10f, 300f, 300f};
        for (int i = 0; i < actions.length; i++) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(time, time + 50 * i, actions[i], x, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /** The list's own adapter, without the pull header's wrapper. */
    public static android.widget.ListAdapter adapter(ListView list) {
        android.widget.ListAdapter adapter = list.getAdapter();
        return adapter instanceof android.widget.HeaderViewListAdapter
                ? ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }
}
