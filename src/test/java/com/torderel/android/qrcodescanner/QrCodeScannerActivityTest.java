/*
 * Robolectric test of the scanQRCode bridge call. A signed-in merchant's web page asks for a scan,
 * the request passes through TransferActivity to QrCodeScannerActivity, and the decoded text
 * travels back as the page's reply. The test drives each hop by hand: it takes the for-result
 * intent from the transfer activity and feeds the scanner's result back into it.
 */
package com.torderel.android.qrcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.torderel.core.io.HttpClient;
import com.torderel.iboxpaywebview.WebPage;
import com.torderel.saturn.SaturnTestSupport;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.TransferActivity;
import com.torderel.wallet.kits.widget.Titlebar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** scanQRCode opens the scanner and answers the scanned text to its caller. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeScannerActivityTest extends SaturnTestSupport {

    private HomeActivity home;

    @Before
    public void signInAndGrantTheCamera() throws Exception {
        home = signIn("merchant", "merchant123");
        drainStartedActivities();
        // The camera permission is granted up front, before the scanner screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void scanAnswersTheScannedText() throws Exception {
        WebPage page = WebPage.open(home, HttpClient.H5_URL + "views/collection/code_list.html", new ModuleCallback() {
            @Override
            public void onSuccess(JSONObject result) {
            }

            @Override
            public void onFailed(WalletException e) {
                // Rethrowing makes any failure reported to the page fail the test.
                throw e;
            }
        });
        // The call answers nothing at once, because the reply arrives only after the scan.
        assertNull(page.call("scanQRCode", "{\"title\":\"扫描收款码\"}"));
        TransferActivity transfer = WebPage.startNext(page.activity, TransferActivity.class);
        // The intent that the transfer activity started for a result is reused below, both to
        // build the scanner and to route its result back.
        ShadowActivity.IntentForResult forResult = shadowOf(transfer).getNextStartedActivityForResult();
        QrCodeScannerActivity scanner = Robolectric.buildActivity(QrCodeScannerActivity.class, forResult.intent).setup().get();
        assertEquals("扫描收款码", ((Titlebar) scanner.findViewById(R.id.titlebar)).getToolbar().getTitle().toString());

        // The camera view hands its decoded result to the screen's result handler.
        scanner.handleResult(new Result("PAY-S001-0001", null, null, BarcodeFormat.QR_CODE));
        // Handling a result finishes the scanner and leaves its result code and intent for the
        // transfer activity.
        assertTrue(scanner.isFinishing());

        // The last loaded URL is recorded so that replySince reads only the reply produced
        // afterwards.
        String before = shadowOf(page.webView).getLastLoadedUrl();
        shadowOf(transfer).receiveResult(forResult.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        JSONObject reply = page.replySince(before);
        assertEquals(1, reply.getInt("status"));
        assertEquals("PAY-S001-0001", reply.getJSONObject("data").getString("text"));
    }
}
