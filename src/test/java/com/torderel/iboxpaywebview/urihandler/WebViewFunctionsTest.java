/*
 * Calls the native functions an H5 page reaches through the bridge, by function name and JSON
 * argument, on a page of the app's H5 site opened from a signed-in home screen. Immediate answers
 * come back from page.call with a status: 1 for success, 0 for an error, -1 for an unsupported
 * function. Functions that need the user or another activity return null and answer later, and
 * replySince reads that answer from what the WebView loaded after a recorded URL. Pickers, the
 * camera and the cropper run through TransferActivity instances started in order, with their
 * results delivered by hand. A stub contacts provider and files in the external cache dir back the
 * device-side steps.
 */
package com.torderel.iboxpaywebview.urihandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.torderel.core.io.HttpClient;
import com.torderel.iboxpaywebview.R;
import com.torderel.iboxpaywebview.WebPage;
import com.torderel.saturn.SaturnTestSupport;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.core.modules.TransferActivity;
import com.torderel.wallet.kits.widget.Titlebar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The native functions an H5 page calls through __JSBridge__.require. */
@RunWith(RobolectricTestRunner.class)
public class WebViewFunctionsTest extends SaturnTestSupport {

    /**
     * The page each test drives, opened anew before every test.
     */
    private WebPage page;
    /**
     * What the page handed back when it closed; stays null until a _closeWebView call gets
     * through.
     */
    private JSONObject closeResult;

