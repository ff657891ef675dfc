/*
 * Converts the server's update response into the AppUpdate model. It copies the log, checksum,
 * size, url and version, and it derives the two flags from string codes.
 */
package com.torderel.saturn.user.remote;

import android.content.Context;

import com.torderel.saturn.R;
import com.torderel.saturn.io.model.AppUpdateResonse;
import com.torderel.saturn.model.AppUpdate;

/**
 * @see AppUpdateResonse
 * @see AppUpdate
 */
final class AppUpdateMapper implements io.reactivex.functions.Function<AppUpdateResonse, AppUpdate> {
    private final Context context;

    private AppUpdateMapper(Context context) {
        this.context = context;
    }

    public static AppUpdateMapper create(Context context){
        return new AppUpdateMapper(context);
    }

    @Override
    public AppUpdate apply(AppUpdateResonse appUpdate) throws Exception {
        AppUpdate appUpdateResult = new AppUpdate();

        // A showUpdate of "1" sets isShow and an action of "2" sets isForceUpdate. Any other
        // value, null included, gives false.
        appUpdateResult.isShow = "1".equals(appUpdate.showUpdate);
        appUpdateResult.description = appUpdate.updateLog;
        appUpdateResult.md5 = appUpdate.md5Values;
        // The title comes from a local string resource, not from the response.
        appUpdateResult.title = context.getResources().getString(R.string.upgrade_to_latest);
        appUpdateResult.isForceUpdate = "2".equals(appUpdate.action);
        appUpdateResult.size = appUpdate.apkSize;
        appUpdateResult.url = appUpdate.url;
        appUpdateResult.version = appUpdate.versionName;
        return appUpdateResult;
    }
}
