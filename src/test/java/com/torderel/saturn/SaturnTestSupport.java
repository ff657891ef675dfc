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
 * tests start from.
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
        setStatic(com.torderel.iboxpaywebview.TorderelWebViewActivity.class, "pendingCallback", null);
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

    /**
     * Waits until the app's cached user is the guest. It reads the cache alone: UserManager.getUser()
     * loads and caches the user from the database when the sign-out, on its own thread, has just
     * cleared it, and could put back the user that the sign-out then replaces.
     */
    protected static void waitForGuest() throws Exception {
        Field cached = com.torderel.saturn.user.local.UserStore.class.getDeclaredField("user");
        cached.setAccessible(true);
        waitFor("the guest user", () -> {
            com.torderel.saturn.model.User user = (com.torderel.saturn.model.User) cached.get(com.torderel.saturn.user.local.UserStore.getInstance());
            return user != null && user.isGuest();
        });
    }

    /**
     * Waits until the list with this id on each page the screen holds is done loading: a search
     * that arrives while a list still refreshes starts no load of its own.
     */
    protected static void waitForFirstLoads(android.support.v4.app.FragmentActivity screen, int listId) throws Exception {
        for (android.support.v4.app.Fragment page : screen.getSupportFragmentManager().getFragments()) {
            com.torderel.core.widget.library.PullToRefreshListView list = page.getView().findViewById(listId);
            waitFor("the first load", () -> !list.isRefreshing());
        }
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

    /** The first TextView under root whose text equals the given text, or null. */
    protected static android.widget.TextView findText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) root).getText()))) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type under root, depth first, or null. */
    protected static <T extends android.view.View> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text the way a user does: the nearest view around it that reacts to clicks. */
    protected static void clickText(android.view.View root, String text) {
        android.view.View view = findText(root, text);
        assertNotNull("no \"" + text + "\" on screen", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof android.view.View) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the screen out (and runs pending frames) so lists create their rows. */
    protected static void layout(Activity activity) {
        android.view.View decor = activity.getWindow().getDecorView();
        decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** A payment push (messageType "1") as the push service's payload carries it. */
    protected static String paymentPush(String messageId, String amount, String confirmCode) {
        return "{\"messageId\":\"" + messageId + "\",\"messageType\":\"1\",\"title\":\"收款到账\",\"text\":\"微信收款 "
                + amount + " 元\",\"messageContent\":{\"nickname\":\"顾客\",\"paymentMethod\":\"5\",\"afterMchtDiscountAmount\":\""
                + amount + "\",\"totalAmount\":\"" + amount + "\",\"confirmCode\":\"" + confirmCode
                + "\",\"payTime\":\"10:01\",\"feedback\":\"1\",\"voiceSwitch\":\"on\",\"voiceType\":\"money\",\"voiceMessage\":\"微信收款"
                + amount + "元\"}}";
    }

    /**
     * Runs the services the app (or the push SDK stand-in) started, the way the system does: each
     * push intent service is created and handed its start intent.
     */
    protected static void runStartedServices() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent next;
        while ((next = app.getNextStartedService()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(PushIntentService.class.getName())) {
                Robolectric.buildService(PushIntentService.class, next).create().startCommand(0, 1);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The push channel hands a payload to the app, as the Getui SDK does. */
    protected static void push(String payload) {
        runStartedServices();
        com.igexin.sdk.PushManager.getInstance().transmit(RuntimeEnvironment.getApplication(), "task-1",
                "gt-" + payload.hashCode(), payload.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        runStartedServices();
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

    /** The newest dialog once one other than {@code before} shows (UI.prompt dialogs and the app's own). */
    protected static android.app.Dialog waitForDialog(final android.app.Dialog before) throws Exception {
        waitFor("a dialog", () -> {
            android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return latest != null && latest != before && latest.isShowing();
        });
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** Clicks a button (DialogInterface.BUTTON_POSITIVE / NEGATIVE) of a dialog. */
    protected static void clickDialogButton(android.app.Dialog dialog, int which) throws Exception {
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
        HomeActivity screen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // signing in checks for an update and the stand-in offers one: put it off, as a user who came for something else does
        waitFor("the update check", () -> com.torderel.saturn.user.UserViewModel.getInstance().getAppUpdate() != null);
        String later = screen.getString(R.string.remind_me_next);
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), later) != null) {
                clickText(dialog.getWindow().getDecorView(), later);
            }
        }
        return screen;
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
