/*
 * Settings tests against the backend routes. The first runs the splash start so the configured H5
 * pages are cached, then signs in. It checks that the password row opens the web page named
 * H5ModifyPwd and the voice row opens VoiceSettingActivity. The second checks the voice switch:
 * opening the screen saves nothing, a toggle is stored on the server, and the next sign-in
 * restores it into preferences. It also checks that a refused save puts the switch back.
 */
package com.torderel.saturn.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torderel.core.widget.PrefsUtil;
import com.torderel.iboxpaywebview.TorderelWebViewActivity;
import com.torderel.saturn.R;
import com.torderel.saturn.SaturnTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendStub;
import stubs.server.SaturnRoutes;

/** Settings open the password page and the voice settings; a changed voice setting is saved and comes back. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends SaturnTestSupport {

    @Test
    public void settingsOpenPasswordPageAndVoiceSettings() throws Exception {
        // the start caches the configured H5 pages
        Robolectric.buildActivity(com.torderel.saturn.guide.SplashActivity.class).setup();
        // Waiting for GuideActivity marks the start as done, so the pages are cached before
        // settings open.
        waitForStarted(com.torderel.saturn.guide.GuideActivity.class);
        signIn("cashier", "cashier123");
        drainStartedActivities();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View screen = settings.getWindow().getDecorView();

        clickText(screen, "修改登录密码");
        Intent page = waitForStarted(TorderelWebViewActivity.class);
        assertTrue(String.valueOf(page.getExtras()).contains("name=H5ModifyPwd"));
        // the page opens and takes the router's callback
        Robolectric.buildActivity(TorderelWebViewActivity.class, page).setup();

        clickText(screen, "语音播报设置");
        assertNotNull(waitForStarted(VoiceSettingActivity.class));
    }

    @Test
    public void voiceSettingIsSavedAndComesBack() throws Exception {
        signIn("merchant", "merchant123");
        // The wait needs trade_text_play to read true after sign-in before the voice screen is
        // opened.
        waitFor("settings synced", () -> PrefsUtil.getBoolean(RuntimeEnvironment.getApplication(), "trade_text_play", false));
        // opening the page saves nothing: the server keeps a voice type the app never sends
        SaturnRoutes.get().voiceSettings.get("1001").addProperty("voiceType", "untouched");
        VoiceSettingActivity voice = Robolectric.buildActivity(VoiceSettingActivity.class).setup().get();
        android.support.v7.widget.SwitchCompat text = voice.findViewById(R.id.st_text_notify);
        assertTrue(text.isChecked());
        // the help picture waits for the help button
        assertEquals(View.GONE, voice.findViewById(R.id.iv_voice_tips).getVisibility());
        // About one second of idling, ten rounds of 100 ms, gives any save that opening might
        // start time to reach the server before voiceType is checked.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("untouched", SaturnRoutes.get().voiceSettings.get("1001").get("voiceType").getAsString());

        text.performClick();
        // Tapping the checked switch turns it off, and the server's msgSwitch under "1001" must
        // become "off".
        waitFor("saved on the server", () -> "off".equals(SaturnRoutes.get().voiceSettings.get("1001").get("msgSwitch").getAsString()));

        // a new sign-in brings the saved setting back
        PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "trade_text_play", true);
        // The preference is set back to true first, so the wait below only passes once the new
        // sign-in has written the server's off value.
        restartApp();
        signIn("merchant", "merchant123");
        waitFor("saved setting back", () -> !PrefsUtil.getBoolean(RuntimeEnvironment.getApplication(), "trade_text_play", true));
        assertFalse(PrefsUtil.getBoolean(RuntimeEnvironment.getApplication(), "trade_text_play", true));

        // with the session gone the server refuses, and the switch goes back to the stored "off"
        BackendStub.start();
        voice = Robolectric.buildActivity(VoiceSettingActivity.class).setup().get();
        android.support.v7.widget.SwitchCompat refused = voice.findViewById(R.id.st_text_notify);
        refused.performClick();
        // Right after the tap the switch shows on. The wait below sees it flip back once the
        // refusal arrives, and the stored preference stays false.
        assertTrue(refused.isChecked());
        waitFor("the switch undone", () -> !refused.isChecked());
        assertFalse(PrefsUtil.getBoolean(RuntimeEnvironment.getApplication(), "trade_text_play", true));
    }
}
