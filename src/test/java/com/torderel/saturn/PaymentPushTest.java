package com.torderel.saturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.gson.JsonObject;
import com.torderel.core.widget.PrefsUtil;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.saturn.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import stubs.server.SaturnRoutes;

/** Job 7: the device registers its push client id; a payment push while signed in is notified, spoken and receipted once; a repeat is dropped. */
@RunWith(RobolectricTestRunner.class)
public class PaymentPushTest extends SaturnTestSupport {

    private static List<JsonObject> receipts(String messageId) {
        List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject receipt : SaturnRoutes.get().receipts) {
            if (messageId.equals(receipt.get("messageId").getAsString())) {
                found.add(receipt);
            }
        }
        return found;
    }

    @Test
    public void paymentPushIsNotifiedSpokenAndReceiptedOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the login screen starts the push service, which hands the app its client id
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        runStartedServices();
        String clientId = PrefsUtil.getPreferences(app).getString("getui_cid", "");
        assertFalse(clientId.isEmpty());
        typeAndSubmit(login, "merchant", "merchant123");
        waitForStarted(HomeActivity.class);
        waitFor("device registered", () -> !SaturnRoutes.get().devices.isEmpty()
                && clientId.equals(SaturnRoutes.get().devices.get(SaturnRoutes.get().devices.size() - 1).get("registerId").getAsString()));
        assertEquals(1001, SaturnRoutes.get().devices.get(SaturnRoutes.get().devices.size() - 1).get("userId").getAsLong());
        waitFor("voice settings synced", () -> PrefsUtil.getBoolean(app, "trade_voice_play", false));

        // the user leaves the app: pushes are notified again
        ((android.app.Application) app).onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);

        String payload = paymentPush("pay-1001", "12.00", "8321");
        push(payload);
        push(payload);

        List<Notification> notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("收款到账", shadowOf(notifications.get(0)).getContentTitle().toString());
        waitFor("spoken", () -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BaiduTTS")) {
                if (item.msg.contains("微信收款12.00元")) {
                    return true;
                }
            }
            return false;
        });
        waitFor("receipt", () -> receipts("pay-1001").size() == 1);
        Thread.sleep(300);
        assertEquals(1, receipts("pay-1001").size());
        JsonObject receipt = receipts("pay-1001").get(0);
        assertEquals("pay-1001", receipt.get("messageId").getAsString());
        assertEquals(clientId, receipt.get("clientId").getAsString());
        assertTrue(receipt.has("reachTime"));
    }
}
