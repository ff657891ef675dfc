/*
 * Handles the "saveImagetoGallery" URI. It downloads an image, typically a pay code, and draws it
 * onto the bundled qrcode_bg picture together with the merchant name and an "SN: " line. The
 * composed picture is saved as PNG data in the Download folder and the media scanner is notified.
 * As in the plain save handler, RxPermissions gates the work on WRITE_EXTERNAL_STORAGE, and a
 * background task reports "1" or "0" to the main thread for the reply. The store name and SN are
 * kept in fields that onReceiveUri sets and the background task reads later.
 */
package com.torderel.saturn.module;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.torderel.core.exceptions.ErrorCode;
import com.torderel.core.widget.AmountUtils;
import com.torderel.saturn.R;
import com.torderel.saturn.user.UserManager;
import com.torderel.saturn.utils.DrawBpOnBpUtils;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import org.json.JSONObject;

import static com.torderel.wallet.kits.core.error.WalletException.ErrorType.BUSINESS;

public class SaveImageToGalleryModule extends UriDispatcherHandler {

    /**
     * Set from the logged-in user's merchant name on each request and read later on the background
     * thread; a newer request overwrites it before an older task draws.
     */
    private String mStoreName;
    /**
     * Holds the label text, already prefixed; for example, sn=ABC123 becomes "SN: ABC123".
     */
    private String mSn;

    public SaveImageToGalleryModule(Application context) {
        super(context);
    }

    @Override
    protected String initModuleName() {
        return "saveImagetoGallery";
    }

    @Override
    public void onReceiveUri(ModuleRequest requestInfo, final UriResponse responseCallback) {
        final String imageUrl = getNotNullParameter(requestInfo, "imageUrl");

        // Assumes UserManager has a current user; the value is captured before the permission
        // prompt.
        mStoreName = UserManager.getInstance().getUser().getMchtName();
        mSn = "SN: " + getNotNullParameter(requestInfo, "sn");

        RxPermissions rxPermissions = new RxPermissions(requestInfo.getActivity());
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> onPermissionResult(imageUrl, responseCallback, granted));

    }


    void onPermissionResult(String imageUrl, UriResponse responseCallback, Boolean aBoolean) throws Exception {
        // A refusal and an invalid URL share CODE_SAVE_IMAGE_DENIED with the message
        // "PermissionDenied".
        if (!aBoolean || !AmountUtils.isValid(imageUrl)) {
            responseCallback.onFailed(new WalletException(BUSINESS, ErrorCode.CODE_SAVE_IMAGE_DENIED, "PermissionDenied"));
            return;
        }

        new SaveGalleryImageTask(imageUrl, responseCallback).execute();
    }

    @Override
    public void onResponsed() {

    }

    /**
     * Bitmap转InputStream
     */
    public InputStream bitmap2InputStream(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        InputStream is = new ByteArrayInputStream(baos.toByteArray());
        return is;
    }


    private class SaveGalleryImageTask extends AsyncTask<String, Void, String> {
        String url;
        UriResponse callback;

        SaveGalleryImageTask(String url, UriResponse callback) {
            this.url = url;
            this.callback = callback;

        }

        @Override
        protected String doInBackground(String... urls) {
            // Stays "0" unless decoding, drawing, writing and the broadcast all succeed.
            String callBackStatus = "0";
            try {
                String tempPath = Environment.getExternalStorageDirectory().toString();
                File path = new File(tempPath + "/Download");
                if (!path.exists()) {
                    path.mkdirs();
                }

                String suffix = getImageSuffix(url);
                // Named by millisecond time plus the URL's suffix, yet the bytes written are
                // always the PNG produced by bitmap2InputStream.
                File temp = new File(tempPath + "/Download/" + new Date().getTime() + suffix);

                URL httpUrl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
                conn.setRequestMethod("GET");
                // Only a 20-second connect timeout is set; no read timeout is set.
                conn.setConnectTimeout(20 * 1000);
                conn.addRequestProperty("Referer", "http://www.merchant.example");

                InputStream in;

                // Only HTTP 200 yields a stream to decode; any other status leaves nothing to
                // decode, and the work ends in the catch with "0".
                if (conn.getResponseCode() == 200) {
                    in = conn.getInputStream();
                } else {
                    in = null;
                }

                // Draw the downloaded image onto the QR code background together with store name and SN
                Bitmap qrcodeBg = BitmapFactory.decodeStream(mApplication.getResources().openRawResource(R.drawable.qrcode_bg));
                // Decodes the downloaded image; its result becomes the source bitmap drawn onto
                // the background.
                Bitmap srcBitmap = BitmapFactory.decodeStream(in);
                // DrawBpOnBpUtils composes the background, the downloaded image and the two text
                // lines; the result is then turned into a PNG stream, replacing the network
                // stream.
                Bitmap dstBitmap = (new DrawBpOnBpUtils(mApplication, qrcodeBg, srcBitmap)).drawPayCodeImage(mStoreName, mSn);
                in = bitmap2InputStream(dstBitmap);

                byte[] buffer = new byte[4096];
                int len;
                FileOutputStream out = new FileOutputStream(temp);
                // Copies the in-memory PNG in 4096-byte chunks to the timestamped file.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.close();
                callBackStatus = "1";
                Uri uri = Uri.fromFile(temp);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                // The broadcast lets gallery apps index the new file.
                mApplication.sendBroadcast(intent);
                // The three bitmaps are recycled only after the file is written and the broadcast
                // sent, since the output stream was built from dstBitmap.
                qrcodeBg.recycle();
                srcBitmap.recycle();
                dstBitmap.recycle();
            } catch (Exception e) {
                // Any exception above, including a failed decode or draw, reaches the caller only
                // as the generic failure.
                callBackStatus = "0";
            }
            return callBackStatus;
        }

        @Override
        protected void onPostExecute(String s) {
            onDownloadFinished(s);
        }

        /**
         * Same rule as the plain save handler: the text from the last dot of the path's last
         * segment, otherwise ".jpg". For example, /x/code.jpeg gives ".jpeg".
         */
        private String getImageSuffix(String url) {
            String suffix = ".jpg";
            try {
                URL httpUrl = new URL(url);
                String[] paths = httpUrl.getPath().split("/");
                String name = paths[paths.length - 1];
                int i = name.lastIndexOf(".");
                if (i != -1) {
                    suffix = name.substring(i);
                }

            } catch (Exception e) {
                // fall back to the default suffix
            }

            return suffix;
        }

        /**
         * Runs on the main thread; any status other than "1" fails with code 400001 and
         * "SaveImageFailed", and a null callback drops the result.
         */
        protected void onDownloadFinished(String s) {
            if (this.callback != null) {
                if (!"1".equals(s)) {
                    this.callback.onFailed(new WalletException(BUSINESS, "400001", "SaveImageFailed"));
                    return;
                }
                JSONObject object = new JSONObject();
                this.callback.onSuccess(object);
            }

        }
    }
}
