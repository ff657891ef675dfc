/*
 * Runs a short-lived Activity that sets no content and stands between a caller and either an
 * activity-for-result launch or a runtime permission request. Callers hand over a starter, a
 * result handler or a permission callback through static fields, then start this Activity;
 * onCreate reads them. onActivityResult or onRequestPermissionsResult delivers the outcome, clears
 * the field and finishes. Because the hand-off is static, only one pending request of each kind is
 * held, and a second launch before the first completes replaces the earlier callback.
 * showSettingsDialogIfDenied is a separate helper that sends the user to the app's system settings
 * page.
 */
package com.torderel.wallet.kits.core.modules;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.wallet.kits.R;
import com.torderel.wallet.kits.widget.ActivityResultHandler;
import com.torderel.wallet.kits.widget.ActivityResultHandler.ActivityStarter;
import com.torderel.wallet.kits.widget.ActivityResultHandler.PermissionCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 通过中转acitivty，解决访问Activity的返回结果问题，无界面
 */
public class TransferActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Set by launch and run once in onCreate, then cleared, so a recreated instance does not start
     * the target again.
     */
    private static ActivityStarter activityStarter;
    /**
     * Held until onActivityResult, where it is moved to a local and nulled before the call, so a
     * handler that launches again can install a new one.
     */
    private static ActivityResultHandler resultHandler;
    /**
     * Read in onCreate for the permissions to request, and cleared when the permission result or
     * an immediate grant is reported.
     */
    private static PermissionCallback permissionCallback;
    /**
     * This key and the next carry the request code and the rationale text through the intent into
     * onCreate.
     */
    private static String requestCodeKey = "request_code_key";
    private static String rationaleMessageKey = "message_rationale_key";
    /**
     * Holds the permissions still denied when the request began; onRequestPermissionsResult
     * rechecks this list instead of reading grantResults.
     */
    private String[] permissions;
    private String rationaleMessage;
    private int requestCode;


    /**
     * Wraps the intent in a starter so the target is launched from TransferActivity itself, which
     * then receives the result in onActivityResult.
     */
    public static void startActivityWithResult(final Activity activity, final Intent intent,
                                               final int requestCode, ActivityResultHandler handler) {
        launch(activity, new ActivityStarter() {
            @Override
            public void startActivityForResult(Activity transferActivity) {
                transferActivity.startActivityForResult(intent, requestCode);
            }
        }, handler);
    }

    /**
     * Handler and starter must be set before startActivity, because onCreate of the new instance
     * reads them.
     */
    public static void launch(Activity activity, ActivityStarter starter, ActivityResultHandler handler) {
        resultHandler = handler;
        activityStarter = starter;
        activity.startActivity(new Intent(activity, TransferActivity.class));
    }

    /**
     * 开始
     */
    public synchronized static void startWithPermissionCallback(
            Activity activity, String rationaleMessage,
            int permissionCode, PermissionCallback callback) {
        // The code travels in the intent so onCreate can pass it to requestPermissions and later
        // back to the callback.
        permissionCallback = callback;
        Intent intent = new Intent(activity, TransferActivity.class);
        intent.putExtra(requestCodeKey, permissionCode);
        intent.putExtra(rationaleMessageKey, rationaleMessage);
        activity.startActivity(intent);
    }

    /**
     * 展示引导用户如何到设置权限界面
     *
     * @param activity                 用处操作的界面
     * @param rationaleMessage         提示Dialog展示文本内容
     * @param positiveButtonStringRes  设置权限
     * @param negativeButtonStringRes  取消授权
     * @param onNegativeClickListener  取消点击事件
     * @param seekPermissionsIfDenied  请求的权限列表
     * @return true 存在无需展示说明的权限（activity 不为空时弹出对话框）， false 所有权限都需展示说明
     */
    public static boolean showSettingsDialogIfDenied(final Activity activity, String rationaleMessage,
                                                     int positiveButtonStringRes, int negativeButtonStringRes,
                                                     DialogInterface.OnClickListener onNegativeClickListener,
                                                     List<String> seekPermissionsIfDenied) {
        // Scans the permissions in order and stops at the first one for which
        // shouldShowRequestPermissionRationale is false, as after a denial with no further
        // prompting, where only settings can grant it. With a null activity it returns true
        // without showing a dialog, and an empty list returns false.
        for (final String aSeekPermissionsIfDenied : seekPermissionsIfDenied) {
            boolean havePermission = null != activity && ActivityCompat.shouldShowRequestPermissionRationale(activity, aSeekPermissionsIfDenied);
            if (!havePermission) {
                if (null == activity) {
                    return true;
                }
                new AlertDialog.Builder(activity).setMessage(rationaleMessage).setPositiveButton(positiveButtonStringRes, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // Opens this app's details page in system settings; the result goes back
                        // to the passed activity, not to this class's handler.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, 16061);
                    }
                }).setNegativeButton(negativeButtonStringRes, onNegativeClickListener).create().show();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to -199 when no code was supplied, as on the launch path, which adds no
        // extras.
        requestCode = getIntent().getIntExtra(requestCodeKey, -199);
        rationaleMessage = getIntent().getStringExtra(rationaleMessageKey);
        // The two checks are independent, so a result launch and a permission request both run if
        // both statics are set.
        if (null != activityStarter) {
            activityStarter.startActivityForResult(this);
            activityStarter = null;
        }
        if (null != permissionCallback) {
            // The callback supplies the permission list, and only those still denied are actually
            // requested.
            String[] permissions = permissionCallback.initPermissions();
            requestPermissionsWithRationale(rationaleMessage,
                    R.string.kits_confirm, R.string.kits_refuse, requestCode, permissions);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Activity finishes even when there is no handler, so it never stays on top after the
        // target returns.
        if (null != resultHandler) {
            ActivityResultHandler handler = resultHandler;
            resultHandler = null;
            handler.onActivityResult(requestCode, resultCode, data);
        }
        finish();
    }

    @Override
    public synchronized void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (null != permissionCallback) {
            PermissionCallback callback = permissionCallback;
            permissionCallback = null;
            // Every entry in this.permissions is checked again, so the callback reports granted
            // only if all are now held. On denial, the whole requested list is passed, including
            // any that were granted.
            if (filterDeniedPermissions(this, this.permissions).length == 0) {
                callback.onPermissionGranted(requestCode);
            } else {
                callback.onPermissionDenied(requestCode, Arrays.asList(this.permissions));
            }
            finish();
        }
    }

    /**
     * 处理权限
     *
     * @param context     上下文
     * @param permissions permissions
     */
    private static String[] filterDeniedPermissions(Activity context, String[] permissions) {
        // Keeps, in order, the permissions whose self-check is not PERMISSION_GRANTED; an empty
        // array means nothing needs asking.
        List<String> filteredPermissions = new ArrayList<>();
        for (String permission : permissions) {
            boolean hasPermission = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                filteredPermissions.add(permission);
            }
        }
        return filteredPermissions.toArray(new String[filteredPermissions.size()]);
    }

    /**
     * Used when every permission was already held, so the callback fires without any system
     * prompt.
     */
    private synchronized void notifyPermissionGranted(int requestCode) {
        if (null != permissionCallback) {
            PermissionCallback callback = permissionCallback;
            permissionCallback = null;
            callback.onPermissionGranted(requestCode);
        }
        finish();
    }

    /**
     * 结束权限
     *
     * @param requestCode 请求code
     * @param permissions permissions
     */
    private synchronized void finishOnRequest(int requestCode, String... permissions) {
        // The parameters are ignored; the refuse button ends the Activity without calling the
        // permission callback.
        finish();
    }

    /**
     * Narrows the request to denied permissions and stores them in the field that
     * onRequestPermissionsResult checks later. If any of them warrants a rationale, a dialog asks
     * first: confirming requests the permissions, and refusing finishes. Otherwise the system
     * request goes out directly.
     */
    private void requestPermissionsWithRationale(String rationale, int positiveButtonStringRes, int negativeButtonStringRes, final int requestCode, String... rawPermissions) {
        permissions = filterDeniedPermissions(this, rawPermissions);
        if (permissions.length == 0) {
            notifyPermissionGranted(requestCode);
        } else {
            boolean needShown = false;
            for (String permission : permissions) {
                // The results are OR-ed, so one permission that needs an explanation is enough to
                // show the dialog for the whole set.
                needShown |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
            if (needShown) {
                new AlertDialog.Builder(this).setMessage(rationale).setPositiveButton(positiveButtonStringRes, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        ActivityCompat.requestPermissions(TransferActivity.this, permissions, requestCode);
                    }
                }).setNegativeButton(negativeButtonStringRes, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        finishOnRequest(requestCode, permissions);
                    }
                }).create().show();
            } else {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
            }
        }
    }
}
