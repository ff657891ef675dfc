package com.torderel.saturn;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.torderel.saturn.home.HomeActivity;
import com.torderel.saturn.user.LoginActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import stubs.server.BackendStub;

/**
 * Shared start for the saturn tests: the backend stand-in, app singletons of an earlier test
 * dropped (Robolectric keeps static state between tests of one JVM), and the waits and sign-in the
 * jobs start from.
 */
public abstract class SaturnTestSupport {

    @Before
    public void startBackendAndResetState() throws Exception {
        BackendStub.start();
        for (String name : new String[]{"com.torderel.saturn.user.UserViewModel", "com.torderel.saturn.user.UserManager",
                "com.torderel.saturn.user.local.UserStore", "com.torderel.saturn.home.interactor.HomeRepository",
                "com.torderel.saturn.message.MessageRepository", "com.torderel.saturn.setting.SettingRepository",
                "com.torderel.saturn.ReceiptCollector", "com.torderel.saturn.hear.RecentIdCache"}) {
            setStatic(Class.forName(name), "instance", null);
        }
        setStatic(com.torderel.saturn.setting.VoiceNotifyHelper.class, "sIntance", null);
        ((Map<?, ?>) getStatic(com.litesuits.orm.LiteOrm.class, "INSTANCES")).clear();
        ((Map<?, ?>) getStatic(TypeConverterRegistry.class, "converterCache")).clear();
    }

    /** Idles the main looper until the condition holds, waiting for background requests (max ~10 s). */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(100);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the app to start an activity of this class and returns its intent. */
    protected static Intent waitForStarted(final Class<? extends Activity> activity) throws Exception {
        final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        final Intent[] found = new Intent[1];
        waitFor(activity.getSimpleName() + " started", () -> {
            Intent next;
            while ((next = app.getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected static void drainStartedActivities() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Signs in on the login screen the way a user does and returns the home screen it opens. */
    protected static HomeActivity signIn(String account, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        typeAndSubmit(login, account, password);
        Intent home = waitForStarted(HomeActivity.class);
        assertNotNull(home);
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    protected static void typeAndSubmit(LoginActivity login, String account, String password) throws Exception {
        login.accountField.set(account);
        login.passwordField.set(password);
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_login).performClick();
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}
