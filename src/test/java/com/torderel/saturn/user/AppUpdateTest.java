package com.torderel.saturn.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.torderel.saturn.R;
import com.torderel.saturn.SaturnTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** "check update" on About offers the newer version, downloads it, checks its md5 and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest extends SaturnTestSupport {

    @Test
    public void checkUpdateOffersDownloadsAndInstalls() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The dialog shown before the check is kept, so waitForDialog can wait for a newer one.
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();

        about.checkUpdate(null);
        waitFor("update found", () -> UserViewModel.getInstance().getAppUpdate() != null
                && UserViewModel.getInstance().getAppUpdate().isShow);
        assertEquals("1.4.1.0", UserViewModel.getInstance().getAppUpdate().version);
        // the app's own name for itself is the one About shows
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The version name comes from the package manager, so the About text is checked against
        // the installed version rather than a fixed string.
        String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertNotNull(findText(about.getWindow().getDecorView(), "V" + name));

        clickDialogButton(waitForDialog(before), DialogInterface.BUTTON_POSITIVE);
        // The installer intent must be ACTION_VIEW with the apk MIME type and a URI from the
        // apkfileprovider authority. The download must be newest.apk in the external cache dir, 64
        // * 1024 = 65536 bytes long.
        Intent install = waitForIntent("installer", intent -> Intent.ACTION_VIEW.equals(intent.getAction()));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.torderel.saturn.apkfileprovider", install.getData().getAuthority());
        File apk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "newest.apk");
        assertTrue(apk.exists());
        assertEquals(64 * 1024, apk.length());
    }

    @Test
    public void theLatestVersionIsOfferedNoUpdate() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // versionCode is changed on the package info held by the shadow package manager before
        // About is built, so the check compares against 2.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        about.checkUpdate(null);
        waitFor("the answer", () -> UserViewModel.getInstance().getAppUpdate() != null);
        android.app.Dialog answer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The answer must be a showing AlertDialog. Two of its texts must be absent, one being the
        // update_now button's, and the other two must be present.
        assertTrue(answer instanceof android.support.v7.app.AlertDialog && answer.isShowing());
        assertNull(findText(answer.getWindow().getDecorView(), about.getString(R.string.update_now)));
        assertNull(findText(answer.getWindow().getDecorView(), "发现新版本"));
        assertNotNull(findText(answer.getWindow().getDecorView(), "版本更新"));
        assertNotNull(findText(answer.getWindow().getDecorView(), "已是最新版本"));
    }
}
