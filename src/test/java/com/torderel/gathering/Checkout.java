/*
 * Base for the checkout tests. Before each test it grants camera and fine location. Its helpers
 * open the checkout through the module router, build the screen an activity started last, fetch a
 * screen's binding, tap keypad keys by touch coordinates, and find views in any window shown,
 * popups included. startNext takes the latest started intent without waiting, so it fits only
 * where that start has already happened.
 */
package com.torderel.gathering;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.torderel.saturn.SaturnTestSupport;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** What the checkout tests share: the permissions, the way in from home, the keypad and the screens started. */
public abstract class Checkout extends SaturnTestSupport {

    /** For a dispatch whose answer does not matter: a failure fails the test. */
    public static final ModuleCallback IGNORED = new ModuleCallback() {
        @Override
        public void onSuccess(JSONObject result) {
        }

        @Override
        public void onFailed(WalletException e) {
            // Rethrowing turns a failed dispatch into a test failure instead of letting it pass
            // unnoticed.
            throw e;
        }
    };

    /** The data binding of the screen's content. */
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        // The content frame's first child is the inflated layout, which getBinding maps back to
        // its binding; it gives null when that layout is not data-bound.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Opens the checkout from the signed-in home screen as its tile does: torderel://acquiring. */
    protected static GatheringActivity openCheckout(HomeActivity home) {
        // Drops earlier started intents, so startNext reads the one this dispatch makes.
        drainStartedActivities();
        ModuleRouter.dispatch(ModuleRequest.createRequest("torderel://acquiring", home), IGNORED);
        return startNext(home, GatheringActivity.class);
    }

    /** Builds the activity that from started last, with its intent. */
    public static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a key of the cashier keypad: 0-9, "." or "confirm". */
    public static void tap(View keypad, String key) {
        // Keys map to cells of a 4 by 4 grid: 1 to 9 become 0 to 8, 0 becomes 10, the dot 11 and
        // confirm 15. For example, "5" is index 4, which is column 1, row 1.
        int index = "confirm".equals(key) ? 15 : ".".equals(key) ? 11 : "0".equals(key) ? 10 : Integer.parseInt(key) - 1;
        // Confirm is placed by hand at column 3, row 2; every other key uses index mod 3 for its
        // column and index div 3 for its row.
        int column = index == 15 ? 3 : index % 3;
        int row = index == 15 ? 2 : index / 3;
        // Touches the centre of the cell: for "5", x is 1.5 quarters of the width and y is 1.5
        // quarters of the height.
        float x = (column + 0.5f) * keypad.getWidth() / 4;
        float y = (row + 0.5f) * keypad.getHeight() / 4;
        keypad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        keypad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // Idles the main looper so the tap's posted work runs before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the type in the windows shown (popups included), newest window first. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findInWindows(Class<T> type) throws Exception {
        // The root views of all windows are read by reflection from WindowManagerGlobal's mViews
        // list, since a popup's views sit outside the activity's view tree.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field field = global.getClass().getDeclaredField("mViews");
        field.setAccessible(true);
        List<View> roots = (List<View>) field.get(global);
        // Walks from the end, so the root added last, the newest window, is searched first.
        for (int i = roots.size() - 1; i >= 0; i--) {
            T found = find(roots.get(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
