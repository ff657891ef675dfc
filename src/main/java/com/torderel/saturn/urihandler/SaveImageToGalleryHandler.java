/*
 * Handles "saveImagetoGallery": onReceiveUri reads the image URL and SN, stores the store name and
 * SN in fields, requests storage permission, and launches the SaveImage task. The task downloads
 * the image, composes it with the qrcode_bg resource through DrawBpOnBpUtils, writes a PNG under
 * Download, and broadcasts a media scan. Its "1"/"0" result string is turned into the reply in
 * onPostExecute.
 */
package com.torderel.saturn.urihandler;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.torderel.saturn.R;
import com.torderel.saturn.usercenter.UserDataRespository;
import com.torderel.saturn.utils.DrawBpOnBpUtils;
import com.torderel.saturn.utils.StringUtil;
import com.torderel.wallet.kits.core.exception.BaseException;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponseCallback;
import com.torderel.wallet.kits.core.modules.UriWraper;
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

/**
 * Downloads an image, draws it onto the QR code background with the store name and SN,
 * and saves the result to the Download folder.
 */

public class SaveImageToGalleryHandler extends UriDispatcherHandler {

    public SaveImageToGalleryHandler(Application application) {
        super(application);
    }

    @Override
    protected String initModuleName() {
        return "saveImagetoGallery";
    }

