/*
 * Lets a screen get an image file path from the camera or the gallery, optionally passing it
 * through a square crop first. selectImage stores the crop flag, source and listener, then shows a
 * two-item sheet or goes straight to a permission request. Once permission is granted, an intent
 * is launched through the ActivityStarter if one is set, else the fragment, else the activity. The
 * host must forward results to onActivityResult, which switches on the request code, resolves a
 * path and calls the listener. imageUri and imageFile carry state from launch to result, so the
 * instance that launched an intent must be the one that receives its result.
 */
package com.torderel.wallet.kits.photo;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.wallet.kits.R;
import com.torderel.wallet.kits.core.modules.TransferActivity;
import com.torderel.wallet.kits.widget.ActionSheetDialog;
import com.torderel.wallet.kits.widget.ActivityResultHandler;
import com.torderel.wallet.kits.widget.ImageCompressor;
import com.torderel.wallet.kits.widget.ToastUtil;

import java.io.File;
import java.util.List;

public class ImagePicker implements ActivityResultHandler {

    // 开启相机
    private static final int REQUEST_IMAGE_CAPTURE = 10001;
    // 开启相册
    private static final int OPEN_GALLERY = 10002;
    // 裁剪图片
    private static final int RESULT_REQUEST_CROP = 10003;

    private Activity activity;
    private Fragment fragment;
    /**
     * This is the uri the camera writes to, or the crop reads and overwrites. In the crop result a
     * non-null value wins over the returned intent data, and a failed compression in cropImage
     * resets it to null.
     */
    private Uri imageUri;
    /**
     * The file behind imageUri when this class made it a file provider uri, which has no path column.
     */
    private File imageFile;
    private ResultListener callback;
    /**
     * When non-null, this is used in preference to fragment and activity for every launch in this
     * class.
     */
    private ActivityStarter starter;
    private boolean cropEnabled = false;
    private PhotoSource source = PhotoSource.CHOICE_MENU;

    @SuppressWarnings("unused")
    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unused")
    public ImagePicker(Activity activity, ActivityStarter starter) {
        this.starter = starter;
        this.activity = activity;
    }

