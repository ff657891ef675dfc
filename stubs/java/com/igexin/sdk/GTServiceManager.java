/*
 * Stand-in for Getui's GTServiceManager (not served): the SDK core behind the app's custom push
 * service. It keeps the service's lifecycle state; there is no push connection to hold.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class GTServiceManager {
    private static final GTServiceManager INSTANCE = new GTServiceManager();
    private Service service;

    public static GTServiceManager getInstance() {
        return INSTANCE;
    }

    public void onCreate(Service service) {
        this.service = service;
    }

    /**
     * Only records the service and answers START_STICKY; no push connection is opened, unlike the
     * SDK.
     */
    public int onStartCommand(Service service, Intent intent, int flags, int startId) {
        this.service = service;
        return Service.START_STICKY;
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDestroy() {
        service = null;
    }

    public void onLowMemory() {
    }
}
