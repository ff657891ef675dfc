/*
 * Describes one screen area that holds a list of blocks, with string fields for its key, name,
 * status, update id and grid size. It is Serializable and relies on Block being Serializable too.
 * No serialVersionUID is declared, so adding or removing fields changes the computed one and
 * breaks reading older serialized copies.
 */
package com.torderel.saturn.io.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class Area implements Serializable {
    // 公告(广告)区域
    public static final String ADVERTISING = "adArea";
    // 固定功能区域
    public static final String FIXED = "unionPayArea";
    // 混合区域
    public static final String HYBIRD_1 = "twoLevelArea";
    // 特色区域
    public static final String FEATURE = "oneLevelArea";
    // 运营分析区域
    public static final String WEB = "BusinessAnalysis";

    private String areaKey;
    private String areaName;
    private String areaStatus;
    private String areaUpdateId;
    private String areaRowCount;
    private String areaColCount;

    private List<Block> serviceItemList;

    public String getAreaKey() {
        return TextUtils.isEmpty(areaKey) ? "" : areaKey;
    }

    public void setAreaKey(String areaKey) {
        this.areaKey = areaKey;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaStatus() {
        return areaStatus;
    }

    public void setAreaStatus(String areaStatus) {
        this.areaStatus = areaStatus;
    }

    public String getAreaUpdateId() {
        return areaUpdateId;
    }

    public void setAreaUpdateId(String areaUpdateId) {
        this.areaUpdateId = areaUpdateId;
    }

    /**
     * A null or empty row count comes back as "-1", so callers can parse it without a null check,
     * while "4" stays "4". getAreaColCount has no such default and may return null.
     */
    public String getAreaRowCount() {
        return TextUtils.isEmpty(areaRowCount) ? "-1" : areaRowCount;
    }

    public void setAreaRowCount(String areaRowCount) {
        this.areaRowCount = areaRowCount;
    }

    public String getAreaColCount() {
        return areaColCount;
    }

    public void setAreaColCount(String areaColCount) {
        this.areaColCount = areaColCount;
    }

    public List<Block> getServiceItemList() {
        return serviceItemList;
    }

    public void setServiceItemList(List<Block> serviceItemList) {
        this.serviceItemList = serviceItemList;
    }
}
