/*
 * Client for the user-center HTTP API: each method builds a UsersCenterHandler through
 * TordeRelRequest and returns an RxJava stream. Login and logout responses pass through
 * DataFormatConverterUtil.map to turn the ResponseModel stream into the payload type. The update
 * check instead maps its response by hand into AppUpdate, using a default when the server sends no
 * result. downloadFile wires a progress listener into the request, writes the body to disk and
 * verifies its MD5. submitDeviceInfo posts device details only when a push client id is stored.
 */
package com.torderel.saturn.usercenter.remote;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.torderel.core.io.DataFormatConverterUtil;
import com.torderel.core.io.TordeRelRequest;
import com.torderel.core.io.Progress;
import com.torderel.core.io.ProgressListener;
import com.torderel.core.io.ResponseModel;
import com.torderel.saturn.R;
import com.torderel.saturn.SaturnApplication;
import com.torderel.saturn.io.model.AppUpdateResonse;
import com.torderel.saturn.io.model.DeviceIo;
import com.torderel.saturn.io.model.UserLogin;
import com.torderel.saturn.model.AppUpdate;
import com.torderel.saturn.utils.Preferences;
import com.torderel.saturn.utils.Util;
import com.torderel.wallet.kits.util.AppUtils;
import com.torderel.wallet.kits.util.FileUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import logging.core.api.Logger;

/**
 * Singleton over UsersCenterHandler. Each call builds a handler through TordeRelRequest and returns
 * the request Observable.
 */
public class UserRemoteImpl implements UserRemoteRespository {

    private static volatile UserRemoteImpl sInstance;

    public static UserRemoteImpl getInstance() {
        if (sInstance == null) {
            synchronized (UserRemoteImpl.class) {
                if (sInstance == null)
                    sInstance = new UserRemoteImpl();
            }
        }
        return sInstance;
    }


    private UserRemoteImpl() {

    }

    /**
     * 可执行用户登录功能
     */
    @Override
    public Observable<UserLogin> loginByUserName(String ac, String pwd) {
        Map<String, String> p = new HashMap<>();
        p.put("loginName", ac);
        p.put("password", pwd);
        // Credentials go in the request body as loginName and password.
        return DataFormatConverterUtil.map(TordeRelRequest.create(UsersCenterHandler.class)
                .loginByUserName(p));
    }

    /**
     * 根据token登录,登录成功返回UserLogin
     */
    @Override
    public Observable<UserLogin> loginByToken(String token) {
        Map<String, String> p = new HashMap<>();
        p.put("token", token);
        return DataFormatConverterUtil.map(TordeRelRequest.create(UsersCenterHandler.class, 2)
                .loginByToken(p));
    }

    /**
     * 执行注销功能
     */
    @Override
    public Observable<Object> logout() {
        // Sends an empty body.
        return DataFormatConverterUtil.map(TordeRelRequest.create(UsersCenterHandler.class)
                .logout(new HashMap<String, Object>()));
    }

    /**
     * 执行APP自检更新
     */
    @Override
    public Observable<AppUpdate> checkAPPUpdate() {
        HashMap<String, Object> map = new HashMap<>();
        final Context context = SaturnApplication.getInstance();
        // The server receives the installed version name, version code and package name.
        map.put("versionName", AppUtils.getAppVersionName(context, context.getPackageName()));
        map.put("versionCode", AppUtils.getAppVersionCode(context, context.getPackageName()));
        map.put("pkgName", context.getPackageName());
        Observable<AppUpdateResonse> map1 = TordeRelRequest.create(UsersCenterHandler.class).checkNewest(map).map(new Function<ResponseModel<AppUpdateResonse>, AppUpdateResonse>() {
            @Override
            public AppUpdateResonse apply(@NonNull ResponseModel<AppUpdateResonse> appUpdateResonseResponseModel) throws Exception {
                AppUpdateResonse resonse;
                // A null result means no update, so a default is built with showUpdate "0" and
                // action "0". Below, that yields isShow false ("0" is not "1") and isForceUpdate
                // false ("0" is not "2").
                if (appUpdateResonseResponseModel.result != null) {
                    resonse = appUpdateResonseResponseModel.result;
                } else {
                    resonse = new AppUpdateResonse();
                    resonse.setUpdateLog("已是最新版本");
                    resonse.setShowUpdate("0");
                    resonse.setAction("0");
                }
                return resonse;
            }
        });
        return map1.map(new Function<AppUpdateResonse, AppUpdate>() {
            @Override
            public AppUpdate apply(@NonNull AppUpdateResonse appUpdateResonse) throws Exception {
                AppUpdate update = new AppUpdate();
                // Because equals is called on the literal, any other value, including null, gives
                // false.
                update.isShow = "1".equals(appUpdateResonse.showUpdate);
                update.description = appUpdateResonse.updateLog;
                update.md5 = appUpdateResonse.md5Values;
                // The title comes from a local string resource, not from the server.
                update.title = context.getResources().getString(R.string.upgrade_to_latest);
                update.isForceUpdate = "2".equals(appUpdateResonse.action);
                update.size = appUpdateResonse.apkSize;
                update.url = appUpdateResonse.url;
                update.version = appUpdateResonse.versionName;
                return update;
            }
        });
    }

