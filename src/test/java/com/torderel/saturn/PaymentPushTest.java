package com.torderel.saturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.gson.JsonObject;
import com.torderel.core.widget.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import stubs.server.SaturnRoutes;

/** Job 7: a payment push while signed in is notified, spoken and receipted once; a repeat is dropped. */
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
        signIn("merchant", "merchant123");
        Context app = RuntimeEnvironment.getApplication();
        waitFor("voice settings synced", () -> PrefsUtil.getBoolean(app, "trade_voice_play", false));
        runStartedServices();
        waitFor("push client id", () -> !PrefsUtil.getPreferences(app).getString("getui_cid", "").isEmpty());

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
        assertEquals(PrefsUtil.getPreferences(app).getString("getui_cid", ""), receipt.get("clientId").getAsString());
        assertTrue(receipt.has("reachTime"));
    }
}
