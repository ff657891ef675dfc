/*
 * Holds T0 state as two int flags, several hint texts, a rate and an open status, each with plain
 * accessors. Unlike RiskControlInfo and SzeroSpaceInfo, it does not implement Serializable. The
 * int fields read 0 until set, and the String fields read null.
 */
package com.torderel.saturn.io.model;

public class TzeroSpecInfo {

    /**
     * tzeroStatus and tzeroApplyEnabled are separate ints. Setting one never changes the other or
     * t0OpenStatus.
     */
    private int tzeroStatus;                //TBR设备状态
    private int tzeroApplyEnabled;          //TBR开启T0入口
    private String timeLimitHint;           //时间限制提示
    private String regionLimitHint;         //地域限制提示
    /**
     * Kept as text and not parsed or formatted here.
     */
    private String rate;                    //虚拟服务费
    private String t0OpenStatus;            //TBR开通状态
    private String applyQuotaLimitHint;    //最新额度限制提示

    public int getTzeroStatus() {
        return tzeroStatus;
    }

    public void setTzeroStatus(int tzeroStatus) {
        this.tzeroStatus = tzeroStatus;
    }

    public int getTzeroApplyEnabled() {
        return tzeroApplyEnabled;
    }

    public void setTzeroApplyEnabled(int tzeroApplyEnabled) {
        this.tzeroApplyEnabled = tzeroApplyEnabled;
    }

    public String getTimeLimitHint() {
        return timeLimitHint;
    }

    public void setTimeLimitHint(String timeLimitHint) {
        this.timeLimitHint = timeLimitHint;
    }

    public String getRegionLimitHint() {
        return regionLimitHint;
    }

    public void setRegionLimitHint(String regionLimitHint) {
        this.regionLimitHint = regionLimitHint;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getT0OpenStatus() {
        return t0OpenStatus;
    }

    public void setT0OpenStatus(String t0OpenStatus) {
        this.t0OpenStatus = t0OpenStatus;
    }

    public String getApplyQuotaLimitHint() {
        return applyQuotaLimitHint;
    }

    public void setApplyQuotaLimitHint(String applyQuotaLimitHint) {
        this.applyQuotaLimitHint = applyQuotaLimitHint;
    }
}
