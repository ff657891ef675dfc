/*
 * Handles the "saveImagetoNative" URI by downloading an image and saving it to the Download folder
 * on external storage. It asks for WRITE_EXTERNAL_STORAGE through RxPermissions first. Once
 * permission is granted and the URL passes AmountUtils.isValid, SaveImageTask fetches the file on
 * a background thread, writes it under a millisecond-timestamp name and broadcasts a media-scan
 * intent. It then reports "1" or "0" back to the main thread, where the response callback gets
 * success or a 400001 failure.
 */
package com.torderel.saturn.module;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.torderel.core.exceptions.ErrorCode;
import com.torderel.core.widget.AmountUtils;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.UriDispatcherHandler;
import com.torderel.wallet.kits.core.modules.UriResponse;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import org.json.JSONObject;

import static com.torderel.wallet.kits.core.error.WalletException.ErrorType.BUSINESS;

public class SaveImageModule extends UriDispatcherHandler {

    public SaveImageModule(Application context) {
        super(context);
    }

    @Override
    protected String initModuleName() {
        return "saveImagetoNative";
    }

    @Override
    public void onReceiveUri(ModuleRequest requestInfo, final UriResponse responseCallback) {
        // Read before asking for permission so the lambda below can capture it.
        final String imageUrl = getNotNullParameter(requestInfo, "imageUrl");

        RxPermissions rxPermissions = new RxPermissions(requestInfo.getActivity());
        // The subscriber receives the grant result; both a refused permission and an invalid URL
        // reach the same failure in onPermissionResult.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> onPermissionResult(imageUrl, responseCallback, granted));
    }


    void onPermissionResult(String imageUrl, UriResponse responseCallback, Boolean aBoolean) throws Exception {
        // A refusal and an invalid URL share CODE_SAVE_IMAGE_DENIED with the message
        // "PermissionDenied", so the caller cannot tell them apart.
        if (!aBoolean || !AmountUtils.isValid(imageUrl)) {
            responseCallback.onFailed(new WalletException(BUSINESS, ErrorCode.CODE_SAVE_IMAGE_DENIED, "PermissionDenied"));
            return;
        }

        // The URL is passed through the constructor, so the empty execute() arguments are never
        // read in doInBackground.
        new SaveImageTask(imageUrl, responseCallback).execute();
    }

    @Override
    public void onResponsed() {

    }

    private class SaveImageTask extends AsyncTask<String, Void, String> {
        String url;
        UriResponse callback;

        SaveImageTask(String url, UriResponse callback) {
            this.url = url;
            this.callback = callback;
        }

        @Override
        protected String doInBackground(String... urls) {
            // Stays "0" unless the whole download and write finish; onDownloadFinished treats only
            // "1" as success.
            String callBackStatus = "0";
            try {
                String tempPath = Environment.getExternalStorageDirectory().toString();
                File path = new File(tempPath + "/Download");
                if (!path.exists()) {
                    // Creates the Download folder if needed; the result of mkdirs is not checked,
                    // and a failed create surfaces later when the file is opened.
                    path.mkdirs();
                }
                String suffix = getImageSuffix(url);
                // The name is the current time in milliseconds plus the URL's suffix. For example,
                // a URL path ending in pic.png gives a file named by that millisecond count plus
                // ".png".
                File temp = new File(tempPath + "/Download/" + new Date().getTime() + suffix);

                URL httpUrl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
                conn.setRequestMethod("GET");
                // Only the connect timeout is set, 20 seconds; no read timeout is set on the
                // transfer itself.
                conn.setConnectTimeout(20 * 1000);
                conn.addRequestProperty("Referer", "http://www.merchant.example");

                InputStream in;

                // Only HTTP 200 yields a stream to copy; any other status leaves nothing to read,
                // and the task ends in the catch below with "0".
                if (conn.getResponseCode() == 200) {
                    in = conn.getInputStream();
                } else {
                    in = null;
                }
                FileOutputStream out = new FileOutputStream(temp);
                byte[] buffer = new byte[4096];
                int len;
                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.close();
                callBackStatus = "1";
                Uri uri = Uri.fromFile(temp);
                // The media-scanner broadcast makes the saved file show up in gallery apps; it is
                // sent only after the file has been closed.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                mApplication.sendBroadcast(intent);
            } catch (Exception e) {
                // Any exception from URL parsing through the copy and the broadcast ends here, so
                // the caller only ever sees the generic failure.
                callBackStatus = "0";
            }
            return callBackStatus;
        }

        @Override
        protected void onPostExecute(String s) {
            onDownloadFinished(s);
        }

        /**
         * Takes the text from the last dot of the URL path's last segment. For example, path
         * /a/b/pic.png gives ".png" and a query string is ignored, while /img/123, an empty path
         * or a malformed URL keeps the default ".jpg". A segment like v1.2 gives ".2".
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
         * Runs on the main thread; with a null callback the outcome is dropped. Any status other
         * than "1" becomes code 400001 with "SaveFailed".
         */
        protected void onDownloadFinished(String s) {
            if (this.callback != null) {
                if ("1".equals(s)) {
                    JSONObject object = new JSONObject();
                    this.callback.onSuccess(object);
                } else {
                    this.callback.onFailed(new WalletException(BUSINESS, "400001", "SaveFailed"));
                }
            }

        }
    }
}
