/*
 * Static helpers that read facts about an installed package or the running process, through
 * PackageManager, the Context and the /proc filesystem. Each lookup catches its own failure and
 * returns a fallback instead of throwing: null for the text lookups, 0 for the version code and
 * false for the debug check. Callers must check for that value.
 */
package com.torderel.wallet.kits.photo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class AppInfo {
    /**
     * get appLabel
     *
     * @param ctx
     * @param appPackageName
     * @return
     */
    public static String getAppLabel(Context ctx, String appPackageName) {
        String appLabel = null;
        PackageManager packegeManager = ctx.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            // An unknown package name throws NameNotFoundException, which is logged, so the method
            // returns null. String.valueOf turns the CharSequence label into a String.
            applicationInfo = packegeManager.getApplicationInfo(appPackageName, 0);
            appLabel = String.valueOf(packegeManager.getApplicationLabel(applicationInfo));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appLabel;
    }

    /**
     * get appVersionName
     *
     * @param ctx
     * @param appPackageName
     * @return
     */
    public static String getVersionName(Context ctx, String appPackageName) {
        String versionName = null;
        PackageManager packageManager = ctx.getPackageManager();
        try {
            // Flags 0 asks for no extra package data, because only versionName is read. An unknown
            // package leaves the result null.
            PackageInfo packageInfo = packageManager.getPackageInfo(appPackageName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
    /**
     * get appVersionNum
     *
     * @param ctx
     * @param appPackageName
     * @return
     */
    public static int getVersionCode(Context ctx, String appPackageName) {
        // Callers get 0 for a package that isn't installed, so 0 cannot be told apart from a real
        // version code of 0.
        int versionNum = 0;
        PackageManager packageManager = ctx.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(appPackageName, 0);
           versionNum = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionNum;
    }

    /**
     * get packageName
     *
     * @param ctx
     * @return
     */
    public static String getPackageName(Context ctx) {
        String packageName = ctx.getPackageName();
        return packageName;
    }

    /**
     * get process name
     *
     * @param pid
     *            android.os.Process.myPid()
     * @return
     */
    public static String getProcessName(int pid) {
        BufferedReader cmdlineReader = null;
        try {
            // /proc/<pid>/cmdline holds the process's command line, so for an app process the
            // first line read is its process name.
            cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processname  = cmdlineReader.readLine();
            if (!TextUtils.isEmpty(processname)) {
                // trim() removes every character up to U+0020 from both ends, which includes the
                // NUL characters that pad cmdline.
                processname = processname.trim();
            }
            return processname;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                // The reader stays null if opening the file failed, so there is nothing to close.
                if (cmdlineReader != null) {
                    cmdlineReader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Whether the current app is debuggable
     *
     * @param context
     * @return
     */
    public static boolean isDebuggable(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // FLAG_DEBUGGABLE is a single bit in flags, so a non-zero AND means the app is marked
            // debuggable. Any exception gives false.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
        }
        return false;
    }
}
