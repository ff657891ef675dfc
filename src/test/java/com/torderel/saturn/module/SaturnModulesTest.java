package com.torderel.saturn.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torderel.core.io.HttpClient;
import com.torderel.saturn.SaturnTestSupport;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 44 (saturn.module): getUserInfo, getHttp, toHome and exitApp as other modules call them through the router. */
@RunWith(RobolectricTestRunner.class)
public class SaturnModulesTest extends SaturnTestSupport {

    private static JSONObject call(String uri, HomeActivity activity) throws Exception {
        final JSONObject[] answer = new JSONObject[1];
        ModuleRouter.dispatch(ModuleRequest.createRequest(uri, activity), new ModuleCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                answer[0] = data;
            }

            @Override
            public void onFailed(WalletException e) {
                throw new AssertionError(e);
            }
        });
        waitFor(uri, () -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void userInfoHttpAndHomeAnswerThroughTheRouter() throws Exception {
        HomeActivity home = signIn("cashier", "cashier123");
        drainStartedActivities();

        JSONObject user = call("torderel://getUserInfo", home);
        assertEquals("1003", user.getString("userId"));
        assertEquals("StoreCashier", user.getString("role"));
        assertEquals("S002", user.getString("storeNo"));
        assertEquals("Harbour Store", user.getString("storeName"));
        assertEquals("M0001", user.getString("mchtNo"));
        assertFalse(user.getString("token").isEmpty());

        JSONObject http = call("wallet://getHttp", home);
        assertEquals(HttpClient.API_URL, http.getString("ip"));
        assertEquals(HttpClient.H5_URL, http.getString("h5Ip"));
        assertTrue(http.getJSONArray("cookie").toString().contains("SATURN_SESSION"));

        assertNotNull(call("torderel://toHome?clear=false", home));
        Intent toHome = waitForStarted(HomeActivity.class);
        assertTrue((toHome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // exitApp is routed to the app (SaturnApplication.onAppExit); it gives no answer
        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest("torderel://exitApp", home));
    }
}
