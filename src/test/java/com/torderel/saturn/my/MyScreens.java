/*
 * Shared helpers for the profile and bank screen tests, built on the test support base.
 * openProfile signs the merchant in and walks from the home screen's me tab to
 * PersonalCenterActivity. Robolectric records started intents instead of running them, so next,
 * start and loginOpens turn those intents into running activities. Each step runs the main looper
 * through idle, so posted work finishes before anything is asserted. pickFromGallery plays the
 * whole permission and gallery round trip with a real PNG file on external storage.
 */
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

import com.torderel.saturn.R;
import com.torderel.saturn.SaturnTestSupport;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.saturn.user.LoginActivity;
import com.torderel.wallet.kits.core.modules.TransferActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * What the my and bank tests share: the seed's merchant signed in against the stand-in and the
 * profile opened from the me tab, the next screen, typing, picking a picture.
 */
public abstract class MyScreens extends SaturnTestSupport {
    protected static final String LOGIN_NAME = "merchant";
    protected static final String PASSWORD = "merchant123";

    /** Signs the merchant in, opens the me tab and taps its header (name and phone): the profile opens. */
    protected static PersonalCenterActivity openProfile() throws Exception {
        HomeActivity home = signIn(LOGIN_NAME, PASSWORD);
        drainStartedActivities();
        // After the me tab is tapped, the wait polls until the merchant's name text appears. Its
        // parent, the header holding name and phone, is the view tapped to open the profile.
        home.findViewById(R.id.tiv_me).performClick();
        layout(home);
        View screen = home.getWindow().getDecorView();
        waitFor("the me tab", () -> findText(screen, "王店长") != null);
        ((View) findText(screen, "王店长").getParent()).performClick();
        // waitForStarted yields the intent the header tap started, and start builds it into a
        // running activity.
        return start(PersonalCenterActivity.class, waitForStarted(PersonalCenterActivity.class));
    }

    protected static void idle() {
        // Runs every task queued on the main looper, so handler posts and callbacks delivered
        // there finish before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume. idle afterwards lets work
        // posted during those steps complete.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen the given one started last, as the system would, and checks its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // The intent is peeked first, so a wrong class fails with both names while the intent
        // stays queued. Only after the check is it removed with getNextStartedActivity.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " but " + intent.getComponent().getClassName() + " was started");
        }
        shadowOf(from).getNextStartedActivity();
        return start(type, intent);
    }

    /** The sign-in screen opens from the given screen, through the router's transfer step. */
    protected static void loginOpens(Activity from) throws Exception {
        // The first start from the screen must be TransferActivity, the router's step. Only once
        // that step is set up and idled does it start LoginActivity, which is checked by class but
        // never built.
        waitFor("the sign-in step", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent transfer = shadowOf(from).getNextStartedActivity();
        assertEquals(TransferActivity.class.getName(), transfer.getComponent().getClassName());
        TransferActivity step = Robolectric.buildActivity(TransferActivity.class, transfer).setup().get();
        idle();
        Intent login = shadowOf(step).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** The data binding of a screen set up with DataBindingUtil.setContentView. */
    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T binding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the first child of android.R.id.content as the binding's root, where
        // setContentView places the layout. A view without a binding gives null.
        return (T) DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** Taps into the edit text of an EditTextView (or an EditText), which takes the focus. */
    protected static EditText focus(View editTextView) {
        // Accepts either a bare EditText or a compound view that holds one with id et_edittext.
        EditText edit = editTextView instanceof EditText ? (EditText) editTextView
                : (EditText) editTextView.findViewById(com.torderel.saturn.R.id.et_edittext);
        edit.requestFocus();
        Context context = edit.getContext();
        // The view's context may be a ContextWrapper around the activity, so wrappers are
        // unwrapped until an Activity appears. The cast below fails if none does.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Sets the shadow's current focus to the same field, so getCurrentFocus on the activity
        // returns it.
        shadowOf((Activity) context).setCurrentFocus(edit);
        return edit;
    }

    /** Types into the edit text of an EditTextView the way a user would, one character at a time. */
    protected static void type(View editTextView, String text) {
        EditText edit = focus(editTextView);
        // Clearing first and then appending single characters fires a text change for each
        // character, so listeners that react to every change run as they would for keyboard input.
        edit.setText("");
        for (char c : text.toCharArray()) {
            edit.append(String.valueOf(c));
        }
        idle();
    }

    /** Every text a dialog shows, joined. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        // Only the latest dialog recorded by ShadowDialog is read; earlier dialogs are ignored.
        return allText(dialog.getWindow().getDecorView());
    }

    protected static String allText(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    /**
     * Walks the tree depth first. A view's own text comes before its children's, and each is
     * followed by a newline. EditText and Button are TextViews, so their text is collected too.
     */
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
    protected static void pickFromGallery(Activity host, View trigger, String name) throws Exception {
        // Storage is mounted and read permission granted. Then a 40x25 PNG is written to the
        // external Pictures folder under the given name, which the gallery answer below points at.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        trigger.performClick();
        idle();
        // Clicks the album choice in the photo sheet, found by its string resource.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), host.getString(R.string.kits_pictrue_choose));
        // The album choice first starts the router's permission step. Building that
        // TransferActivity and idling lets it continue and start the gallery from the host.
        Intent transfer = shadowOf(host).getNextStartedActivity();
        assertNotNull("the permission step did not start", transfer);
        Robolectric.buildActivity(TransferActivity.class, transfer).setup();
        idle();
        Intent gallery = shadowOf(host).getNextStartedActivity();
        // The gallery intent is taken from both the started queue and the for-result queue, so
        // neither keeps an entry that a later next() or loginOpens would pick up. The result then
        // answers it with a file URI naming the picture.
        shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///Pictures/" + name)));
        idle();
    }
}
