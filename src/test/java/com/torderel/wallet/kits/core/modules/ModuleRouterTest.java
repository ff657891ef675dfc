/*
 * Checks ModuleRouter against the stores the application registers at start-up. A showTopToast URI
 * with an activity shows the toast and answers success with an empty JSON object. An authority no
 * store registers makes dispatch itself throw ModuleException, and a request built without an
 * activity fails through the callback with an UNEXPECTED WalletException. The callback only
 * records result and failure in fields, so each test reads the outcome once dispatch returns or
 * the looper is idled.
 */
package com.torderel.wallet.kits.core.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.torderel.saturn.R;
import com.torderel.wallet.kits.core.error.WalletException;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Routing: a torderel:// URI reaches the handler its store registered, and its answer the caller. */
@RunWith(RobolectricTestRunner.class)
public class ModuleRouterTest {

    private Activity activity;
    private JSONObject result;
    private WalletException failure;

    /**
     * Both fields stay null until a dispatch answers, which lets a test assert that no answer
     * came.
     */
    private final ModuleCallback callback = new ModuleCallback() {
        @Override
        public void onSuccess(JSONObject json) {
            result = json;
        }

        @Override
        public void onFailed(WalletException e) {
            failure = e;
        }
    };

    @Before
    public void setUp() {
        // SaturnApplication.initModules has registered every store, TopToastHandlerStore among them
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void showTopToastShowsItsTextAndAnswers() {
        // %23 encodes the # of the colour value, which unencoded would start a URI fragment.
        ModuleRouter.dispatch(ModuleRequest.createRequest(
                "torderel://showTopToast?charSequence=Saved&color=%23E600B050", activity), callback);
        // Idled so any work the handler posted to the main thread has run before the answer and
        // the toast are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(result);
        assertEquals(0, result.length());
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        // The toast carries its own view, so the text is read from tv_toast_message in it.
        TextView message = toast.getView().findViewById(R.id.tv_toast_message);
        assertEquals("Saved", message.getText().toString());
    }

    @Test
    public void anAuthorityNoStoreRegistersIsRefused() {
        try {
            // An unknown authority throws from dispatch instead of reaching onFailed, so the error
            // goes to the caller.
            ModuleRouter.dispatch(ModuleRequest.createRequest("torderel://noSuchModule", activity), callback);
            fail("expected the router to refuse the module");
        } catch (ModuleException e) {
            assertTrue(e.getMessage().contains("noSuchModule"));
        }
        // The callback was never called, so result is still null.
        assertNull(result);
    }

    @Test
    public void aHandlerThatNeedsAnActivityFailsWithoutOne() {
        // No activity is given to createRequest; the handler reports this through onFailed rather
        // than by throwing.
        ModuleRouter.dispatch(ModuleRequest.createRequest("torderel://showTopToast?charSequence=x"), callback);
        assertNull(result);
        assertNotNull(failure);
        assertEquals(WalletException.ErrorType.UNEXPECTED, failure.getKind());
    }
}
