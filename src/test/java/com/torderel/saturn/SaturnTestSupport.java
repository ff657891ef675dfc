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
        restartApp();
    }

    /** Drops the app's process-wide state, as a new start of the app does; the backend keeps its sessions. */
    protected static void restartApp() throws Exception {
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
        return waitForIntent(activity.getSimpleName() + " started", intent ->
                intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName()));
    }

    /** Waits for the app to start an activity whose intent matches, dropping the others. */
    protected static Intent waitForIntent(String what, final java.util.function.Predicate<Intent> matches) throws Exception {
        final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        final Intent[] found = new Intent[1];
        waitFor(what, () -> {
            Intent next;
            while ((next = app.getNextStartedActivity()) != null) {
                if (matches.test(next)) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Text of the newest toast (the app's toasts are custom views, so read from the view). */
    protected static String latestToastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        android.widget.TextView text = toast.getView().findViewById(R.id.tv_toast_message);
        return text != null ? text.getText().toString() : null;
    }

    protected static void drainStartedActivities() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** The latest dialog, once it shows (UI.prompt dialogs and the app's own). */
    protected static android.app.Dialog waitForDialog() throws Exception {
        waitFor("a dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** Clicks a button (DialogInterface.BUTTON_POSITIVE / NEGATIVE) of the latest dialog. */
    protected static void clickDialogButton(int which) throws Exception {
        android.app.Dialog dialog = waitForDialog();
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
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
