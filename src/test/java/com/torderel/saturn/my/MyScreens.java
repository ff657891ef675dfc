package com.torderel.saturn.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torderel.saturn.R;
import com.torderel.saturn.model.User;
import com.torderel.saturn.user.LoginActivity;
import com.torderel.saturn.user.UserManager;
import com.torderel.wallet.kits.core.modules.TransferActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import stubs.server.BackendStub;

/** What the my and bank tests share: the signed-in merchant, waiting, finding views, the next screen. */
public final class MyScreens {
    public static final String LOGIN_NAME = "merchant";
    public static final String PASSWORD = "merchant123";

    private MyScreens() {
    }

    /** Starts the backend stand-in and signs the seed's merchant (saturn's user 1001) in the way UserManager stores a login. */
    public static User signIn() {
        BackendStub.start();
        UserManager users = UserManager.getInstance();
        users.getUser();
        User user = users.login("1001");
        user.setToken("token-1001");
        user.setLoginName(LOGIN_NAME);
        user.setUserName("王店长");
        user.setMobile("13800000001");
        user.setMchtNo("M0001");
        user.setMchtName("河畔商贸");
        user.setStoreNo("S001");
        user.setStoreName("Riverside Store");
        user.setRole("StoreManager");
        return user;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (requests answer on other threads), at most 10 s. */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen the given one started last, as the system would, and checks its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " but " + intent.getComponent().getClassName() + " was started");
        }
        shadowOf(from).getNextStartedActivity();
        return start(type, intent);
    }

    /** The sign-in screen opens from the given screen, through the router's transfer step. */
    public static void loginOpens(Activity from) {
        waitUntil("the sign-in step", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent transfer = shadowOf(from).getNextStartedActivity();
        assertEquals(TransferActivity.class.getName(), transfer.getComponent().getClassName());
        TransferActivity step = Robolectric.buildActivity(TransferActivity.class, transfer).setup().get();
        idle();
        Intent login = shadowOf(step).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** The data binding of a screen set up with DataBindingUtil.setContentView. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** Taps into the edit text of an EditTextView (or an EditText), which takes the focus. */
    public static EditText focus(View editTextView) {
        EditText edit = editTextView instanceof EditText ? (EditText) editTextView
                : (EditText) editTextView.findViewById(com.torderel.saturn.R.id.et_edittext);
        edit.requestFocus();
        Context context = edit.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        shadowOf((Activity) context).setCurrentFocus(edit);
        return edit;
    }

    /** Types into the edit text of an EditTextView the way a user would, one character at a time. */
    public static void type(View editTextView, String text) {
        EditText edit = focus(editTextView);
        edit.setText("");
        for (char c : text.toCharArray()) {
            edit.append(String.valueOf(c));
        }
        idle();
    }

    /** Clicks the first view (or its nearest clickable parent) that shows the text. */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) {
            text = allText(toast.getView());
        }
        return text;
    }

    /** Every text a dialog shows, joined. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return allText(dialog.getWindow().getDecorView());
    }

    public static String allText(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View root, StringBuilder out) {
        if (root instanceof TextView) {
            out.append(((TextView) root).getText()).append('\n');
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Picks a picture the way a user does: the trigger opens the photo sheet, "from the album" asks
     * for the storage permission (granted) and opens the gallery, which answers a picture file.
     */
    public static void pickFromGallery(Activity host, View trigger, String name) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        trigger.performClick();
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), host.getString(R.string.kits_pictrue_choose));
        Intent transfer = shadowOf(host).getNextStartedActivity();
        assertNotNull("the permission step did not start", transfer);
        Robolectric.buildActivity(TransferActivity.class, transfer).setup();
        idle();
        Intent gallery = shadowOf(host).getNextStartedActivity();
        shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///Pictures/" + name)));
        idle();
    }
}
