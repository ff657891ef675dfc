/*
 * Robolectric tests of push handling from end to end: sign-in through the login screen, the push
 * client id kept in preferences, device registration and receipts recorded by SaturnRoutes, and
 * the effects of each delivered payload. Payloads go in through push, which runs PushIntentService
 * starts before and after transmitting. Effects are read back as NotificationManager shadow
 * notifications, BaiduTTS log lines for speech, SoundPool shadow plays for the tone, and receipts
 * matched by message id. Most tests first wait for trade_voice_play to turn true after sign-in, so
 * each push is handled under the server's voice settings.
 */
package com.torderel.saturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.view.View;

import com.google.gson.JsonObject;
import com.torderel.core.widget.PrefsUtil;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.saturn.setting.VoiceNotifyHelper;
import com.torderel.saturn.setting.VoiceSetting;
import com.torderel.saturn.setting.VoiceSettingActivity;
import com.torderel.saturn.user.LoginActivity;
import com.torderel.saturn.view.TabItemView;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.List;

import stubs.server.SaturnRoutes;

/**
 * The device registers its push client id; a payment push while signed in is
 * notified, spoken and receipted once; a repeat is dropped; signed out it is dropped; the voice
 * settings choose speech or the tone; other messages set the message badge.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentPushTest extends SaturnTestSupport {

    /**
     * Collects the receipts SaturnRoutes recorded for one messageId, so tests can count
     * duplicates.
     */
    private static List<JsonObject> receipts(String messageId) {
        List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject receipt : SaturnRoutes.get().receipts) {
            if (messageId.equals(receipt.get("messageId").getAsString())) {
                found.add(receipt);
            }
        }
        return found;
    }

    /**
     * Speech is detected by a substring match on messages logged under the BaiduTTS tag.
     */
    private static boolean spoken(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BaiduTTS")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static List<Notification> notifications() {
        Context app = RuntimeEnvironment.getApplication();
        // Notifications currently held by the shadow NotificationManager.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void paymentPushIsNotifiedSpokenAndReceiptedOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the login screen starts the push service, which hands the app its client id
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Running the started services lets the push service store its client id before the id is
        // read below.
        runStartedServices();
        String clientId = PrefsUtil.getPreferences(app).getString("getui_cid", "");
        // The read defaults to "", so an empty id means none was stored.
        assertFalse(clientId.isEmpty());
        typeAndSubmit(login, "merchant", "merchant123");
        waitForStarted(HomeActivity.class);
        // Only the newest device record is compared, against the client id stored on this device.
        waitFor("device registered", () -> !SaturnRoutes.get().devices.isEmpty()
                && clientId.equals(SaturnRoutes.get().devices.get(SaturnRoutes.get().devices.size() - 1).get("registerId").getAsString()));
        assertEquals(1001, SaturnRoutes.get().devices.get(SaturnRoutes.get().devices.size() - 1).get("userId").getAsLong());
        waitFor("voice settings synced", () -> PrefsUtil.getBoolean(app, "trade_voice_play", false));

        // the user leaves the app: pushes are notified again
        ((android.app.Application) app).onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);

        String payload = paymentPush("pay-1001", "12.00", "8321");
        push(payload);
        // The identical payload is pushed twice. push derives the transmit id from
        // payload.hashCode(), so both deliveries also share that id, and only one notification,
        // speech and receipt are expected.
        push(payload);

        List<Notification> notifications = notifications();
        assertEquals(1, notifications.size());
        assertEquals("收款到账", shadowOf(notifications.get(0)).getContentTitle().toString());
        waitFor("spoken", () -> spoken("微信收款12.00元"));
        waitFor("receipt", () -> receipts("pay-1001").size() == 1);
        // Once the first receipt has arrived, a short real-time pause lets any second receipt land
        // before the count is checked again.
        Thread.sleep(300);
        assertEquals(1, receipts("pay-1001").size());
        JsonObject receipt = receipts("pay-1001").get(0);
        assertEquals("pay-1001", receipt.get("messageId").getAsString());
        assertEquals(clientId, receipt.get("clientId").getAsString());
        assertTrue(receipt.has("reachTime"));
    }

    @Test
    public void paymentPushWhileTheHomeIsPausedIsNotified() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        typeAndSubmit(login, "merchant", "merchant123");
        // the home shows the payment in the app while it is in front
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, waitForStarted(HomeActivity.class)).setup();
        waitFor("voice settings synced", () -> PrefsUtil.getBoolean(RuntimeEnvironment.getApplication(), "trade_voice_play", false));

        // With the home screen paused, the payment is expected as a system notification instead of
        // being shown in the app.
        home.pause();
        push(paymentPush("pay-7001", "5.00", "3001"));

        assertEquals(1, notifications().size());
        assertEquals("收款到账", shadowOf(notifications().get(0)).getContentTitle().toString());
    }

    @Test
    public void paymentPushAfterSignOutIsDropped() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        HomeActivity home = signIn("merchant", "merchant123");
        waitFor("voice settings synced", () -> PrefsUtil.getBoolean(app, "trade_voice_play", false));
        drainStartedActivities();
        // Signs out through the router and ignores the result. The login screen the logout starts
        // is then built, and the UI is hidden.
        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest("torderel://logout", home));
        Robolectric.buildActivity(LoginActivity.class, waitForStarted(LoginActivity.class)).setup();
        ((android.app.Application) app).onTrimMemory(android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);

        push(paymentPush("pay-4001", "9.00", "1234"));
        // A dropped push has no event to wait for, so a fixed pause and an idle give it time to
        // show any effect before the asserts check for none.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(notifications().isEmpty());
        assertFalse(spoken("微信收款9.00元"));
        assertTrue(receipts("pay-4001").isEmpty());
    }

    /** The voice type the app keeps once the server took the setting. */
    private static int voiceType() {
        // Reads 0 when the type was never stored.
        return PrefsUtil.getPreferences(RuntimeEnvironment.getApplication()).getInt("trade_voice_play_type", 0);
    }

    @Test
    public void voiceSettingChoosesToneOrSpeech() throws Exception {
        signIn("merchant", "merchant123");
        waitFor("voice settings synced", () -> PrefsUtil.getBoolean(RuntimeEnvironment.getApplication(), "trade_voice_play", false));
        VoiceSettingActivity settings = Robolectric.buildActivity(VoiceSettingActivity.class).setup().get();

        // the classic tone: the tone plays, nothing is spoken
        settings.findViewById(R.id.rb_classic).performClick();
        // Waits for both the server's record and the local preference, so the push below is
        // handled under the new setting.
        waitFor("tone saved", () -> "classic".equals(SaturnRoutes.get().voiceSettings.get("1001").get("voiceType").getAsString())
                && voiceType() == VoiceSetting.CLASSIC_VOICE);
        // VoiceNotifyHelper keeps its SoundPool in the private field mSoundPool. It is read by
        // reflection so its shadow can report which sounds were played.
        java.lang.reflect.Field pool = VoiceNotifyHelper.class.getDeclaredField("mSoundPool");
        pool.setAccessible(true);
        ShadowSoundPool tone = shadowOf((SoundPool) pool.get(VoiceNotifyHelper.getInstance()));
        // Clears earlier plays, so only plays caused by the next push count.
        tone.clearPlayed();
        push(paymentPush("pay-5001", "7.00", "2001"));
        waitFor("tone played", () -> tone.wasResourcePlayed(R.raw.audio_receive));
        assertFalse(spoken("微信收款7.00元"));

        // back to the spoken amount: the next payment is spoken, the tone stays silent
        settings.findViewById(R.id.rb_cash).performClick();
        waitFor("speech saved", () -> "money".equals(SaturnRoutes.get().voiceSettings.get("1001").get("voiceType").getAsString())
                && voiceType() == VoiceSetting.CASH_VOICE);
        // Clears again before the speech case, so a leftover play from the tone case cannot make
        // the last assert fail.
        tone.clearPlayed();
        push(paymentPush("pay-5002", "3.00", "2002"));
        waitFor("spoken", () -> spoken("微信收款3.00元"));
        assertFalse(tone.wasResourcePlayed(R.raw.audio_receive));
    }

    @Test
    public void otherMessageSetsTheMessageBadge() throws Exception {
        HomeActivity home = signIn("merchant", "merchant123");
        // The badge is the TabItemView's third child, at index 2.
        View badge = ((TabItemView) home.findViewById(R.id.tiv_message)).getChildAt(2);
        assertEquals(View.GONE, badge.getVisibility());

        // messageType "2" marks this as a message other than a payment, which uses "1".
        push("{\"messageId\":\"msg-6001\",\"messageType\":\"2\",\"title\":\"系统消息\",\"text\":\"新功能上线\"}");
        assertTrue(PrefsUtil.getBoolean(home, "message_badge", false));
        boolean broadcast = false;
        // Scans every broadcast sent so far for the NOTIFICATION action.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            broadcast |= "com.torderel.saturn.NOTIFICATION".equals(intent.getAction());
        }
        assertTrue(broadcast);
        assertEquals(View.VISIBLE, badge.getVisibility());
    }
}
