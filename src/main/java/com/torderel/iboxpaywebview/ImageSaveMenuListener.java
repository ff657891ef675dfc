package com.torderel.iboxpaywebview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.MenuItem;

import com.torderel.wallet.kits.core.modules.ModuleException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.photo.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

public class ImageSaveMenuListener implements MenuItem.OnMenuItemClickListener{
        private int menuItemId;
        private String imageUrl;
        private Context context;

        ImageSaveMenuListener(int menuItemId,String imageUrl,Context context){
            this.menuItemId = menuItemId;
            this.imageUrl = imageUrl;
            this.context = context;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Only the item whose id was given to the constructor starts a save; other items are
            // ignored here.
            if (item.getItemId() == menuItemId) {
                // The task constructor throws IllegalArgumentException for an empty URL, so this
                // catch turns that into a toast before any background work starts.
                try{
                    // Save the image
                    new ImageDownloadTask(imageUrl).execute();
                }catch (Exception e){
                    e.printStackTrace();
                    try {
                        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest("wallet://UI.toast?message=" + e.getLocalizedMessage()));
                    } catch (ModuleException e1) {
                        e1.printStackTrace();
                    }
                }
            }
            // Returning false leaves the click unconsumed, so the menu's normal item handling
            // still runs after this listener.
            return false;
        }

        /**
         * The download reads the URL from the field set in the constructor; execute() is called
         * with no arguments.
         */
        private class ImageDownloadTask extends AsyncTask<String, Void, String> {
            String url;

            ImageDownloadTask(String imgUrl) {
                if(StringUtils.isNotEmpty(imgUrl)){
                    url = imgUrl;
                }else {
                    throw new IllegalArgumentException("url is null");
                }
            }
            @Override
            protected String doInBackground(String... args) {
                // Runs on a worker thread, so the network and file I/O stay off the UI thread.
                return downloadImage(args);
            }

            @Override
            protected void onPostExecute(String message) {
                // Runs on the main thread with whichever message downloadImage returned, the saved
                // path or the failure text.
                showToast(message);
            }

            /**
             * 下载图片，并保存
             */
            protected String downloadImage(String... jsonResult) {
                // Any exception thrown anywhere in the try block below becomes "保存失败！" plus the
                // exception's message, so this method never throws.
                String message;
                try {
                    String cachePath=Environment.getExternalStorageDirectory()
                            .toString();
                    File dir = new File(cachePath + "/Download");
                    if (!dir.exists()) {
                        // mkdirs also creates any missing parent directories.
                        dir.mkdirs();
                    }

                    final String extension = getFileExtension(this.url);
                    // For an image URL whose path ends in photo.png, the file becomes
                    // Download/<current millis>.png.
                    File outPutFile = new File(cachePath + "/Download/"
                            + new Date().getTime() + extension);
                    URL url = new URL(this.url);
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    conn.setRequestMethod("GET");
                    // Only the connect timeout is set, at 20 seconds; no read timeout is set.
                    conn.setConnectTimeout(20 * 1000);
                    conn.addRequestProperty("Referer", "http://www.paysite.example");

                    InputStream inStream = null;
                    if (conn.getResponseCode() == 200) {
                        inStream = conn.getInputStream();
                    }

                    byte[] buffer = new byte[1024 * 4];
                    int len = -1;
                    FileOutputStream fos = new FileOutputStream(outPutFile);
                    while ((len = inStream.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.close();
                    message = "图片已保存至：" + outPutFile.getAbsolutePath();

                    // The broadcast asks the media scanner to index the new file so that gallery
                    // apps can list it.
                    Uri uri = Uri.fromFile(outPutFile);
                    Intent intent = new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    context.sendBroadcast(intent);
                } catch (Exception e) {
                    message = "保存失败！" + e.getLocalizedMessage();
                }
                return message;
            }

            protected void showToast(String message) {
                try {
                    ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest("wallet://UI.toast?message=" + message));
                } catch (ModuleException e) {
                    e.printStackTrace();
                }
            }

            /**
             * 获取文件后缀
             */
            private String getFileExtension(String url){
                // ".jpg" is returned when the URL can't be parsed or the last path segment has no
                // dot.
                String fileExt =  ".jpg" ;//默认使用jpg后缀
                String[] pathArray;

                try{
                    URL uri = new URL(url) ;
                    // getPath excludes the query, so a URL ending in /img/photo.jpeg?w=100 gives
                    // the segments "", "img", "photo.jpeg".
                    pathArray = uri.getPath().split("/") ;
                }catch (Exception e){
                    return fileExt;
                }

                String fileName =  pathArray[pathArray.length-1] ;
                // lastIndexOf keeps only the final suffix, so "a.tar.gz" gives ".gz".
                int lastDotIndex = fileName.lastIndexOf(".");
                if(lastDotIndex != -1){
                    fileExt = fileName.substring(lastDotIndex);
                }

                return fileExt;
            }
        }
    }
