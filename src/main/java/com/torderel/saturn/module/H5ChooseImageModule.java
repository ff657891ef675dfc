/*
 * Serves the "Sys.choiceImage" URI. It lets a web page pick or take a photo through ImagePicker,
 * compresses the chosen file on a background thread, uploads it through BankViewModel and answers
 * with a JSON object holding the returned "imageKey". Control passes from onReceiveUri to the
 * picker, which starts an activity through ActivityLauncher. The result comes back through
 * onActivityResult into the picker, then to uploadPic, then to UploadCallback, and ends in
 * uploadFilesSuccess or uploadFilesFailed. Every path ends in the shared mResponseCallback.
 */
package com.torderel.saturn.module;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;

import com.torderel.iboxpaywebview.urihandler.SysChoiceImageHanler;
import com.torderel.saturn.bank.BankDataManager;
import com.torderel.saturn.bank.BankViewModel;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.TransferActivity;
import com.torderel.wallet.kits.core.modules.UriResponse;
import com.torderel.wallet.kits.photo.ImagePicker;
import com.torderel.wallet.kits.widget.ImageCompressor;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import static com.torderel.wallet.kits.core.error.WalletException.ErrorType.BUSINESS;

/**
 * 选择图片
 */

public class H5ChooseImageModule extends SysChoiceImageHanler {
    /**
     * Replaced on every request; onActivityResult forwards results to whichever picker the latest
     * request created.
     */
    private ImagePicker mImageChooser;

    private BankViewModel mViewModel;
    /**
     * Shared by every asynchronous step; a second request overwrites it, so replies from an
     * earlier request would go to the newer caller.
     */
    private UriResponse mResponseCallback;

    public H5ChooseImageModule(Application application) {
        super(application);
        mViewModel = new BankViewModel(application, BankDataManager.getInstance());
    }

    @Override
    protected String initModuleName() {
        return "Sys.choiceImage";
    }

    @Override
    public void onReceiveUri(ModuleRequest request, UriResponse responseCallback) {
        this.mResponseCallback = responseCallback;
        // The source is read as an enum name and defaults to CHOICE_MENU;
        // ImagePicker.PhotoSource.parse turns it back into the enum below.
        String photoType = request.getTypedQueryParam("choicePhotoType", ImagePicker.PhotoSource.CHOICE_MENU.name());
        // Read from the "needZoom" parameter, false when absent, and passed as the first argument
        // to selectImage.
        boolean needZip = request.getTypedQueryParam("needZoom", false);
        mImageChooser = new ImagePicker(request.getActivity(), new ActivityLauncher(request.getActivity()));
        // A picked path goes on to compression and upload; picker failure and user cancel fail
        // immediately with distinct codes, saturn-002 and saturn-003.
        mImageChooser.selectImage(needZip, ImagePicker.PhotoSource.parse(photoType), new ImagePicker.ResultListener() {
            @Override
            public void onSuccess(String path) {
                logging.core.api.Logger.d("choice is " + path);
                uploadPic(path);
            }

            @Override
            public void onFaild() {
                mResponseCallback.onFailed(new WalletException(BUSINESS, "saturn-002", "get pic error"));
            }

            @Override
            public void onCancel() {
                mResponseCallback.onFailed(new WalletException(BUSINESS, "saturn-003", "get pic onCancel"));
            }
        });
    }


    /**
     * Hands the picker's intent and request code to TransferActivity along with this module, whose
     * onActivityResult passes the result back into the picker.
     */
    class ActivityLauncher implements ImagePicker.ActivityStarter {

        Activity activity;

        ActivityLauncher(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void startActivityForResult(Intent intent, int id) {
            TransferActivity.startActivityWithResult(activity, intent, id, H5ChooseImageModule.this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Guards against a result arriving before any request has created a picker.
        if (mImageChooser != null) {
            mImageChooser.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Maps BankViewModel upload outcomes onto the page's response; both error callbacks drop the
     * server's errorCode and message and report an empty code with "onUploadedError".
     */
    class UploadCallback implements BankViewModel.ImageCallback {

        @Override
        public void onModifyResult(boolean isSucceed) {

        }

        @Override
        public void onImageUploaded(String imageKey, int type) {
            // A null key here becomes a "file is null" failure in the String overload.
            uploadFilesSuccess(imageKey);
        }

        @Override
        public void onUploadFailed(String errorCode, String message) {
            uploadFilesFailed(new WalletException(BUSINESS, "", "onUploadedError"));
        }

        @Override
        public void onModifyError(String errorCode, String message) {
            uploadFilesFailed(new WalletException(BUSINESS, "", "onUploadedError"));
        }
    }

    /**
     * 上传成功
     *
     * @param results 上传的图片信息
     */
    public void uploadFilesSuccess(Map<String, String> results) {
        // Uses only the value of the first entry in iteration order and ignores its key. For
        // example, a single entry "a.jpg" to "k1" yields {"imageKey":"k1"}. A null or empty map
        // fails with "file is null".
        JSONObject result = new JSONObject();
        if (results != null && results.size() != 0) {
            for (Map.Entry<String, String> entry : results.entrySet()) {
                String name = entry.getKey();
                String imageKey = entry.getValue();
                try {
                    result.put("imageKey", imageKey);
                } catch (JSONException e) {
                    // If put fails, the exception is only printed and the possibly empty object is
                    // still sent as success.
                    e.printStackTrace();
                }
                break;
            }
            mResponseCallback.onSuccess(result);
        } else {
            uploadFilesFailed(new WalletException(BUSINESS, "", "file is null"));
        }
    }

    public void uploadFilesSuccess(String imageKey) {
        JSONObject result = new JSONObject();

        if (imageKey == null) {
            uploadFilesFailed(new WalletException(BUSINESS, "", "file is null"));
        } else {

            try {
                result.put("imageKey", imageKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mResponseCallback.onSuccess(result);
        }


    }

    /**
     * 上传失败
     *
     * @param walletException
     */
    public void uploadFilesFailed(WalletException walletException) {
        mResponseCallback.onFailed(walletException);
    }

    /**
     * Compression runs on an AsyncTask background thread; onPostExecute then continues on the main
     * thread to start the upload.
     */
    private void uploadPic(String path) {

        new AsyncTask<String, Void, String>() {

            @Override
            protected String doInBackground(String... strings) {
                String path = strings[0];
                String newPath = null;
                try {
                    // Any compression error is swallowed and yields a null path, which
                    // onCompressed turns into a saturn-002 failure.
                    newPath = ImageCompressor.compress(new File(path), 600, 800).getPath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return newPath;
            }

            @Override
            protected void onPostExecute(String path) {
                onCompressed(path);
            }


            // A null path means compression failed, and it is reported with the same code as a
            // picker failure; otherwise the compressed file is uploaded and UploadCallback gets
            // the outcome.
            protected void onCompressed(String path) {
                if (path == null) {
                    mResponseCallback.onFailed(new WalletException(BUSINESS, "saturn-002", "get pic error"));
                    return;
                }

                UploadCallback callback = new UploadCallback();
                mViewModel.uploadImage(callback, path);
            }
        }.execute(path);
    }

}
