/*
 * Holds app-wide constants: the client type and product name, crash-reporting app ids, relative
 * paths of in-app web pages, and two runtime flags. It also builds a user agent string from the
 * system agent and device and app details.
 */
package com.torderel.core.component;

import android.content.Context;
import android.os.Build;

import com.torderel.wallet.kits.util.AppUtils;
import com.torderel.wallet.kits.util.DeviceUtils;

public class Consts {

    public static final String CLIENT_TYPE = "android";

    public static final String PRODUCT_NAME = "gooda";

    public static final String BUGLY_PRODUCTION_APPID = "YOUR_BUGLY_PRODUCTION_APPID";
    public static final String BUGLY_STAGGING_APPID = "YOUR_BUGLY_STAGING_APPID";

    /**
     * Paths are relative; the forget-password and change-login-password entries share one page,
     * and the latter adds the "#/checkCode" fragment.
     */
    public static final String H5_SERVICE_AGREEMENT = "views/static/service-ua.html";
    public static final String H5_HELP_CENTER = "views/static/help/list.html";
    public static final String H5_FORGET_PASSWORD = "views/account/reset_pwd.html";
    public static final String H5_CHANGE_LOGIN_PASSWORD = "views/account/reset_pwd.html#/checkCode";
    public static final String H5_ABORT_COMPANY = "views/static/company-qualification.html";
    public static final String H5_SERVICE_MANGER = "views/account/serviceManager.html";

    /**
     * Unlike the other fields these are mutable statics, so any code can switch them at runtime
     * and every reader sees the change.
     */
    public static boolean DEBUG = false;
    public static boolean DEVELOP = false;

    /**
     * The result has the shape "<http.agent>,<package>, <version>, <device id>,Brand:
     * <brand>,Model: <model>", with a bare comma before the package and before each label but ", "
     * between the middle fields. A null from System.getProperty is appended as the text "null".
     */
    public static String getConstUserAgent(Context context) {
        String packageName = context.getPackageName();
        String appVersion = AppUtils.getAppVersionName(context, packageName);
        String androidId = DeviceUtils.getUUID(context);
        StringBuffer sb = new StringBuffer();
        sb.append(System.getProperty("http.agent"))
            .append(",")
            .append(packageName)
            .append(", ")
            .append(appVersion)
            .append(", ")
            .append(androidId)
            .append(",Brand: ")
            .append(Build.BRAND)
            .append(",Model: ")
            .append(Build.MODEL);
        return sb.toString();
    }

}