    @SuppressWarnings("unused")
    public void selectImage(boolean cropEnabled, PhotoSource source, final ResultListener callback) {
        this.cropEnabled = cropEnabled;
        this.source = source;
        this.callback = callback;

        if (!StorageUtils.isExternalStorageAvailable()) {
            ToastUtil.showToast(activity, R.string.kits_request_photo_no_sdcard);
        } else if (source == PhotoSource.CHOICE_MENU) {
            final ActionSheetDialog dialog = new ActionSheetDialog(activity);
            dialog.addItem(activity.getString(R.string.kits_take_photo), ActionSheetDialog.SheetItemColor.BLACK,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onItemClick(int which) {
                            dialog.dismiss();
                            requestCameraPermission();
                        }
                    });
            dialog.addItem(activity.getString(R.string.kits_pictrue_choose), ActionSheetDialog.SheetItemColor.BLACK,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onItemClick(int which) {
                            dialog.dismiss();
                            requestGalleryPermission();
                        }
                    });
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The field is read at click time, so whichever listener is current when
                    // cancel is pressed receives onCancel.
                    if (ImagePicker.this.callback != null) {
                        ImagePicker.this.callback.onCancel();
                    }
                }
            });
            dialog.show();
        } else if (source == PhotoSource.PICK_PHOTO) {
            requestGalleryPermission();
        } else if (source == PhotoSource.TAKE_PHOTO) {
            requestCameraPermission();
        }
    }

    private void requestGalleryPermission() {
        // The same value is checked in onPermissionGranted, so only a grant for this request opens
        // the gallery. The camera request pairs with 102 in the same way.
        int requestCode = 103;
        TransferActivity.startWithPermissionCallback(activity, "该功能需要打开存储权限", requestCode, new PermissionCallback() {
            @Override
            public String[] initPermissions() {
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            }

            @Override
            public void onPermissionGranted(int requestCode) {
                if (requestCode == 103) {
                    openGallery();
                }
            }

            @Override
            public void onPermissionDenied(int requestCode, List<String> perms) {
                // showSettingsDialogIfDenied returns whether it showed a dialog. If it did, the
                // failure is reported from the listener passed to it; if not, onFaild is called
                // straight away below.
                boolean shown = TransferActivity.showSettingsDialogIfDenied(activity,
                        activity.getString(R.string.kits_storage_ask_again), R.string.kits_setting, R.string.kits_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                callback.onFaild();
                            }
                        }, perms);
                if (!shown) {
                    callback.onFaild();
                }
            }
        });
    }

    private void requestCameraPermission() {
        int requestCode = 102;
        TransferActivity.startWithPermissionCallback(activity, "拍照需要开打相机权限和存储权限", requestCode, new PermissionCallback() {
            @Override
            public String[] initPermissions() {
                // Both permissions are asked for in one request, and openCamera runs only when the
                // grant arrives for code 102.
                return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            }

            @Override
            public void onPermissionGranted(int requestCode) {
                if (requestCode == 102) {
                    openCamera();
                }
            }

            @Override
            public void onPermissionDenied(int requestCode, List<String> perms) {
                boolean shown = TransferActivity.showSettingsDialogIfDenied(activity,
                        activity.getString(R.string.kits_camera_and_storage_ask_again), R.string.kits_setting, R.string.kits_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                callback.onFaild();
                            }
                        }, perms);
                if (!shown) {
                    callback.onFaild();
                }
            }
        });
    }


    @SuppressWarnings("unused")
    public void selectImageFrom(PhotoSource source, final ResultListener callback) {
        this.selectImage(false, source, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = null;
        String scheme;
        switch (requestCode) {
            case REQUEST_IMAGE_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // openCamera set imageUri before the capture started. When cropping is on,
                    // that same uri becomes the crop source.
                    if (imageUri != null) {
                        if (cropEnabled) {
                            cropImage(imageUri);
                        } else {
                            try {
                                // A throw from resolvePath is only printed and leaves path null.
                                // That leads to the failure toast and onCancel, not onFaild.
                                path = resolvePath(imageUri);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (!TextUtils.isEmpty(path)) {
                                if (callback != null) callback.onSuccess(path);//把拍照的路径直接回调
                            } else {
                                ToastUtil.showToast(activity, R.string.kits_take_photo_fail);
                                if (callback != null) callback.onCancel();
                            }
                        }
                    } else {
                        ToastUtil.showToast(activity, R.string.kits_take_photo_fail);
                    }
                } else {
                    // On a cancelled capture the pending output is removed: a file uri by deleting
                    // its path, a content uri through the content resolver. Any other scheme is
                    // left in place.
                    if (imageUri != null) {
                        scheme = imageUri.getScheme();
                        if (TextUtils.equals(scheme, ContentResolver.SCHEME_FILE)) {
                            FileUtils.deleteRecursively(imageUri.getPath());
                        } else if (TextUtils.equals(scheme, ContentResolver.SCHEME_CONTENT)) {
                            activity.getContentResolver().delete(imageUri, null, null);
                        }
                    }
                    if (callback != null) callback.onCancel();
                }
                break;
            case OPEN_GALLERY:
                if (resultCode == Activity.RESULT_OK) {
                    if (cropEnabled) {
                        // data.getData() is the picked image's uri. cropImage makes a compressed
                        // copy of it beside the original and crops that copy.
                        cropImage(data.getData());
                    } else {
                        try {
                            path = resolvePath(data.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(path)) {
                            if (callback != null) callback.onSuccess(path);
                        } else {
                            ToastUtil.showToast(activity, R.string.kits_get_picture_failure);
                            if (callback != null) callback.onFaild();
                        }
                    }

                } else {
                    logging.core.api.Logger.e("user canceled");
                    if (callback != null) callback.onCancel();
                }
                break;
            case RESULT_REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {//获取裁剪后返回的数据
                    // cropImage sets imageUri before it launches the crop, so imageUri is normally
                    // non-null here and the intent data serves only as a fallback.
                    Uri uri = imageUri == null ? data.getData() : imageUri;
                    try {
                        path = resolvePath(uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // When resolvePath finds nothing, a uri whose path names an existing regular
                    // file is used directly, such as one made by Uri.fromFile.
                    if (TextUtils.isEmpty(path) && uri != null) {
                        File file = new File(uri.getPath());
                        if (file.exists() && file.isFile()) path = file.getPath();
                    }
                    if (!TextUtils.isEmpty(path)) {
                        if (callback != null) callback.onSuccess(path);//把裁剪的路径直接回调
                    } else {
                        ToastUtil.showToast(activity, R.string.kits_cut_failure);
                        if (callback != null) callback.onFaild();
                    }
                } else {
                    // A cancelled crop deletes the compressed copy at imageUri, and this branch
                    // calls no listener method.
                    if (imageUri != null) {
                        scheme = imageUri.getScheme();
                        if (TextUtils.equals(scheme, ContentResolver.SCHEME_FILE)) {
                            FileUtils.deleteRecursively(imageUri.getPath());
                        } else if (TextUtils.equals(scheme, ContentResolver.SCHEME_CONTENT)) {
                            activity.getContentResolver().delete(imageUri, null, null);
                        }
                        logging.core.api.Logger.d(scheme);
                    }
                }
                break;
        }
    }


    // 图片路径解析
    private String resolvePath(Uri uri) throws Exception {
        String path = null;
        if (uri != null) {
            File file = new File(Environment.getExternalStorageDirectory() + uri.getPath());
            if (file.exists()) {
                path = file.getPath();
            } else if (imageFile != null && TextUtils.equals(uri.getAuthority(),
                    activity.getApplicationContext().getPackageName() + ".provider")) {
                path = imageFile.getPath();
            } else {
                String[] projection = {MediaStore.Images.Media.DATA};
                @SuppressWarnings("deprecation") Cursor cursor = activity.managedQuery(uri, projection,
                        null, null, null);
                if (cursor != null) {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    // Only the first row is read. When no row matches, moveToFirst fails and
                    // getString throws, which every caller catches.
                    cursor.moveToFirst();
                    path = cursor.getString(column_index);
                    // The cursor is closed here only below API 14; from 14 on it is left to the
                    // activity that manages it.
                    if (Build.VERSION.SDK_INT < 14) {
                        cursor.close();
                    }
                } else {
                    file = new File(uri.getPath());
                    if (file.exists()) path = uri.getPath();
                }
            }
        }
        return path;
    }

    /**
     * Compresses the source into a new file in the same directory, with "crop" prefixed to the
     * name, so photo.jpg gives cropphoto.jpg. A crop activity then reads that copy and writes back
     * to it, so the original file is never the crop output. On API 24 and later the copy is
     * exposed through the app's FileProvider and kept in imageFile, so resolvePath can map it
     * back; earlier versions use a file uri.
     */
    private void cropImage(Uri uri) {
        // 注意这里指定的将要保存图片的路径Uri,区分版本
        String path = null;
        try {
            // Set before resolving. If compression throws below, imageUri is cleared and no crop
            // starts.
            imageUri = uri;
            path = resolvePath(imageUri);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            logging.core.api.Logger.d("original uri;" + path);
            // A null path from resolvePath makes this constructor throw, and the handler below
            // turns that into onFaild.
            File oldFile = new File(path);

            File newFile = new File(oldFile.getParentFile(), "crop" + oldFile.getName());
            File newPictureFile = ImageCompressor.compress(oldFile.getPath(), newFile.getPath(), 600, 800);
            logging.core.api.Logger.d("new  uri:" + newPictureFile.getPath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageFile = newPictureFile;
                imageUri = FileProvider.getUriForFile(activity,
                        activity.getApplicationContext().getPackageName()
                                + ".provider", newPictureFile);
            } else {
                imageUri = Uri.fromFile(newPictureFile);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            imageUri = null;
            if (callback != null) callback.onFaild();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            imageUri = null;
            if (callback != null) callback.onFaild();
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");// 设置数据uri 和类型图片格式
        // The read and write grants let the crop activity open the provider uri and overwrite the
        // same file, which is both its input and its EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");// 显示可以裁剪的界面
        intent.putExtra("aspectX", 1);// x:y=1:1
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);//系统可以接受的分辨率 比如480*480
        intent.putExtra("outputY", 100);
        intent.putExtra("scale", true);
        // With return-data false, the cropped image arrives only through the file at EXTRA_OUTPUT,
        // which is why the crop result is read from imageUri.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);// 设置output
        if (starter != null) starter.startActivityForResult(intent, RESULT_REQUEST_CROP);
        else if (fragment != null) fragment.startActivityForResult(intent, RESULT_REQUEST_CROP);
        else activity.startActivityForResult(intent, RESULT_REQUEST_CROP);
    }

    /**
     * Names the capture file as the current time in milliseconds plus ".jpg" under the external
     * cache directory. The file's uri is passed as EXTRA_OUTPUT so the camera writes there, and
     * onActivityResult finds it again through imageUri. On API 24 and later a FileProvider uri is
     * used and the file is remembered in imageFile.
     */
    private void openCamera() {
        if (StorageUtils.isExternalStorageAvailable()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageFile = new File(activity.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                imageUri = FileProvider.getUriForFile(activity,
                        activity.getApplicationContext().getPackageName()
                                + ".provider",
                        imageFile);
            } else {
                imageUri = Uri.fromFile(new File(activity.getExternalCacheDir(), System.currentTimeMillis() + ".jpg"));  //用于保存调用相机拍照后所生成的文件
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            if (starter != null) starter.startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
            else if (fragment != null)
                fragment.startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
            else activity.startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        } else {
            ToastUtil.showToast(activity, R.string.kits_no_default_camera);
        }
    }

    private void openGallery() {
        // Picks from the media store's external images collection, and the chosen item's uri comes
        // back in data.getData() under OPEN_GALLERY.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (starter != null)
            starter.startActivityForResult(intent, OPEN_GALLERY);
        else if (fragment != null) fragment.startActivityForResult(intent, OPEN_GALLERY);
        else activity.startActivityForResult(intent, OPEN_GALLERY);
    }


    public enum PhotoSource {
        PICK_PHOTO, TAKE_PHOTO, CHOICE_MENU;

        /**
         * Returns null rather than throwing when the name matches no constant. A null argument
         * makes valueOf throw NullPointerException, which this catch does not handle.
         */
        static public PhotoSource parse(String ps) {
            PhotoSource o = null;
            try {
                o = PhotoSource.valueOf(ps);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            return o;
        }
    }

    /**
     * onSuccess is called only with a non-empty path, after resolvePath or the file fallback
     * succeeded.
     */
    public interface ResultListener {
        void onSuccess(String path);

        void onFaild();

        void onCancel();
    }

    public interface ActivityStarter {
        void startActivityForResult(Intent intent, int requestCode);
    }

}
