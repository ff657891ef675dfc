/*
 * Fetches one device location through the AMap location client and hands its latitude and
 * longitude, or a failure, to a LocationCallback. start stores the callback, creates and
 * configures the client if none exists, and starts it. The listener reports the result, then stops
 * and destroys the client, so the next start after a result builds a new one. The options ask for
 * a single, battery-saving fix with address lookup and Wi-Fi scanning, and no cached result.
 */
package com.torderel.core.widget;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.growingio.android.sdk.agent.VdsAgent;

public class LocationHelper {

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption clientOption = null;
    private LocationCallback listener;

    public void start(Context context, LocationCallback callback) {
        listener = callback;
        // A client is created only when none exists; otherwise the existing one is started again.
        initClient(context);
        startLocation();
    }

    private void initClient(Context context) {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context.getApplicationContext());
            clientOption = createOption();
            locationClient.setLocationOption(clientOption);
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
        }
    }

    private AMapLocationClientOption createOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 省电模式，单次定位
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        option.setGpsFirst(true);
        option.setHttpTimeOut(30 * 1000);
        option.setInterval(2000);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        option.setOnceLocationLatest(false);
        // This setter is static, so the HTTP protocol applies to every AMap location client in the
        // process, not just this one.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        option.setLocationCacheEnable(false);
        return option;
    }

    private void startLocation() {
        // The stored option is applied again before each start.
        locationClient.setLocationOption(clientOption);
        locationClient.startLocation();
    }

    private void stopLocation() {
        locationClient.stopLocation();
    }

    private void destroyClient() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            clientOption = null;
        }
    }

    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            VdsAgent.onLocationChanged(this, aMapLocation);
            // Any non-null result is passed on as latitude and longitude; only a null result
            // counts as a failure.
            if (null != aMapLocation) {
                if (listener != null) {
                    listener.onLocationReceived(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                }
            } else {
                if (listener != null) {
                    listener.onLocationFailed();
                }
            }
            // Stopping must come before destroying, because destroyClient sets locationClient to
            // null and stopLocation uses it without a check.
            stopLocation();
            destroyClient();
        }
    };

    public interface LocationCallback {
        /**
         * 获取当前定位成功时的经纬度
         */
        void onLocationReceived(double latitude, double longitude);

        /**
         * 获取当前定位失败
         */
        void onLocationFailed();
    }
}
