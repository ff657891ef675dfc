/*
 * Implements the remote user calls as a lazily created singleton. Each method builds a request map
 * or object, creates a UserEndpoints service through TordeRelRequest and returns its Observable.
 * Most results pass through DataFormatConverterUtil.map, while checkUpdate unwraps and maps the
 * update response itself. downloadFile also subscribes a separate Flowable that turns transfer
 * progress into sampled callbacks on the main thread.
 */
package com.torderel.saturn.user.remote;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import com.torderel.core.io.DataFormatConverterUtil;
import com.torderel.core.io.TordeRelRequest;
import com.torderel.core.io.Progress;
import com.torderel.core.io.ProgressListener;
import com.torderel.core.widget.PrefsUtil;
import com.torderel.saturn.SaturnApplication;
import com.torderel.saturn.io.model.DeviceIo;
import com.torderel.saturn.io.model.UserLogin;
import com.torderel.saturn.model.AppUpdate;
import com.torderel.saturn.utils.Util;
import com.torderel.wallet.kits.photo.AppInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class UserApiClient implements UserApi {
    private volatile static UserApiClient instance;

    private UserApiClient() {
    }

    /**
     * Uses double-checked locking: the volatile field lets threads see a fully built instance
     * without taking the lock after the first call.
     */
    public static UserApiClient getInstance() {
        if (instance == null) {
            synchronized (UserApiClient.class) {
                if (instance == null) {
                    instance = new UserApiClient();
                }
            }
        }
        return instance;
    }


    @Override
    public Observable<UserLogin> loginByPassword(String loginName, String password) {

        Map<String, Object> params = new HashMap<>();
        params.put("loginName", loginName);
        params.put("password", password);

        return DataFormatConverterUtil.map(TordeRelRequest.create(UserEndpoints.class).loginByUsername(params));
    }


    @Override
    public Observable<UserLogin> loginByToken(String token) {

        Map<String, Object> params = new HashMap<>();
        params.put("token", token);

        return DataFormatConverterUtil.map(TordeRelRequest.create(UserEndpoints.class, 2).loginByToken(params));
    }

    @Override
    public Observable<Object> logout() {

        // Logout posts an empty map as its body.
        Map<String, Object> params = new HashMap<>();

        return DataFormatConverterUtil.map(TordeRelRequest.create(UserEndpoints.class).logout(params));
    }

    @Override
    public Observable<AppUpdate> checkUpdate() {
        HashMap<String, Object> params = new HashMap<>();
        Context context = SaturnApplication.getInstance();
        // Sends the installed version name, version code and package name as the body of the
        // upgradeApp request.
        params.put("versionName", AppInfo.getVersionName(context, context.getPackageName()));
        params.put("versionCode", AppInfo.getVersionCode(context, context.getPackageName()));
        params.put("pkgName", context.getPackageName());
        // A null result is replaced by a no-update response before the mapper turns it into an
        // AppUpdate.
        return TordeRelRequest.create(UserEndpoints.class)
                .upgradeApp(params)
                .map(AppUpdateUnwrapper.getInstance())
                .map(AppUpdateMapper.create(context));
    }

    @Override
    public Observable<File> downloadFile(String url, String filePath, String fileName,
                                io.reactivex.functions.Consumer<Progress> progressListener) {

        // filled by the subscription below, which hands progress updates to progressListener
        final ProgressListener[] progressListeners = new ProgressListener[1];

        // Subscribing here runs ProgressSubscriber immediately on this thread, so
        // progressListeners[0] holds the forwarder before the request below reads it; if this
        // moved after the request was created, null would be passed. LATEST keeps only the newest
        // update when the consumer lags, and sample lets through at most one update every 200 ms.
        // Updates are delivered on the main thread, and errors are only printed.
        Flowable
                .create(ProgressSubscriber.create(progressListeners), io.reactivex.BackpressureStrategy.LATEST)
                .sample(200L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(progressListener, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        // The request reports transfer progress to the forwarder, and the streamed body is written
        // to the path passed as fileName.
        return TordeRelRequest
                .create(UserEndpoints.class, progressListeners[0],
                        600)
                .downloadStream(url)
                .map(FileBodyMapper.create(fileName));
    }


    /**
     * Returns null instead of an Observable when no push client id is stored, so callers must
     * check for null before subscribing.
     */
    @Override
    public Observable<Object> registerDevice(String userId) {
        DeviceIo deviceIo = buildDeviceInfo(userId);
        return deviceIo != null ?
                DataFormatConverterUtil.map(TordeRelRequest.create(UserEndpoints.class).pushMessage(deviceIo))
                : null;
    }


    private DeviceIo buildDeviceInfo(String userId) {
        DeviceIo.DeviceItem deviceItem = new DeviceIo.DeviceItem();
        Context context = SaturnApplication.getInstance().getApplicationContext();
        // This is the push client id saved under getui_cid; an empty or missing value skips
        // registration.
        String getuiCid = PrefsUtil.getPreferences(context).getString("getui_cid", "");
        DeviceIo deviceIo = null;
        if (!TextUtils.isEmpty(getuiCid)) {
            deviceItem.setRegisterId(getuiCid);
            // userId must be a decimal number; otherwise Long.parseLong throws
            // NumberFormatException.
            deviceItem.setUserId(Long.parseLong(userId));
            deviceItem.setDeviceId(Util.getIMEI(context));
            deviceItem.setManufacturer(Build.MANUFACTURER);
            deviceItem.setModel(Build.MODEL);
            deviceItem.setOs("android");
            deviceItem.setOsVersion(Build.VERSION.RELEASE);
            deviceItem.setAppType("7");
            deviceItem.setAppVersion(Util.getVersionName(context));

            deviceIo = new DeviceIo();
            deviceIo.setMobileDevicesRequest(deviceItem);
        }
        return deviceIo;
    }
}
