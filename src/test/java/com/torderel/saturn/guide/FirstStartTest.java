/*
 * Runs the app's first start. The splash screen caches start-up resources into preferences, then
 * starts the guide and finishes. The guide's four pages end on a login button, and opening login
 * stores a flag so that the guide is skipped on the next start.
 */
package com.torderel.saturn.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.torderel.core.widget.PrefsUtil;
import com.torderel.saturn.R;
import com.torderel.saturn.SaturnTestSupport;
import com.torderel.saturn.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first start shows the guide; its last page opens login. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest extends SaturnTestSupport {

    @Test
    public void firstStartShowsGuideWhoseLastPageOpensLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The guide's start intent is read only after the cached agreement shows up in
        // preferences, following the splash screen's own order.
        waitFor("start-up resources cached", () ->
                PrefsUtil.getPreferences(splash).getString("H5ServiceAgreement", "").contains("name=H5ServiceAgreement"));
        Intent guideIntent = waitForStarted(GuideActivity.class);
        assertTrue(splash.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertEquals(4, pager.getAdapter().getCount());
        // Index 3 is the last of the four pages, the one that holds the login button.
        pager.setCurrentItem(3);
        // Idling lets the page change settle before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.btn_guide_login).performClick();

        assertNotNull(waitForStarted(LoginActivity.class));
        // the guide is not shown again for this version
        assertEquals("1", PrefsUtil.getPreferences(guide).getString("login_state_2.8.8", ""));
    }
}
