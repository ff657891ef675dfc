/*
 * Gives the stored-value tests their entry and navigation helpers on top of SaturnTestSupport.
 * openStoreValue drains the activities started so far, dispatches the storeValue route from the
 * home screen and builds the transition screen. next builds any later screen from the intent the
 * app started, and post sets backend state with a direct HTTP call. The drain must come before the
 * dispatch, so next finds this dispatch's intent and not an older one.
 */
package com.torderel.storevalue;

import static org.junit.Assert.fail;

import android.app.Activity;

import com.torderel.core.io.HttpClient;
import com.torderel.saturn.SaturnTestSupport;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.core.error.WalletException;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The way into stored value (signed in, from home) and the screens it opens. */
abstract class StoreValueTestSupport extends SaturnTestSupport {

    /** Home dispatches torderel://storeValue, as its menu does; the transition screen follows. */
    static ActivityController<StoreValueTransitionActivity> openStoreValue(HomeActivity home) throws Exception {
        drainStartedActivities();
        ModuleRouter.dispatch(ModuleRequest.createRequest("torderel://storeValue", home), new ModuleCallback() {
            @Override
            public void onSuccess(JSONObject result) {
            }

            @Override
            public void onFailed(WalletException e) {
                // Failing inside the callback turns a refused route into a test failure carrying
                // the router's message.
                fail(e.getMessage());
            }
        });
        return next(StoreValueTransitionActivity.class);
    }

    /** Creates the next screen of this type that the app started. */
    static <T extends Activity> ActivityController<T> next(Class<T> type) throws Exception {
        // setup runs create, start and resume, so the returned screen is showing and its views can
        // be found.
        return Robolectric.buildActivity(type, waitForStarted(type)).setup();
    }

    /** Calls the backend stand-in directly, for a state set before the test (e.g. the service opened). */
    static String post(String path, String json) throws IOException {
        // Built on the app's API_URL, so the call reaches the same backend the app talks to.
        Request request = new Request.Builder().url(HttpClient.API_URL + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // try-with-resources closes the response once its body is read; the body text is returned
        // unparsed.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
