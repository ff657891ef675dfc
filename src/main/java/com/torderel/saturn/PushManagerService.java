/*
 * Hosts the push SDK's service by forwarding every lifecycle call to its service manager. It also
 * offers a static entry point that requests the permissions the SDK may need, initializes the SDK
 * with this service and registers PushIntentService to receive its callbacks.
 */
package com.torderel.saturn;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;

import com.igexin.sdk.GTServiceManager;
import com.igexin.sdk.PushManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

/*
Integrate GeTui SDK
 */
public class PushManagerService extends Service {

    public static void requestPermissionsAndRegister(final Activity activity) {

        PackageManager pkgManager = activity.getPackageManager();
        String userPackageName = activity.getPackageName();

        // read phone state runtime permission check
        boolean phoneSatePermission = pkgManager.checkPermission(Manifest.permission.READ_PHONE_STATE, userPackageName)
                == PackageManager.PERMISSION_GRANTED;


        boolean sdCardPermission = pkgManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                userPackageName) == PackageManager.PERMISSION_GRANTED;

        // The phone-state permission is checked on every API level, and storage only on API 23 and
        // later. If either is missing, both are requested.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !sdCardPermission) || (!phoneSatePermission)) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                    .READ_PHONE_STATE).subscribe(granted -> {
                        // Initialization runs once the user answers, whatever the granted value
                        // is.
                        PushManager.getInstance().initialize(activity.getApplicationContext(),
                                PushManagerService.class);
                        PushManager.getInstance().registerPushIntentService(activity.getApplicationContext(),
                                PushIntentService.class);
                    });
        } else {
            // With the permissions already in place, the SDK is initialized at once.
            PushManager.getInstance().initialize(activity.getApplicationContext(), PushManagerService.class);
        }

        // Registration runs right away in both branches, without waiting for the permission
        // answer.
        PushManager.getInstance().registerPushIntentService(activity.getApplicationContext(), PushIntentService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each lifecycle call reaches the service manager after super, except onBind, which has no
        // super call.
        GTServiceManager.getInstance().onCreate(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // The manager's start mode is returned, and the value from super is ignored.
        return GTServiceManager.getInstance().onStartCommand(this, intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return GTServiceManager.getInstance().onBind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GTServiceManager.getInstance().onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        GTServiceManager.getInstance().onLowMemory();
    }
}