    /**
     * 下载apk
     */
    @Override
    public Observable<File> downloadFile(String url, final String md5Check, final String filePath, Consumer<Progress> consumer) {
        // A one-element array lets the anonymous subscriber hand its listener out to the request
        // built below.
        final ProgressListener[] listener = new ProgressListener[1];

        // Progress is pushed into a Flowable that keeps only the latest value, samples every 200
        // ms and delivers to the consumer on the main thread. It completes once a Progress reports
        // isDone, and errors are only printed.
        Flowable.<Progress>create(new FlowableOnSubscribe<Progress>() {
            @Override
            public void subscribe(@NonNull final FlowableEmitter<Progress> emitter) throws Exception {
                listener[0] = new ProgressListener() {
                    @Override
                    public void update(Progress progress) {
                        emitter.onNext(progress);
                        if (progress.isDone)
                            emitter.onComplete();
                    }
                };
            }
        }, BackpressureStrategy.LATEST)
                .sample(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

        // The listener from above is passed in so the download reports its Progress through it.
        return TordeRelRequest.create(UsersCenterHandler.class, listener[0], 600).
                downloadApk(url).map(new Function<ResponseBody, File>() {

            @Override
            public File apply(@NonNull ResponseBody responseBody) throws Exception {

                Logger.d("prepare map");
                File file = new File(filePath);
                // The whole body is written to filePath before it is hashed.
                FileUtils.Stream2File(responseBody.byteStream(), file.getPath());
                // A null or empty md5Check skips verification. Otherwise surrounding spaces are
                // trimmed and case is ignored, so " AB12… " matches "ab12…". On a mismatch the
                // file is deleted and the IOException ends the stream with an error.
                if (!TextUtils.isEmpty(md5Check)
                        && !md5Check.trim().equalsIgnoreCase(md5Hex(file))) {
                    file.delete();
                    throw new IOException("md5 mismatch for downloaded file");
                }
                return file;
            }


        });
    }

    @Override
    public Observable<Object> submitDeviceInfo(String userId) {
        DeviceIo result = getDeviceInfo(userId);
        // Returns null instead of an Observable when no client id is stored, so callers must check
        // the result.
        return result != null ? DataFormatConverterUtil.map(TordeRelRequest.create(UsersCenterHandler.class).submitDeviceInfo(result)) : null;
    }

    /**
     * Streams the file through MD5 in 8 KB chunks and renders the 16-byte digest as 32 lowercase
     * hex characters. For example, byte 0x0a becomes "0a" through %02x and the & 0xff mask.
     */
    private static String md5Hex(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        } finally {
            // Closing in finally releases the stream even when a read fails.
            in.close();
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private DeviceIo getDeviceInfo(String userId) {
        DeviceIo.DeviceItem item = new DeviceIo.DeviceItem();
        Context context = SaturnApplication.getInstance().getApplicationContext();
        // Without a stored client id there is nothing to register, so null is returned.
        String cid = Preferences.get(context).getString("getui_cid", "");
        if (TextUtils.isEmpty(cid)) {
            return null;
        }
        item.setRegisterId(cid);
        // userId must be a decimal number, or Long.parseLong throws NumberFormatException.
        item.setUserId(Long.parseLong(userId));
        item.setDeviceId(Util.getIMEI(context));
        item.setManufacturer(Build.MANUFACTURER);
        item.setModel(Build.MODEL);
        item.setOs("android");
        item.setOsVersion(Build.VERSION.RELEASE);
        // Fixed app type value sent with every registration.
        item.setAppType("7");
        item.setAppVersion(Util.getVersionName(context));

        DeviceIo result = new DeviceIo();
        result.setMobileDevicesRequest(item);
        return result;
    }


}
