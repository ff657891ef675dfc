/*
 * Lets a caller get a local image file path from the camera or the gallery, optionally through a
 * square crop step. openChooserDialog stores the crop flag and listener, checks storage, then
 * shows an action sheet or goes straight to the camera or gallery path. cameraTask and storageTask
 * request runtime permissions through TransferActivity and, once granted, launch the capture or
 * pick intent. The host must forward results to onActivityResult, which resolves a file path with
 * getFilePathFromUri and reports to the listener, or first hands the image to startPhotoZoom.
 * mImgUri, mImgFile and mZoomCopied carry state from each launch to its result, so one instance
 * must both start a request and receive its result.
 */
package com.torderel.wallet.kits.util;

import android.app.Activity;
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
import com.torderel.wallet.kits.widget.AlertUtil;
import com.torderel.wallet.kits.widget.BitmapUtil;
import com.torderel.wallet.kits.widget.OnActivityResultListener;

import java.io.File;
import java.util.List;

import logging.core.api.Logger;

public class ImageChooser implements OnActivityResultListener {

    /**
     * MIME type for both the gallery pick intent and the crop intent.
     */
    private static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Width and height in pixels requested from the crop activity.
     */
    public static final int USER_IMG_PX = 100;

    /**
     * Request codes that onActivityResult switches on, so the host must forward results with these
     * codes unchanged.
     */
    public static final int REQ_TAKE_PHOTO = 10001;
    public static final int REQ_CHOICE_PHOTO = 10002;
    public static final int REQ_PHOTO_ZOOM = 10003;

    /**
     * Always set: by the constructor, or from the fragment in the fragment constructor.
     */
    private Activity mActivity;
    private Fragment mFragment;
    /**
     * When set, it launches every intent ahead of mFragment and mActivity.
     */
    private StartForResultProxy mStartForResultProxy;
    /**
     * Set by startTakePhoto to the camera output target and by startPhotoZoom to the crop target,
     * then read in onActivityResult; this class never clears it.
     */
    private Uri mImgUri;
    /**
     * The file behind mImgUri when this class made it a file provider URI, which has no path column.
     */
    private File mImgFile;
    private PhotoChoiceListener mListener;
    /**
     * When true, camera and gallery results go through startPhotoZoom before the listener hears of
     * them.
     */
    private boolean mNeedZoom = false;
    /**
     * True only after startPhotoZoom made a compressed copy and pointed mImgUri at it, so a
     * cancelled crop deletes that copy and never the user's original image.
     */
    private boolean mZoomCopied = false;
    private ChoicePhotoType mChoiceType = ChoicePhotoType.CHOICE_MENU;

    /**
     * Lets the caller launch the intents itself; it takes priority over the fragment and the
     * activity.
     */
    public interface StartForResultProxy {
        void startActivityForResult(Intent intent, int code);
    }

    public enum ChoicePhotoType {
        PICK_PHOTO, TAKE_PHOTO, CHOICE_MENU;

        /**
         * A name matching no constant has its exception's stack trace printed, and null is
         * returned in place of a constant.
         */
        public static ChoicePhotoType from(String value) {
            ChoicePhotoType type = null;
            try {
                type = ChoicePhotoType.valueOf(value);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            return type;
        }
    }

    /**
     * onSuccess receives a file path, onCancel follows a user back-out, and onFaild follows a
     * lookup, crop or permission failure.
     */
    public interface PhotoChoiceListener {
        void onSuccess(String path);

        void onCancel();

        void onFaild();
    }

    public ImageChooser(Activity activity) {
        mActivity = activity;
    }

    public ImageChooser(Activity activity, StartForResultProxy proxy) {
        mStartForResultProxy = proxy;
        mActivity = activity;
    }

    /**
     * The activity is read at construction, so the fragment must already be attached; intents then
     * start through the fragment so their results come back to it.
     */
    public ImageChooser(Fragment fragment) {
        mActivity = fragment.getActivity();
        mFragment = fragment;
    }