    @Before
    public void openThePageSignedIn() throws Exception {
        HomeActivity home = signIn("merchant", "merchant123");
        drainStartedActivities();
        // The callback records success data for the close tests and rethrows any failure.
        page = WebPage.open(home, HttpClient.H5_URL + "views/shop/index.html", new ModuleCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                closeResult = result;
            }

            @Override
            public void onFailed(WalletException e) {
                throw e;
            }
        });
    }

    @Test
    public void promptAnswersTheClickedButton() throws Exception {
        String prompt = "{\"title\":\"提示\",\"content\":\"确认删除？\",\"btns\":{\"ok\":\"删除\",\"cancel\":\"取消\"}}";
        // The prompt answers only after a button is clicked, so the call itself returns null.
        assertNull(page.call("UI.prompt", prompt));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The reply arrives as a later load in the WebView, so the last loaded URL is noted before
        // the click and replySince reads what came after it.
        String before = shadowOf(page.webView).getLastLoadedUrl();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("ok", page.replySince(before).getJSONObject("data").getString("clicked"));

        // A second prompt checks that the negative button maps to cancel, as the positive one
        // mapped to ok.
        page.call("UI.prompt", prompt);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        before = shadowOf(page.webView).getLastLoadedUrl();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("cancel", page.replySince(before).getJSONObject("data").getString("clicked"));
    }

    @Test
    public void storageKeepsValuesUntilRemoved() throws Exception {
        // The stored value is a JSON object and is read back as one, not as a string.
        assertEquals(1, page.call("_setStorage", "{\"key\":\"shop\",\"value\":{\"storeNo\":\"S001\"}}").getInt("status"));

        JSONObject got = page.call("_getStorage", "{\"key\":\"shop\"}");
        assertEquals("S001", got.getJSONObject("data").getString("storeNo"));

        assertEquals(1, page.call("Storage.remove", "{\"key\":\"shop\"}").getInt("status"));
        got = page.call("_getStorage", "{\"key\":\"shop\"}");
        // Reading a removed key still succeeds with status 1, but carries no data.
        assertEquals(1, got.getInt("status"));
        assertFalse(got.has("data"));
    }

    @Test
    public void navigationSetsTheTitleBarAndBackKey() throws Exception {
        Titlebar titlebar = (Titlebar) page.activity.findViewById(R.id.titlebar);

        page.call("setNavigation", "{\"title\":\"门店详情\"}");
        assertEquals("门店详情", titlebar.getToolbar().getTitle().toString());

        // Nav.setAll sets the title and the back behaviour at once; backID 9 is the id handed to
        // the page when back is pressed.
        page.call("Nav.setAll", "{\"title\":\"编辑门店\",\"backEnable\":false,\"backID\":9}");
        assertEquals("编辑门店", titlebar.getToolbar().getTitle().toString());

        // Back disabled: the back key is handed to the page as a menu click.
        String before = shadowOf(page.webView).getLastLoadedUrl();
        page.activity.onBackPressed();
        // The reply carries the backID given to Nav.setAll, and the screen stays open.
        assertEquals(9, page.replySince(before).getJSONObject("data").getInt("menuClicked"));
        assertFalse(page.activity.isFinishing());
    }

    @Test
    public void closeWebViewHandsItsDataToTheOpener() throws Exception {
        // The data object goes to the opener's onSuccess, and then the screen closes.
        page.call("_closeWebView", "{\"data\":{\"storeNo\":\"S002\"}}");

        assertTrue(page.activity.isFinishing());
        assertEquals("S002", closeResult.getString("storeNo"));
    }

    @Test
    public void aPageOfAnotherSiteCallsNothing() throws Exception {
        // the page follows a link to another site, then the user comes back to the app's site
        shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, "https://other.example/index.html", null);
        // While the page is on another site the bridge answers null and the close does not happen.
        assertNull(page.call("_closeWebView", "{\"data\":{\"storeNo\":\"S002\"}}"));
        assertFalse(page.activity.isFinishing());

        // Starting a page of the app's H5 site again lets the same call through.
        shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, HttpClient.H5_URL + "views/shop/detail.html", null);
        page.call("_closeWebView", "{\"data\":{\"storeNo\":\"S002\"}}");
        assertTrue(page.activity.isFinishing());
    }

    @Test
    public void goBackWalksTheHistoryThenLeaves() throws Exception {
        // Two history entries make the first goBack a step back inside the WebView.
        shadowOf(page.webView).pushEntryToHistory(HttpClient.H5_URL + "views/shop/index.html");
        shadowOf(page.webView).pushEntryToHistory(HttpClient.H5_URL + "views/shop/detail.html");

        assertEquals(1, page.call("WebView.goBack", "{}").getInt("status"));
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        assertFalse(page.activity.isFinishing());

        // Once the history is walked back, the next goBack leaves the screen instead.
        page.call("WebView.goBack", "{}");
        assertTrue(page.activity.isFinishing());
    }

    @Test
    public void openBrowserHandsTheUrlToTheSystem() throws Exception {
        String url = HttpClient.H5_URL + "views/static/help/list.html";

        // The URL goes to the system as an ACTION_VIEW intent rather than loading in this WebView.
        assertEquals(1, page.call("openBrowser", "{\"url\":\"" + url + "\"}").getInt("status"));

        Intent intent = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void clipBoardTakesTheText() throws Exception {
        page.call("Sys.clipBoard", "{\"content\":\"SN:0001\"}");

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The text lands as the first item of the primary clip.
        assertEquals("SN:0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void runtimeAnswersAppAndSystemFacts() throws Exception {
        // The app, OS and container facts come in one data object.
        JSONObject data = page.call("Sys.runtime", "{}").getJSONObject("data");

        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), data.getJSONObject("app").getString("package"));
        assertEquals("android", data.getJSONObject("os").getString("name"));
        assertEquals(android.os.Build.VERSION.RELEASE, data.getJSONObject("os").getString("version"));
        assertEquals("torderelWebView", data.getString("core"));
    }

    @Test
    public void contactsAnswerThePickedPhoneWhenPermitted() throws Exception {
        // Permission is granted up front, and the stub provider is registered under the contacts
        // authority so the picked contact can be read back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);

        // Sys.contacts answers only after the pick, so the call returns null.
        assertNull(page.call("Sys.contacts", "{}"));
        WebPage.startNext(page.activity, TransferActivity.class);   // asks for the permission
        TransferActivity picker = WebPage.startNext(page.activity, TransferActivity.class);
        // The second TransferActivity is the picker; its pick intent is the request the result is
        // delivered under.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        String before = shadowOf(page.webView).getLastLoadedUrl();
        // The picked contact's uri ends in id 1, which the stub provider resolves to one number
        // and name.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1")));
        JSONObject data = page.replySince(before).getJSONObject("data");
        assertEquals("13800000001", data.getString("phone"));
        assertEquals("Li Lei", data.getString("contactName"));
    }

    @Test
    public void contactsFailWhenPermissionDenied() throws Exception {
        // No permission is granted here, so a TransferActivity asks for it.
        page.call("Sys.contacts", "{}");
        TransferActivity transfer = WebPage.startNext(page.activity, TransferActivity.class);
        String[] asked = shadowOf(transfer).getLastRequestedPermission().requestedPermissions;
        // The denial is given for every permission that was asked.
        transfer.onRequestPermissionsResult(99, asked, new int[]{PackageManager.PERMISSION_DENIED});

        // The page's screen shows the way to the settings; declining it answers the page.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String before = shadowOf(page.webView).getLastLoadedUrl();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        JSONObject reply = page.replySince(before);
        // Declining ends the call with status 0 and an error code.
        assertEquals(0, reply.getInt("status"));
        assertEquals("wallet-506", reply.getString("errorCode"));
    }

    @Test
    public void choiceImageAnswersThePickedPath() throws Exception {
        // The file only has to exist; an empty one is enough for a path answer.
        File image = galleryFile("shop.jpg");
        new FileOutputStream(image).close();

        // With gallery set, the answer is the picked file's path once the pick is done, so the
        // call returns null.
        assertNull(page.call("choiceImage", "{\"gallery\":true}"));
        String before = shadowOf(page.webView).getLastLoadedUrl();
        pickInGallery(image);
        assertEquals(image.getPath(), page.replySince(before).getJSONObject("data").getString("path"));
    }

    /** A file in mounted external storage, which the app may read. */
    private static File galleryFile(String name) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Storage is marked mounted and read permission granted on every call, but only the File
        // object is made; callers create the file when they need it.
        return new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
    }

    /** The picker asks for the storage permission, opens the gallery, and the user picks the image there. */
    private void pickInGallery(File image) {
        WebPage.startNext(page.activity, TransferActivity.class);   // asks for the permission
        TransferActivity gallery = WebPage.startNext(page.activity, TransferActivity.class);
        // The gallery is the second TransferActivity, and the picked file's uri comes back under
        // its pick intent.
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    @Test
    public void aFileInputOfThePageGetsThePickedFile() throws Exception {
        File image = galleryFile("shop.jpg");
        new FileOutputStream(image).close();

        // the page's <input type="file"> asks the WebView for a file: the app offers camera or gallery
        Uri[][] chosen = new Uri[1][];
        // The uris go into a one-slot array because a lambda can only capture effectively final
        // variables.
        shadowOf(page.webView).getWebChromeClient().onShowFileChooser(page.webView, uris -> chosen[0] = uris, null);
        // Tapping the gallery entry of the camera-or-gallery dialog, found by its text, leads to
        // the same picker steps as choiceImage.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(R.string.kits_pictrue_choose));
        pickInGallery(image);
        // The page's file callback receives the picked file's uri.
        assertEquals(Uri.fromFile(image), chosen[0][0]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sysChoiceImageUploadsThePictureShrunkTo600x800() throws Exception {
        File image = galleryFile("photo.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Encoding a real 1800×2400 JPEG needs native graphics, which the GraphicsMode
            // annotation turns on.
            Bitmap.createBitmap(1800, 2400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }

        // PICK_PHOTO goes to the gallery, and the answer comes only after the upload.
        assertNull(page.call("Sys.choiceImage", "{\"choicePhotoType\":\"PICK_PHOTO\"}"));
        String before = shadowOf(page.webView).getLastLoadedUrl();
        pickInGallery(image);

        JSONObject[] reply = new JSONObject[1];
        // The lambda polls replySince and keeps the first non-null reply in a one-slot array for
        // the asserts below.
        waitFor("the upload", () -> (reply[0] = page.replySince(before)) != null);
        assertTrue(reply[0].getJSONObject("data").getString("imageKey").length() > 0);
        BitmapFactory.Options uploaded = new BitmapFactory.Options();
        uploaded.inJustDecodeBounds = true;
        // The shrunk copy is written beside the picked file under a compressed_ prefix; decoding
        // bounds only reads its size.
        BitmapFactory.decodeFile(new File(image.getParentFile(), "compressed_photo.jpg").getPath(), uploaded);
        // Each side is a quarter of the picked image, 1800 / 4 = 450 and 2400 / 4 = 600, which
        // keeps the 3:4 shape inside 600×800.
        assertEquals(450, uploaded.outWidth);
        assertEquals(600, uploaded.outHeight);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPictureIsCroppedAndUploaded() throws Exception {
        File image = galleryFile("photo.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }

        // needZoom adds a crop step between the pick and the upload.
        assertNull(page.call("Sys.choiceImage", "{\"choicePhotoType\":\"PICK_PHOTO\",\"needZoom\":true}"));
        String before = shadowOf(page.webView).getLastLoadedUrl();
        pickInGallery(image);
        // the crop app gets a file provider uri of the app's copy, and crops that copy in place
        TransferActivity crop = WebPage.startNext(page.activity, TransferActivity.class);
        Intent cropping = shadowOf(crop).getNextStartedActivityForResult().intent;
        // An empty result intent is enough because the cropped picture is the app's copy, written
        // in place.
        shadowOf(crop).receiveResult(cropping, Activity.RESULT_OK, new Intent());

        JSONObject[] reply = new JSONObject[1];
        waitFor("the upload", () -> (reply[0] = page.replySince(before)) != null);
        assertTrue(reply[0].getJSONObject("data").getString("imageKey").length() > 0);
    }

    @Test
    public void choiceImageAnswersThePathOfThePhotoTaken() throws Exception {
        // Called only for its side effects, mounted storage and read permission; the returned file
        // is dropped.
        galleryFile("unused.jpg");
        // Camera and write permission are granted as well, so the permission step passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        assertNull(page.call("choiceImage", "{\"camera\":true}"));
        String before = shadowOf(page.webView).getLastLoadedUrl();
        WebPage.startNext(page.activity, TransferActivity.class);   // asks for the permissions
        TransferActivity camera = WebPage.startNext(page.activity, TransferActivity.class);
        // the camera gets a file provider uri of the app to write the photo to
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        // The output uri is read from the capture intent and written through the content resolver,
        // as the camera app would.
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = camera.getContentResolver().openOutputStream(photo)) {
            // Four bytes are written, so an answered file 4 bytes long shows it is the one written
            // here.
            out.write("jpeg".getBytes());
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent());

        File taken = new File(page.replySince(before).getJSONObject("data").getString("path"));
        // The answered path points into the external cache dir.
        assertEquals(RuntimeEnvironment.getApplication().getExternalCacheDir(), taken.getParentFile());
        assertEquals(4, taken.length());
    }

    @Test
    public void toastShowsTheMessage() {
        ModuleRequest request = ModuleRequest.createRequest("wallet://UI.toast");
        request.addQueryParam("message", "图片已保存");
        ModuleRouter.dispatchIgnoringResult(request);

        // The toast has a custom view, so the message is read from its own text view.
        TextView text = (TextView) ShadowToast.getLatestToast().getView().findViewById(com.torderel.wallet.kits.R.id.tv_toast_message);
        assertEquals("图片已保存", text.getText().toString());
    }

    @Test
    public void loadingShowsAndHidesAProgressDialog() throws Exception {
        assertEquals(1, page.call("loading", "{\"message\":\"保存中\"}").getInt("status"));
        // the home screen behind may show its own dialogs (the update offer): take the progress dialog
        ProgressDialog dialog = null;
        // The loop keeps the last ProgressDialog among all the dialogs shown; if none was shown,
        // dialog stays null and the next line fails.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof ProgressDialog) {
                dialog = (ProgressDialog) shown;
            }
        }
        assertTrue(dialog.isShowing());

        // UI.loading with show false hides the same dialog that loading showed.
        page.call("UI.loading", "{\"show\":false}");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unknownFunctionAnswersUnsupported() throws Exception {
        // An unknown name answers -1, which sets it apart from the 0 of a call that failed.
        assertEquals(-1, page.call("Sys.unknown", "{}").getInt("status"));
    }

    @Test
    public void missingParameterAnswersAnError() throws Exception {
        JSONObject reply = page.call("openBrowser", "{}");

        assertEquals(0, reply.getInt("status"));
        // The error text names the missing parameter.
        assertTrue(reply.getString("errorDesc").contains("url"));
    }

    /** The phone's contacts: one contact with one number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Contact rows are asked for by a uri whose path starts with /contacts; they hold one
            // contact, id 1, marked as having a phone number.
            if (uri.getPath().startsWith("/contacts")) {
                MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.HAS_PHONE_NUMBER});
                cursor.addRow(new Object[]{"1", 1});
                return cursor;
            }
            // Any other query is taken as the phone lookup for the contact id in the first
            // selection argument; only id 1 gets a row, and other ids get an empty cursor.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME});
            if ("1".equals(selectionArgs[0])) {
                cursor.addRow(new Object[]{"13800000001", "Li Lei"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider is read-only: getType, insert, delete and update do nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
