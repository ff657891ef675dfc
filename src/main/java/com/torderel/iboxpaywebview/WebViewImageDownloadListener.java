/*
 * Saves an image from a web page to the device when its context-menu item is tapped. The click
 * handler checks the menu id, then runs a background task that downloads the URL over HTTP GET
 * into external storage's Download folder and asks the media scanner to index the file. The
 * outcome, a saved path or an error text, is shown as a toast through the module router. The
 * Context given at construction is what sends the scan broadcast.
 */
package com.torderel.iboxpaywebview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.MenuItem;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.wallet.kits.core.modules.ModuleException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.photo.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

public class WebViewImageDownloadListener implements MenuItem.OnMenuItemClickListener {
    private Context mContext;
    private String mUrl;//下载链接
    private int mMenuId;//菜单项id

    /**
     * Returns false both when a save was started and when the id does not match, so the click is
     * reported unconsumed either way.
     */
    @Override
    @Instrumented
    public boolean onMenuItemClick(MenuItem item) {
        VdsAgent.onMenuItemClick(this, item);
        if (item.getItemId() == mMenuId) {
            try {
                // The SaveImage constructor throws IllegalArgumentException for an empty URL; it
                // is caught below and its message is shown as a toast rather than failing the
                // click.
                SaveImage saveIamge = new SaveImage(mUrl);
                saveIamge.execute();
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest("wallet://UI.toast?message=" + e.getLocalizedMessage()));
                } catch (ModuleException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // Reports the same false to the analytics agent that the method returns.
        VdsAgent.handleClickResult(new Boolean(false));
        return false;
    }

    /**
     * Package-private: only code in this package can create the listener for a given menu id and
     * image URL.
     */
    WebViewImageDownloadListener(int menuId, String url, Context context) {
        mMenuId = menuId;
        mUrl = url;
        mContext = context;
    }

    /**
     * Downloads on a background thread and reports on the main thread; the URL comes from the
     * constructor, not from the execute() arguments.
     */
    private class SaveImage extends AsyncTask<String, Void, String> {

        String mmImgurl;

        SaveImage(String url) {
            if (StringUtils.isEmpty(url)) {
                throw new IllegalArgumentException("url is null");
            }
            this.mmImgurl = url;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            String result;

            try {
                // The Download folder is created if missing; the target file is named by the
                // current time in milliseconds plus the URL's extension, e.g. "1234567890123.png".
                String sdcard = Environment.getExternalStorageDirectory().toString();
                File file = new File(sdcard + "/Download");
                if (!file.exists()) {
                    file.mkdirs();
                }
                String ext = getExt(mmImgurl);
                File file1 = new File(sdcard + "/Download/" + new Date().getTime() + ext);

                InputStream inputStream = null;
                URL url = new URL(mmImgurl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                // Waits up to 20 seconds to connect.
                conn.setConnectTimeout(20 * 1000);
                conn.addRequestProperty("Referer", "http://www.merchant.example");
                int responseCode = conn.getResponseCode();
                // Any status other than 200 is turned into an IOException with the text "HTTP
                // <code>", which the catch below turns into the failure message.
                if (responseCode != 200) {
                    throw new IOException("HTTP " + responseCode);
                }
                inputStream = conn.getInputStream();
                byte[] buffer = new byte[4096];
                int len = 0;
                FileOutputStream outStream = new FileOutputStream(file1);
                // Copies the response body in 4096-byte chunks until read returns -1.
                while ((len = inputStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, len);
                }
                outStream.close();
                result = "图片已保存至：" + file1.getAbsolutePath();
                Uri localUri = Uri.fromFile(file1);
                // Broadcasting the scan request lets gallery apps see the new file without a
                // device rescan.
                Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
                mContext.sendBroadcast(localIntent);
            } catch (Exception e) {
                // Any failure (storage, URL, network or HTTP status) ends here, and the message is
                // returned for display instead of being thrown.
                result = "保存失败！" + e.getLocalizedMessage();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest("wallet://UI.toast?message=" + result));
            } catch (ModuleException e) {
                e.printStackTrace();
            }
        }

        private String getExt(String url) {
            String defaultExt = ".jpg";
            String paths[] = null;
            try {
                paths = new URL(url).getPath().split("/");
            } catch (Exception e) {
                return defaultExt;
            }
            String fileName = paths[paths.length - 1];
            int idx = -1;
            if ((idx = fileName.lastIndexOf(".")) != -1) {
                defaultExt = fileName.substring(idx);
            }
            return defaultExt;
        }
    }
}
