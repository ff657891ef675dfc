/*
 * Replaces AMapLocationClient's constructor and calls with Robolectric implementations. It keeps
 * the context and the listener. Each startLocation reads the last known location from the shadowed
 * LocationManager and posts it to the main looper for the listener. Options, stop and destroy do
 * nothing.
 */
package com.torderel.gathering;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The AMap location client is a device (it locates from cells and Wi-Fi through AMap's servers):
 * under Robolectric it answers what the shadowed location service knows, GPS first, once per start.
 * Tests using it instrument com.amap.api.location.
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {
    private Context context;
    private AMapLocationListener listener;

    @Implementation
    protected void __constructor__(Context context) {
        this.context = context;
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location known = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // Falls back to the network provider; when neither provider knows a location, the listener
        // gets null.
        if (known == null) {
            known = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        final AMapLocation location = known == null ? null : new AMapLocation(known);
        // The listener is captured now, so one set after startLocation does not receive this
        // answer.
        final AMapLocationListener target = listener;
        // Posting means the answer arrives only when the main looper next runs, after
        // startLocation has returned.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onLocationChanged(location);
            }
        });
    }

    @Implementation
    protected void stopLocation() {
    }

    @Implementation
    protected void onDestroy() {
    }
}
