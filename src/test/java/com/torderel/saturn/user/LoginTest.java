/*
 * Drives the login screen through Robolectric and checks four outcomes of a submit. A right
 * password reaches home and fills the UserManager and UserViewModel singletons. A wrong password
 * leaves a toast ending in the server's code, an empty password keeps the button disabled, and a
 * locked account opens a dialog while the screen stays. Each test builds its own LoginActivity and
 * idles or waits on the main looper, so posted UI work has run before anything is asserted.
 */
package com.torderel.saturn.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.torderel.saturn.R;
import com.torderel.saturn.SaturnTestSupport;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.saturn.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sign in on the login screen against the stand-in's seed accounts. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends SaturnTestSupport {

    @Test
    public void rightPasswordOpensHomeAndKeepsTheUser() throws Exception {
        // signIn hands back the home screen that a successful login started; the asserts after it
        // read the session that the login left in the singletons.
        HomeActivity home = signIn("merchant", "merchant123");
        assertNotNull(home);
        User user = UserManager.getInstance().getUser();
        assertEquals("1001", user.getId());
        assertEquals("StoreManager", user.getRole());
        assertFalse(user.getToken().isEmpty());
        // the account name is kept to prefill the next login
        assertEquals("merchant", UserViewModel.getInstance().getLastLoginAccount());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        typeAndSubmit(login, "merchant", "wrong");
        waitFor("error toast", () -> latestToastText() != null);
        // The toast text is passed as the failure message, so a mismatch shows the whole text;
        // only the bracketed code at its end is fixed.
        assertTrue(latestToastText(), latestToastText().endsWith("(BOX_MT0001)"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPasswordKeepsLoginDisabled() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.accountField.set("merchant");
        // Idling runs whatever the field change posted to the main thread, so the button state is
        // read after it has been updated.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        login.passwordField.set("merchant123");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void lockedAccountOffersPasswordReset() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Taken before submitting, so waitForDialog has the earlier dialog, which may be null, to
        // compare the new one against.
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        typeAndSubmit(login, "locked", "locked123");
        waitForDialog(before);
        assertFalse(login.isFinishing());
    }
}