    /**
     * The options are stored before the storage check, and when storage is unavailable only a
     * toast is shown and the listener gets no callback.
     */
    public void openChooserDialog(boolean needZoom, ChoicePhotoType choiceType, final PhotoChoiceListener listener) {
        mNeedZoom = needZoom;
        mChoiceType = choiceType;
        mListener = listener;
        if (!DeviceUtils.checkSdCardEnable()) {
            AlertUtil.showToast(mActivity, R.string.kits_request_photo_no_sdcard);
            return;
        }

        // Each sheet item dismisses the dialog before requesting permissions; the sheet's cancel
        // button reports onCancel.
        if (choiceType == ChoicePhotoType.CHOICE_MENU) {
            final ActionSheetDialog dialog = new ActionSheetDialog(mActivity);
            dialog.addSheetItem(mActivity.getString(R.string.kits_take_photo), ActionSheetDialog.SheetItemColor.GRAY,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            dialog.dismiss();
                            cameraTask();
                        }
                    });
            dialog.addSheetItem(mActivity.getString(R.string.kits_pictrue_choose), ActionSheetDialog.SheetItemColor.GRAY,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            dialog.dismiss();
                            storageTask();
                        }
                    });
            dialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mListener != null) {
                        mListener.onCancel();
                    }
                }
            });
            dialog.show();
        } else if (choiceType == ChoicePhotoType.PICK_PHOTO) {
            storageTask();
        } else if (choiceType == ChoicePhotoType.TAKE_PHOTO) {
            cameraTask();
        }
    }

    private void storageTask() {
        // Asks for read access to storage under request code 103 and opens the gallery only when
        // that same code is granted.
        TransferActivity.requestPermission(mActivity, "该功能需要打开存储权限", 103, new PermissionProxy() {
            @Override
            public String[] initPermissions() {
                return new String[] { android.Manifest.permission.READ_EXTERNAL_STORAGE };
            }

            @Override
            public void onPermissionGranted(int requestCode) {
                if (requestCode == 103) {
                    startPickPhoto();
                }
            }

            @Override
            public void onPermissionDenied(int requestCode, List<String> deniedPermissions) {
                // When the helper reports a permanent denial, onFaild fires at once; the click
                // listener passed to it also calls onFaild if the user clicks its dialog.
                boolean isNeverAskAgain = TransferActivity.checkDeniedPermissionsNeverAskAgain(mActivity,
                        mActivity.getString(R.string.kits_storage_ask_again), R.string.kits_setting,
                        R.string.kits_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                mListener.onFaild();
                            }
                        }, deniedPermissions);
                if (isNeverAskAgain) {
                    mListener.onFaild();
                }
            }
        });

    }

    private void cameraTask() {
        // The camera path needs both the camera and the storage write permission, requested
        // together under code 102.
        TransferActivity.requestPermission(mActivity, "拍照需要开打相机权限和存储权限", 102, new PermissionProxy() {
            @Override
            public String[] initPermissions() {
                return new String[] { android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE };
            }

            @Override
            public void onPermissionGranted(int requestCode) {
                if (requestCode == 102) {
                    startTakePhoto();
                }
            }

            @Override
            public void onPermissionDenied(int requestCode, List<String> deniedPermissions) {
                // Denial is handled as in storageTask, with the camera and storage message.
                boolean isNeverAskAgain = TransferActivity.checkDeniedPermissionsNeverAskAgain(mActivity,
                        mActivity.getString(R.string.kits_camera_and_storage_ask_again), R.string.kits_setting,
                        R.string.kits_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                mListener.onFaild();
                            }
                        }, deniedPermissions);
                if (isNeverAskAgain) {
                    mListener.onFaild();
                }
            }
        });

    }

    /**
     * The overloads fill in defaults: the choice menu, and no crop.
     */
    public void openChooserDialog(boolean needZoom, final PhotoChoiceListener listener) {
        openChooserDialog(needZoom, ChoicePhotoType.CHOICE_MENU, listener);
    }

    public void openChooserDialog(ChoicePhotoType choiceType, final PhotoChoiceListener listener) {
        openChooserDialog(false, choiceType, listener);
    }

    public void openChooserDialog(final PhotoChoiceListener listener) {
        openChooserDialog(false, listener);
    }

    /**
     * Handles only the three request codes, so the host may pass every result here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQ_TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    // A null target means no capture was started on this instance, so there is no
                    // file to read.
                    if (mImgUri == null) {
                        AlertUtil.showToast(mActivity, R.string.kits_take_photo_fail);
                        return;
                    }
                    if (mNeedZoom) {
                        startPhotoZoom(mImgUri);
                    } else {
                        // Lookup exceptions are swallowed, so any failure becomes an empty path;
                        // on the camera path that shows a toast and reports onCancel, not onFaild.
                        String picPath = null;
                        try {
                            picPath = getFilePathFromUri(mImgUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!TextUtils.isEmpty(picPath)) {
                            if (mListener != null) {
                                mListener.onSuccess(picPath);
                            }
                        } else {
                            AlertUtil.showToast(mActivity, R.string.kits_take_photo_fail);
                            if (mListener != null) {
                                mListener.onCancel();
                            }
                        }
                    }
                } else {

                    // A cancelled capture removes whatever may sit at the output target: a file
                    // URI by deleting the path on disk, a content URI through the content
                    // resolver.
                    if (mImgUri != null) {
                        if (TextUtils.equals(mImgUri.getScheme(), "file")) {
                            FileUtils.deleteFileAndFolder(mImgUri.getPath());
                        } else if (TextUtils.equals(mImgUri.getScheme(), "content")) {
                            mActivity.getContentResolver().delete(mImgUri, null, null);
                        }
                    }

                    if (mListener != null) {
                        mListener.onCancel();
                    }
                }
                break;

            // data.getData() is the content URI of the image the user picked.
            case REQ_CHOICE_PHOTO:// 获取SD卡的图片路径
                if (resultCode == Activity.RESULT_OK) {
                    if (mNeedZoom) {
                        startPhotoZoom(data.getData());
                    } else {

                        String picPath = null;
                        try {
                            picPath = getFilePathFromUri(data.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(picPath)) {
                            if (mListener != null) {
                                mListener.onSuccess(picPath);
                            }
                        } else {
                            AlertUtil.showToast(mActivity, R.string.kits_get_picture_failure);
                            if (mListener != null) {
                                mListener.onFaild();
                            }
                        }
                    }
                } else {
                    Logger.e("user canceled");
                    if (mListener != null) {
                        mListener.onCancel();
                    }
                }
                break;
            case REQ_PHOTO_ZOOM:
                if (resultCode == Activity.RESULT_OK) {
                    // The crop wrote its result to mImgUri through EXTRA_OUTPUT, and the returned
                    // data URI is used only when no target was set.
                    Uri picUri = mImgUri;
                    if (picUri == null) {
                        picUri = data.getData();
                    }
                    String picPath = null;
                    try {
                        picPath = getFilePathFromUri(picUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If no path comes from the lookup, the URI's own path is accepted when it
                    // names an existing regular file.
                    if (TextUtils.isEmpty(picPath) && picUri != null) {
                        File file = new File(picUri.getPath());
                        if (file.exists() && file.isFile()) {
                            picPath = file.getPath();
                        }
                    }
                    if (!TextUtils.isEmpty(picPath)) {
                        if (mListener != null) {
                            mListener.onSuccess(picPath);
                        }
                    } else {
                        AlertUtil.showToast(mActivity, R.string.kits_cut_failure);
                        if (mListener != null) {
                            mListener.onFaild();
                        }
                    }
                } else {
                    // A cancelled crop deletes the compressed copy, if one was made, and sends no
                    // callback to the listener.
                    if (mImgUri != null && mZoomCopied) {
                        if (TextUtils.equals(mImgUri.getScheme(), "file")) {
                            FileUtils.deleteFileAndFolder(mImgUri.getPath());
                        } else if (TextUtils.equals(mImgUri.getScheme(), "content")) {
                            mActivity.getContentResolver().delete(mImgUri, null, null);
                        }
                        Logger.d(mImgUri.getScheme());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * True once a camera or crop target has been made on this instance, and it stays true.
     */
    public boolean isInitialUri() {
        return mImgUri != null;
    }

    /**
     * Returns null for a null URI. Otherwise it tries, in order: the external storage root with
     * the URI path appended, the file behind a file provider URI of this app, the MediaStore DATA
     * column, and then the URI path as a plain file.
     */
    private String getFilePathFromUri(Uri pathUri) throws Exception {
        String picPath = null;

        if (pathUri == null) {
            return picPath;
        }

        // The URI path is appended to the external storage root; for example "/DCIM/a.jpg" is
        // checked as the root followed by "/DCIM/a.jpg".
        File file = new File(Environment.getExternalStorageDirectory() + pathUri.getPath());
        if (file.exists()) {
            return file.getPath();
        }
        // File provider URIs have no DATA column, so the file recorded when this class made such a
        // URI is returned. The authority must be the package name plus ".provider", as used when
        // the URI was made.
        if (mImgFile != null && TextUtils.equals(pathUri.getAuthority(),
                mActivity.getApplicationContext().getPackageName() + ".provider")) {
            return mImgFile.getPath();
        }

        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        // managedQuery hands the cursor to the activity, which manages and closes it, so it is
        // closed by hand only below API 14.
        Cursor cursor = mActivity.managedQuery(pathUri, filePathColumn, null, null, null);
        if (cursor != null) {
            // getColumnIndexOrThrow throws when the provider has no DATA column, and every caller
            // catches that.
            int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
            cursor.moveToFirst();
            picPath = cursor.getString(columnIndex);
            if (android.os.Build.VERSION.SDK_INT < 14) {
                cursor.close();
            }
        } else {
            // With no cursor, the URI path is used directly when a file exists there.
            if (new File(pathUri.getPath()).exists()) {
                return pathUri.getPath();
            }
        }
        return picPath;
    }

    private void startPhotoZoom(Uri uri) {
        // mImgUri starts as the source and mZoomCopied as false, so if copying fails the crop runs
        // on the source and a cancel deletes nothing.
        mImgUri = uri;
        mZoomCopied = false;


        // If no path can be found, no crop is launched and the listener gets no callback.
        String picPath = null;
        try {
            picPath = getFilePathFromUri(uri);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            Logger.d("original uri;" + picPath);
            File base = new File(picPath);
            // The copy sits beside the original with "crop" prefixed to its name, so "/x/a.jpg"
            // becomes "/x/cropa.jpg", and BitmapUtil compresses it with the arguments 600 and 800.
            File zoomFile = new File(base.getParentFile(), "crop" + base.getName());

            zoomFile = BitmapUtil.zipImageFileToFile(base.getPath(), zoomFile.getPath(), 600, 800);
            picPath = zoomFile.getPath();

            Logger.d("new  uri:" + picPath);
            // From API 24 a file URI cannot be passed to another app, so a FileProvider URI is
            // made and its file is kept in mImgFile for getFilePathFromUri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mImgFile = zoomFile;
                mImgUri = FileProvider.getUriForFile(mActivity, mActivity.getApplicationContext().getPackageName() + ".provider", zoomFile);
            } else {
                mImgUri = Uri.fromFile(zoomFile);
            }
            mZoomCopied = true;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The same URI is both input and EXTRA_OUTPUT, so the crop overwrites the copy in place.
        // The extras ask for a 1:1 aspect, 100×100 output, and a file result rather than a
        // returned bitmap.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(mImgUri, IMAGE_UNSPECIFIED);
        // Read and write grants let the crop app open a file provider URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", USER_IMG_PX);
        intent.putExtra("outputY", USER_IMG_PX);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImgUri);

        // Launch order is the proxy first, then the fragment, then the activity, and the same
        // order applies to every intent.
        if (mStartForResultProxy != null) {
            mStartForResultProxy.startActivityForResult(intent, REQ_PHOTO_ZOOM);
        } else if (mFragment != null) {
            mFragment.startActivityForResult(intent, REQ_PHOTO_ZOOM);
        } else {
            mActivity.startActivityForResult(intent, REQ_PHOTO_ZOOM);
        }
    }

    /**
     * 调用系统相机拍摄
     */
    private void startTakePhoto() {
        // Each shot gets a new file in the app's external cache directory, named after the current
        // time in milliseconds.
        if (DeviceUtils.checkSdCardEnable()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mImgFile = new File(mActivity.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                mImgUri = FileProvider.getUriForFile(mActivity, mActivity.getApplicationContext().getPackageName() + ".provider", mImgFile);
            } else {
                mImgUri = Uri.fromFile(new File(mActivity.getExternalCacheDir(), System.currentTimeMillis() + ".jpg"));
            }

            Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the full image to this URI, so onActivityResult reads mImgUri and
            // ignores the returned data.
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, mImgUri);

            if (mStartForResultProxy != null) {
                mStartForResultProxy.startActivityForResult(intent, REQ_TAKE_PHOTO);
            } else if (mFragment != null) {
                mFragment.startActivityForResult(intent, REQ_TAKE_PHOTO);
            } else {
                mActivity.startActivityForResult(intent, REQ_TAKE_PHOTO);
            }
        } else {
            // Without storage only a toast is shown, and the listener gets no callback.
            AlertUtil.showToast(mActivity, R.string.kits_no_default_camera);
        }
    }

    /**
     * 启动系统相册选择照片
     */
    private void startPickPhoto() {
        // Picks from the MediaStore external images collection, and the result's data carries the
        // chosen item's URI.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);

        if (mStartForResultProxy != null) {
            mStartForResultProxy.startActivityForResult(intent, REQ_CHOICE_PHOTO);
        } else if (mFragment != null) {
            mFragment.startActivityForResult(intent, REQ_CHOICE_PHOTO);
        } else {
            mActivity.startActivityForResult(intent, REQ_CHOICE_PHOTO);
        }
    }
}
