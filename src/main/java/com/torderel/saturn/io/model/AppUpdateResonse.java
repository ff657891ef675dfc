/*
 * Holds an app-update response as public string fields; only three of them have accessors, and the
 * rest are read directly.
 */
package com.torderel.saturn.io.model;

public class AppUpdateResonse {
    public String showUpdate;
    public String updateLog;
    /**
     * versionCode and apkSize are strings, so any numeric comparison needs parsing first, and that
     * parsing must handle a missing or non-numeric value.
     */
    public String versionCode;
    public String apkSize;
    public String pkgName;
    public String url;
    public String versionName;
    public String name;
    public String updateDate;
    public String md5Values;
    public String action;

    public String getShowUpdate() {
        return showUpdate;
    }

    public void setShowUpdate(String showUpdate) {
        this.showUpdate = showUpdate;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
