package com.torderel.wallet.kits.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.torderel.core.io.HttpClient;
import com.torderel.iboxpaywebview.WebPage;
import com.torderel.saturn.SaturnTestSupport;
import com.torderel.wallet.kits.core.modules.TransferActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * A web page asks for a picture. The camera and the crop app get a file provider uri of the app to
 * write the picture to, and the page gets the file's path or the uploaded picture's key.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest extends SaturnTestSupport {

    private WebPage page;

    @Before
    public void openThePageSignedIn() throws Exception {
        page = WebPage.open(signIn("merchant", "merchant123"), HttpClient.H5_URL + "views/shop/index.html", null);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void thePageGetsThePathOfThePhotoTaken() throws Exception {
        assertNull(page.call("choiceImage", "{\"camera\":true}"));
        String before = shadowOf(page.webView).getLastLoadedUrl();
        WebPage.startNext(page.activity, TransferActivity.class);   // asks for the permissions
        TransferActivity camera = WebPage.startNext(page.activity, TransferActivity.class);
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = camera.getContentResolver().openOutputStream(photo)) {
            out.write("jpeg".getBytes());
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent());

        File taken = new File(page.replySince(before).getJSONObject("data").getString("path"));
        assertEquals(RuntimeEnvironment.getApplication().getExternalCacheDir(), taken.getParentFile());
        assertEquals(4, taken.length());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPictureIsCroppedAndUploaded() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }

        assertNull(page.call("Sys.choiceImage", "{\"choicePhotoType\":\"PICK_PHOTO\",\"needZoom\":true}"));
        String before = shadowOf(page.webView).getLastLoadedUrl();
        WebPage.startNext(page.activity, TransferActivity.class);   // asks for the permission
        TransferActivity gallery = WebPage.startNext(page.activity, TransferActivity.class);
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // the crop app crops the copy it is given in place
        TransferActivity crop = WebPage.startNext(page.activity, TransferActivity.class);
        Intent cropping = shadowOf(crop).getNextStartedActivityForResult().intent;
        shadowOf(crop).receiveResult(cropping, Activity.RESULT_OK, new Intent());

        JSONObject[] reply = new JSONObject[1];
        waitFor("the upload", () -> (reply[0] = page.replySince(before)) != null);
        assertTrue(reply[0].getJSONObject("data").getString("imageKey").length() > 0);
    }
}
