/*
 * Hosts a full-screen QR scanner. onCreate feeds the optional "scan_text" and "scan_title" extras
 * into the TordeRelScannerView and Titlebar, and onResume/onPause start and stop the camera. The
 * first decoded barcode goes back to the caller as the "text" extra with RESULT_OK, and the
 * activity then finishes.
 */
package com.torderel.android.qrcodescanner;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;

import com.google.zxing.Result;
import com.torderel.android.qrcodescanner.customview.TordeRelScannerView;
import com.torderel.wallet.kits.photo.StringUtils;
import com.torderel.wallet.kits.widget.Titlebar;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QrCodeScannerActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler
{

    private static final String TAG = "ContentValues";

    TordeRelScannerView scannerView;
    private Titlebar titlebar;
    private String scanText;

    @Override
    public void onCreate(Bundle state)
    {
        super.onCreate(state);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_qr_code_scanner);
        scannerView = (TordeRelScannerView) findViewById(R.id.scannerview);
        titlebar = (Titlebar) findViewById(R.id.titlebar);

        scanText = getIntent().getStringExtra("scan_text");
        // When the caller passes no usable tip, the qrcode_scan_tip string is used, so the view
        // always gets a text here; a missing title keeps the layout's own title.
        if (!StringUtils.isNotEmpty(scanText))
        {
            scanText = getString(R.string.qrcode_scan_tip);
        }
        String title = getIntent().getStringExtra("scan_title");
        if (StringUtils.isNotEmpty(title))
        {
            titlebar.setTitle(title);
        }
        scannerView.setText(scanText);
    }


    @Override
    public void onResume()
    {
        super.onResume();   // Always call the superclass method first
        // The handler is registered again on every resume, paired with stopCamera() in onPause.
        scannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        scannerView.startCamera();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Releasing the camera here balances startCamera() in onResume, so the camera is held only
        // between resume and pause.
        scannerView.stopCamera();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void handleResult(Result rawResult)
    {
        Log.v(TAG, rawResult.getText()); // Prints scan results
        Log.v(TAG, rawResult.getBarcodeFormat().toString());
        // The launching intent is reused as the result, so its scan_text and scan_title extras
        // travel back alongside "text"; QrCodeScanHandler reads only "text".
        Intent intent = getIntent();
        intent.putExtra("text", rawResult.getText());
        setResult(RESULT_OK, intent);
        // Finishing right after the first result means each launch returns at most one scan.
        finish();
    }
}
