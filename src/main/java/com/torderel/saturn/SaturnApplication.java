/*
 * Sets up the application process. On create it stores a static instance, tracks live activities
 * and registers the module handler stores. It then starts crash reporting and builds the common
 * HTTP headers. Last, it initializes the image pipeline on the shared OkHttp client and starts
 * analytics. Lifecycle callbacks fill the activity tracker, and low memory or app exit empties it
 * by finishing every tracked activity. Trim-memory events re-enable push notifications.
 */
package com.torderel.saturn;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.torderel.android.qrcodescanner.urihandler.QRCodeScannerStore;
import com.torderel.bonus.urihandler.BonusHandlerStroe;
import com.torderel.core.io.HttpClient;
import com.torderel.core.urihandler.TopToastHandlerStore;
import com.torderel.core.widget.ActivityStack;
import com.torderel.coupons.urihandler.CouponsHandlerStroe;
import com.torderel.gathering.urihandler.GatheringHandlerStroe;
import com.torderel.iboxpaywebview.urihandler.TordeRelWebViewHandlerStore;
import com.torderel.membercard.urihandler.MemberCardHandlerStroe;
import com.torderel.payment.urihandler.PaymentHandlerStroe;
import com.torderel.saturn.book.module.AccountBookStore;
import com.torderel.saturn.module.SaturnStore;
import com.torderel.storevalue.urihandler.StoreValueHandlerStroe;
import com.torderel.wallet.kits.core.modules.ModuleHandlerStore;
import com.torderel.wallet.kits.photo.AppInfo;
import com.torderel.wallet.kits.photo.DensityUtils;
import com.torderel.wallet.kits.photo.StorageUtils;
import com.tencent.bugly.crashreport.CrashReport;
import logging.core.api.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SaturnApplication extends MultiDexApplication {

    /**
     * Holds each activity between its onActivityCreated and onActivityDestroyed callbacks.
     */
    private ActivityStack activityTracker = new ActivityStack();
    private static SaturnApplication instance;
    /**
     * Compiled once; matches runs of CJK ideographs from U+4E00 to U+9FA5.
     */
    private Pattern chinesePattern = Pattern.compile("[\u4e00-\u9fa5]+");

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized SaturnApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before the init steps below, so code they trigger can already reach getInstance.
        instance = this;

        registerActivityCallbacks();

        initModules();
        initCrashReport();

        // The headers are set before initFresco, which takes its client from the same HttpClient.
        initHttpHeaders();
        initFresco();
        initGrowingIO();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.print("onTrimMemory     onLowMemory");
        // Finishes every tracked activity, just as onAppExit does.
        activityTracker.finishAllActivities();
    }

    /**
     * Public exit hook; it finishes the tracked activities but does not end the process.
     */
    public void onAppExit() {
        activityTracker.finishAllActivities();
    }

    private void initModules() {
        // Logging is configured before the module stores register, with the saturn_ prefix and the
        // ERROR level.
        Logger.init("saturn_", Logger.Level.ERROR);
        ModuleHandlerStore.addModule(this, TordeRelWebViewHandlerStore.class
                , AccountBookStore.class, SaturnStore.class, TopToastHandlerStore.class,
                QRCodeScannerStore.class, MemberCardHandlerStroe.class, CouponsHandlerStroe.class,
                BonusHandlerStroe.class, PaymentHandlerStroe.class, GatheringHandlerStroe.class,
                StoreValueHandlerStroe.class);
    }

    private void initCrashReport() {
        String packageName = this.getPackageName();
        String processName = AppInfo.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // Uploads only from the main process, whose name equals the package name, or when the name
        // cannot be found. For example, a process named pkg uploads and pkg:push does not.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        // Initialized with debug logging off and the strategy built above.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /*
    Collect network request header
     */
    protected void initHttpHeaders() {
        // Collect a series of information to server during system start
        Map<String, String> headerMap = new LinkedHashMap<>();
        // LinkedHashMap keeps the headers in insertion order.
        headerMap.put("clientType", "android");
        headerMap.put("productName", "gooda");
        headerMap.put("channel", "android");

        String versionName = AppInfo.getVersionName(this, AppInfo.getPackageName(this));
        headerMap.put("clientVersion", versionName);

        String deviceId = StorageUtils.getUuid(this);
        headerMap.put("uuid", deviceId);

        // get device resolution infomation
        String deviceResolution = DensityUtils.getScreenWidth(this) + ":" + DensityUtils.getScreenHeight(this);
        // Width and height are joined by a colon, for example 1080:1920.
        headerMap.put("pixType", deviceResolution);

        headerMap.put("manufacturer", Build.MANUFACTURER);
        headerMap.put("osVersion", Build.VERSION.RELEASE);

        // Each encoded header has its own try, so one failure drops only that key. UTF-8 is a
        // charset every Java runtime must support.
        try {
            String userAgentKey = "User-Agent";
            headerMap.put(userAgentKey,
                    encodeIfChinese(buildUserAgent(this)));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            String modelKey = "model";
            headerMap.put(modelKey, encodeIfChinese(Build.MODEL));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            String brandKey = "brand";
            headerMap.put(brandKey, encodeIfChinese(Build.BRAND));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            String displayKey = "display";
            headerMap.put(displayKey, encodeIfChinese(Build.DISPLAY));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Handed to the shared HttpClient in one call, after all keys are filled.
        HttpClient.getInstance().setHeadMap(headerMap);
    }


    /**
     * Percent-encodes the whole value as UTF-8 when it holds any CJK character. "Note 5" comes
     * back unchanged, while a value that mixes CJK text and spaces is encoded throughout, with
     * spaces becoming +. Non-ASCII text that is not CJK is left as is.
     */
    private String encodeIfChinese(String headerValue) throws UnsupportedEncodingException {
        String encodedValue = headerValue;
        Matcher m = chinesePattern.matcher(headerValue);
        if (m.find()) {
            encodedValue = URLEncoder.encode(headerValue, "UTF-8");
        }
        return encodedValue;
    }

    private void initFresco() {
        // Downsampling lets the pipeline decode large images at a reduced size.
        Fresco.initialize(this, OkHttpImagePipelineConfigFactory.newBuilder(this, HttpClient.getInstance()
                .getOkHttpClientForFresco())
                .setDownsampleEnabled(true)
                .build());
    }

    private void initGrowingIO() {
        // Analytics track every fragment automatically, alongside the manual calls in
        // BaseFragment.
        GrowingIO.startWithConfiguration(this, new Configuration()
                .useID()
                .trackAllFragments()
                .setChannel("android"));
    }


    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Pushed on create and removed on destroy; the other callbacks do nothing.
                activityTracker.pushActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityTracker.removeActivity(activity);
            }
        });
    }

    /**
     * Appends the package, version, device uuid, brand and model to the system http.agent value.
     * The result has the form "<agent>,<package>, <version>, <uuid>,Brand: <brand>,Model:
     * <model>".
     */
    public String buildUserAgent(Context mContext) {
        // Append app and device info to the built-in UA string
        String packageName = mContext.getPackageName();
        String versionName = AppInfo.getVersionName(mContext, packageName);
        String uuid = StorageUtils.getUuid(mContext);

        StringBuffer keyUA = new StringBuffer();
        keyUA.append(System.getProperty("http.agent")).append(",")
                .append(packageName).append(", ").append(versionName).append(", ").append(uuid).append(",")
                .append("Brand: ").append(Build.BRAND).append(",")
                .append("Model: ").append(Build.MODEL);
        return keyUA.toString();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The UI-hidden, background, moderate and complete levels turn push notifications back on;
        // running-level trims change nothing.
        switch (level) {
            case TRIM_MEMORY_UI_HIDDEN:
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
                PushIntentService.setNotificationEnabled(true);
                break;
            default:
                break;
        }
    }
}
