/*
 * Converts a local image into an upload body, sends it to the bank handler's updatePhoto, and
 * reports the server-side file name through PhotoUploadCallback. doBackgroundCall runs
 * uploadPhoto, onSuccess casts the String result for notifyPhotoName, and onError passes the code
 * and message to onPhotoUploadFailed. BitmapUtils.bitmapToFile reads sourcePath and writes
 * targetPath before any network call is made.
 */
package com.torderel.saturn.request;

import com.torderel.core.exceptions.ErrorCode;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.utils.BitmapUtils;
import com.torderel.wallet.kits.core.error.WalletException;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PhotoUploadTask extends NetworkTask {

    private String sourcePath;
    private PhotoUploadCallback callback;
    private String targetPath;

    public PhotoUploadTask(String sourcePath, String targetPath, PhotoUploadCallback callback) {
        this.sourcePath = sourcePath;
        this.callback = callback;
        this.targetPath = targetPath;
    }

    @Override
    public Object doBackgroundCall() throws IOException, HttpException {
        return uploadPhoto();
    }

    @Override
    public void onSuccess(Object result) {
        notifyPhotoName((String) result);
    }

    public String uploadPhoto() throws IOException, HttpException {
        RequestBody photo;
        try {
            // The image is first written by BitmapUtils.bitmapToFile from sourcePath to targetPath
            // with the argument 512. Any exception there, checked or not, becomes code "200011"
            // and reaches onPhotoUploadFailed like a server error.
            photo = RequestBody.create(MediaType.parse("image/*"), BitmapUtils.bitmapToFile(sourcePath, targetPath, 512 * 1));
        } catch (Exception e) {
            // The caught exception is not attached to the HttpException, so its details appear
            // only in the printed stack trace. The callback sees just the fixed code and an empty
            // message.
            e.printStackTrace();
            throw new HttpException(WalletException.ErrorType.BUSINESS, "200011", "");
        }
        ResponseModel<Map<String, String>> result = getBankHandler().updatePhoto(photo).execute().body();
        if (result == null) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, "");
        }

        if (!result.isSuccess()) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, result.errorCode, result.errorDesc);
        }

        if (result.getResult() == null) {
            throw new HttpException(WalletException.ErrorType.BUSINESS, ErrorCode.CODE_RESPONSE_NULL, result.errorDesc);
        }

        // 程序执行成功，服务器返回成功
        Map<String, String> data = result.getResult();
        if (data == null || data.isEmpty()) {
            return null;
        }

        // The file name is read from the TFS_FILE_NAME key. A map without that key also yields
        // null, the same outcome as an empty map.
        return data.get("TFS_FILE_NAME");
    }

    public void notifyPhotoName(String photoName) {
        // A null name reaches neither onPhotoUploaded nor onPhotoUploadFailed.
        if (photoName != null && callback != null) {
            callback.onPhotoUploaded(photoName);
        }
    }

    @Override
    public void onError(HttpException e) {
        if (callback != null) {
            callback.onPhotoUploadFailed(e.getCode(), e.getMessage());
        }
    }

    public interface PhotoUploadCallback {
        void onPhotoUploaded(String photoName);

        void onPhotoUploadFailed(String code, String message);
    }
}
