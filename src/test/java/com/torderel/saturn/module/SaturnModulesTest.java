package com.torderel.saturn.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.torderel.core.io.HttpClient;
import com.torderel.saturn.SaturnTestSupport;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import stubs.server.BackendStub;

/** saturn.module: getUserInfo, getHttp, toHome, exitApp and the image saves as other modules call them through the router. */
@RunWith(RobolectricTestRunner.class)
public class SaturnModulesTest extends SaturnTestSupport {

    /**
     * Makes one request synchronous from the test's view. The one-element array carries the answer
     * out of the anonymous callback, and waitFor polls until onSuccess has filled it. A null
     * passed to onSuccess would keep the wait going, so a module that answers must pass a
     * JSONObject, even an empty one.
     */
    private static JSONObject call(String uri, HomeActivity activity) throws Exception {
        final JSONObject[] answer = new JSONObject[1];
        ModuleRouter.dispatch(ModuleRequest.createRequest(uri, activity), new ModuleCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                answer[0] = data;
            }

            @Override
            public void onFailed(WalletException e) {
                // Turns a router error into an AssertionError that carries the WalletException as
                // its cause.
                throw new AssertionError(e);
            }
        });
        waitFor(uri, () -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void userInfoHttpAndHomeAnswerThroughTheRouter() throws Exception {
        HomeActivity home = signIn("cashier", "cashier123");
        // The screens started while signing in are drained first, so the HomeActivity awaited
        // below is the one that toHome starts.
        drainStartedActivities();

        JSONObject user = call("torderel://getUserInfo", home);
        assertEquals("1003", user.getString("userId"));
        assertEquals("StoreCashier", user.getString("role"));
        assertEquals("S002", user.getString("storeNo"));
        assertEquals("Harbour Store", user.getString("storeName"));
        assertEquals("M0001", user.getString("mchtNo"));
        assertFalse(user.getString("token").isEmpty());

        JSONObject http = call("wallet://getHttp", home);
        assertEquals(HttpClient.API_URL, http.getString("ip"));
        assertEquals(HttpClient.H5_URL, http.getString("h5Ip"));
        // Only the session cookie's name is looked for in the serialized cookie array, not its
        // value.
        assertTrue(http.getJSONArray("cookie").toString().contains("SATURN_SESSION"));

        // Even with clear=false the answer must be a JSONObject, and the started home intent must
        // carry FLAG_ACTIVITY_CLEAR_TOP. The bit is tested with a mask, so other flags may be set
        // too.
        assertNotNull(call("torderel://toHome?clear=false", home));
        Intent toHome = waitForStarted(HomeActivity.class);
        assertTrue((toHome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // exitApp is routed to the app (SaturnApplication.onAppExit), which closes every screen; it gives no answer
        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest("torderel://exitApp", home));
        // Success shows only as the home screen finishing, since dispatchIgnoringResult gives no
        // callback to wait on.
        waitFor("the screens closed", home::isFinishing);
    }

    /** The file the save wrote to Download (the one not there before), once its scan is announced. */
    private static File savedFile(Set<String> before) throws Exception {
        // Compares the current Download listing with the names recorded before the save. Exactly
        // one new name is allowed: a second new file fails the "one new file" check, and none
        // fails the assertNotNull.
        File[] files = new File(Environment.getExternalStorageDirectory(), "Download").listFiles();
        assertNotNull(files);
        File saved = null;
        for (File file : files) {
            if (!before.contains(file.getName())) {
                assertEquals("one new file", null, saved);
                saved = file;
            }
        }
        assertNotNull(saved);
        boolean scanned = false;
        for (Intent broadcast : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // A broadcast counts only if its action is ACTION_MEDIA_SCANNER_SCAN_FILE and its data
            // equals the saved file's file URI. The |= keeps the flag set once any broadcast has
            // matched.
            scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(broadcast.getAction()) && Uri.fromFile(saved).equals(broadcast.getData());
        }
        assertTrue("media scan of " + saved, scanned);
        return saved;
    }

    private static Set<String> downloads() {
        String[] names = new File(Environment.getExternalStorageDirectory(), "Download").list();
        // list() gives null when Download does not exist yet. That case becomes an empty set, so
        // the first save's file still shows up as new.
        return names == null ? new HashSet<>() : new HashSet<>(Arrays.asList(names));
    }

    @Test
    public void imagesAreSavedToGalleryAndDownloads() throws Exception {
        HomeActivity home = signIn("merchant", "merchant123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both saves and the byte comparison below read the image that BackendStub serves at this
        // path.
        String imageUrl = BackendStub.start().url("/images/placeholder.png");

        // the gallery variant draws the code on the code background with store name and SN
        Set<String> before = downloads();
        // The image URL goes through Uri.encode because it is carried inside a query parameter. An
        // empty JSONObject is the success answer.
        JSONObject answer = call("torderel://saveImagetoGallery?imageUrl=" + Uri.encode(imageUrl) + "&sn=QR0042", home);
        assertEquals(0, answer.length());
        File gallery = savedFile(before);
        assertTrue(gallery.getName().endsWith(".png"));
        Bitmap drawn = BitmapFactory.decodeFile(gallery.getPath());
        Bitmap background;
        try (InputStream in = home.getResources().openRawResource(com.torderel.saturn.R.drawable.qrcode_bg)) {
            background = BitmapFactory.decodeStream(in);
        }
        // The drawn image must match the qrcode_bg resource in both width and height. This shows
        // the code was drawn onto that background rather than saved at its own size.
        assertEquals(background.getWidth(), drawn.getWidth());
        assertEquals(background.getHeight(), drawn.getHeight());

        // the native variant keeps the image as served
        before = downloads();
        // This save must hold exactly the bytes a fresh download of the same URL returns, so any
        // re-encoding fails the Arrays.equals check below.
        assertEquals(0, call("torderel://saveImagetoNative?imageUrl=" + Uri.encode(imageUrl), home).length());
        byte[] served;
        try (InputStream in = new URL(imageUrl).openStream()) {
            served = okio.Okio.buffer(okio.Okio.source(in)).readByteArray();
        }
        assertTrue(Arrays.equals(served, Files.readAllBytes(savedFile(before).toPath())));
    }
}
