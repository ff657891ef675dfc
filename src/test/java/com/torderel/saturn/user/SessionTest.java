/*
 * Robolectric tests that sign in through the helpers inherited from SaturnTestSupport, then either
 * build SplashActivity again after restartApp or dispatch the logout route, and check which
 * activity gets started next. The expired-session case calls BackendStub.start() after the sign-in
 * and before the restart, so the new start runs against a backend that has been started again.
 */
package com.torderel.saturn.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torderel.core.widget.PrefsUtil;
import com.torderel.saturn.SaturnTestSupport;
import com.torderel.saturn.guide.SplashActivity;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendStub;

/** A later start signs in by token; logout and an expired session lead to login. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest extends SaturnTestSupport {

    /**
     * Stores "1" under a fixed preference key before the splash screen is built. Both splash tests
     * call it first; the logout test does not, since it never builds SplashActivity.
     */
    private static void guideAlreadySeen() {
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "login_state_2.8.8", "1");
    }

    @Test
    public void laterStartSignsInByTokenAndGoesHome() throws Exception {
        guideAlreadySeen();
        signIn("cashier", "cashier123");
        restartApp();

        // setup() drives the activity through create, start and resume, so any activity
        // SplashActivity starts in those steps is what waitForStarted looks for.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(waitForStarted(HomeActivity.class));
        // The role read after the restart must be the one for the cashier account signed in before
        // it.
        assertEquals("StoreCashier", UserManager.getInstance().getUser().getRole());
    }

    @Test
    public void logoutReturnsToLoginAsGuest() throws Exception {
        HomeActivity home = signIn("merchant", "merchant123");
        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest("torderel://logout", home));

        Intent login = waitForStarted(LoginActivity.class);
        // The flag is tested bitwise because the intent may carry other flags too;
        // FLAG_ACTIVITY_CLEAR_TASK makes the login screen replace the activities already on the
        // task.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        waitForGuest();
    }

    @Test
    public void expiredSessionAtStartReturnsToLogin() throws Exception {
        guideAlreadySeen();
        signIn("merchant", "merchant123");
        // the server forgets every session (GOODA-1U001 for the stored token)
        BackendStub.start();
        restartApp();

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent login = waitForStarted(LoginActivity.class);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
