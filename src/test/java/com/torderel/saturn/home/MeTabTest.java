/*
 * Signs in as a cashier, opens the me tab, and checks the role label and the user's name. It then
 * opens settings and about from the tab.
 */
package com.torderel.saturn.home;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.torderel.saturn.R;
import com.torderel.saturn.SaturnTestSupport;
import com.torderel.saturn.setting.SettingActivity;
import com.torderel.saturn.user.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The me tab shows the signed-in user with the label of the role, and opens settings and about. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends SaturnTestSupport {

    @Test
    public void meTabShowsTheCashierAndOpensSettingsAndAbout() throws Exception {
        HomeActivity home = signIn("cashier", "cashier123");
        // The queue is drained so that the waits below see only activities started by the taps.
        drainStartedActivities();
        home.findViewById(R.id.tiv_me).performClick();
        layout(home);
        View screen = home.getWindow().getDecorView();
        // The role label appears once the tab has loaded, so the name is read only after waiting
        // on it.
        waitFor("me tab", () -> findText(screen, "收银员") != null);
        assertNotNull(findText(screen, "赵收银"));

        clickText(screen, "设置");
        assertNotNull(waitForStarted(SettingActivity.class));
        clickText(screen, "关于");
        assertNotNull(waitForStarted(AboutActivity.class));
    }
}
