/*
 * Drives a cold start through the module router with Robolectric. The splash screen, started with
 * a stored login-state flag, hands off to the router's TransferActivity, which starts the sign-in
 * screen. Submitting credentials there must lead home. The sign-in result, fed back to the
 * transfer screen, must lead home as well.
 */
package com.torderel.saturn.module;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torderel.core.widget.PrefsUtil;
import com.torderel.saturn.SaturnTestSupport;
import com.torderel.saturn.guide.SplashActivity;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.saturn.user.LoginActivity;
import com.torderel.wallet.kits.core.modules.TransferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A start without a session dispatches torderel://login; signing in there answers the router and the start goes home. */
@RunWith(RobolectricTestRunner.class)
public class LoginRouteTest extends SaturnTestSupport {

    @Test
    public void startWithoutSessionSignsInThroughTheLoginModule() throws Exception {
        // Written before setup() so the value is already stored when the splash screen's lifecycle
        // runs.
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "login_state_2.8.8", "1");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent transferIntent = waitForStarted(TransferActivity.class);

        // Robolectric only records started intents, so each screen the flow starts is built here
        // from the intent that was awaited.
        TransferActivity transfer = Robolectric.buildActivity(TransferActivity.class, transferIntent).setup().get();
        Intent loginIntent = waitForStarted(LoginActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        typeAndSubmit(login, "brandadmin", "brand123");
        waitForStarted(HomeActivity.class);

        // the login screen's result goes back through the transfer screen to the router
        shadowOf(transfer).receiveResult(shadowOf(transfer).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // A second HomeActivity start is awaited, which follows once the result has reached the
        // transfer screen and so the router's caller.
        assertNotNull(waitForStarted(HomeActivity.class));
    }
}