    @Override
    public void onReceiveUri(UriWraper uriWraper, final UriResponseCallback uriResponseCallback) {
        String imageUrl = getNotNullParameter(uriWraper, "imageUrl");
        // Store name and SN live in fields read later by the background task, so a second request
        // before the first task draws overwrites them for both.
        mStoreName = UserDataRespository.getInstance().getUser().getMchtName();
        // The SN is stored with its "SN: " prefix already attached, ready to draw as-is.
        mSn = "SN: " + getNotNullParameter(uriWraper, "sn");
        RxPermissions rxPermissions = new RxPermissions(uriWraper.getSendSource());
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    // Both a denied permission and an image URL rejected by StringUtil.checkString
                    // end in the same "PermissionDenied" failure.
                    if (aBoolean && StringUtil.checkString(imageUrl)) { // 有权限
                        new SaveImage(imageUrl, uriResponseCallback).execute();
                    } else {
                        uriResponseCallback.onFailed(new BaseException(BaseException.Kind.BUSINESS, "400001", "PermissionDenied"));
                    }
                });
    }

    @Override
    public void onResponsed() {

    }

    /**
     * 等比缩放bitmap
     */
    private Bitmap getBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // scale to half size
        Matrix matrix = new Matrix();
        // Both axes are scaled by 0.5, so an 800x600 bitmap becomes 400x300; filtering is on for
        // smoother downscaling.
        matrix.postScale(0.5f, 0.5f);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }

    private String mStoreName;
    private String mSn;

    /**
     * Fills a same-sized canvas with the color, then draws the original over it, so transparent
     * pixels end up showing that color.
     */
    private Bitmap drawBg4Bitmap(int color, Bitmap orginBitmap) {
        Paint paint = new Paint();
        paint.setColor(color);

        Bitmap bitmap = Bitmap.createBitmap(orginBitmap.getWidth(),
                orginBitmap.getHeight(),
                orginBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0, 0,
                orginBitmap.getWidth(),
                orginBitmap.getHeight(), paint);
        canvas.drawBitmap(orginBitmap, 0, 0, paint);
        return bitmap;
    }

    //图片拼接
    private Bitmap addBitmap(Bitmap bitmap1, Bitmap bitmap2) {
        int w;
        int h;
        // Stacks the two vertically: width is the wider one and height the sum, e.g. 300x200 over
        // 400x100 gives 400x300 with bitmap1 at the top and the narrower image left-aligned.
        w = Math.max(bitmap1.getWidth(), bitmap2.getWidth());
        h = bitmap1.getHeight() + bitmap2.getHeight();

        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        canvas.drawBitmap(bitmap1, 0, 0, null);
        canvas.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);
        return result;
    }

    public InputStream bitmap2InputStream(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        InputStream is = new ByteArrayInputStream(baos.toByteArray());
        return is;
    }

    /**
     * Runs the download, composition and file write off the main thread; doInBackground returns
     * "1" on success and "0" on any failure, which onPostExecute maps to the callback.
     */
    private class SaveImage extends AsyncTask<String, Void, String> {


        String imgurl;
        UriResponseCallback cb;

        SaveImage(String url, UriResponseCallback callback) {
            imgurl = url;
            cb = callback;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Creates the Download directory under external storage if it is missing before
                // writing into it.
                String sdCard = Environment.getExternalStorageDirectory().toString();
                File file = new File(sdCard + "/Download");
                if (!file.exists()) {
                    file.mkdirs();
                }
                String fileName = getExt(imgurl);
                // The file name is the current epoch milliseconds plus the URL's extension, e.g.
                // 1700000000000.png, so repeated saves never overwrite each other.
                File file2 = new File(sdCard + "/Download/" + new Date()
                        .getTime() + fileName);
                InputStream is = null;
                URL url = new URL(imgurl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(20 * 1000);
                conn.addRequestProperty("Referer", "http://www.merchant-app.example");
                // Only HTTP 200 proceeds; any other status, like a redirect or an error, gives "0"
                // without writing a file.
                if (conn.getResponseCode() == 200) {
                    is = conn.getInputStream();
                } else {
                    return "0";
                }

                // The background comes from the bundled qrcode_bg drawable; the downloaded image
                // is decoded separately and both go to DrawBpOnBpUtils with the stored name and
                // SN.
                Bitmap bitmap = BitmapFactory.decodeStream(mApplication.getResources()
                        .openRawResource(R.drawable.qrcode_bg));

                Bitmap bitmap2 = BitmapFactory.decodeStream(is);

                Bitmap newBitmap = new DrawBpOnBpUtils(mApplication, bitmap, bitmap2).drawPayCodeImage(mStoreName, mSn);
                is = bitmap2InputStream(newBitmap);

                byte[] buffer = new byte[4096];
                FileOutputStream fos = new FileOutputStream(file2);
                int read;
                while ((read = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, read);
                }
                fos.close();

                String filepath = "1";
                Uri localUri = Uri.fromFile(file2);
                Intent localIntent = new Intent(
                        "android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
                // The media scanner broadcast asks the system to index the new file so gallery
                // apps list it.
                mApplication.sendBroadcast(localIntent);

                return filepath;
            } catch (Exception e) {
                // Any exception in download, decode, composition or write, including a malformed
                // URL, is collapsed into the same "0" failure.
                return "0";
            }
        }

        /**
         * Takes the extension from the last segment of the URL path, e.g. "/img/logo.png" gives
         * ".png" and "/a/b.tar.gz" gives ".gz"; a URL that cannot be parsed or a segment without a
         * dot gives ".jpg".
         */
        private String getExt(String url) {
            String defaultExt = ".jpg";
            String[] paths;
            try {
                URL netUrl = new URL(url);
                paths = netUrl.getPath().split("/");
            } catch (Exception e) {
                return defaultExt;
            }
            String fileName = paths[paths.length - 1];
            // lastIndexOf keeps only the final suffix, and the returned substring includes the
            // dot.
            int idx = fileName.lastIndexOf(".");
            if (idx != -1) {
                return fileName.substring(idx);
            }
            return defaultExt;
        }


        @Override
        protected void onPostExecute(String result) {


            // With no callback the result is dropped silently; otherwise "0" becomes a
            // "SaveImageFailed" business failure and anything else an empty JSON success.
            if (cb != null) {

                if ("0".equals(result)) {
                    cb.onFailed(new BaseException(BaseException.Kind.BUSINESS, "400001", "SaveImageFailed"));
                } else {
                    cb.onSuccess(new JSONObject());
                }
            }

        }
    }
}
