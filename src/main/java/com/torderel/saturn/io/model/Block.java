/*
 * Holds one tile of an area: key, title, tip, status, target URL, token type, image name and icon
 * URLs. Every field is a string with plain accessors, and only getItemTokenType substitutes a
 * default. Being Serializable lets a Block travel inside a serialized Area. No serialVersionUID is
 * declared, so field changes alter the computed one.
 */
package com.torderel.saturn.io.model;

import android.text.TextUtils;

import java.io.Serializable;

public class Block implements Serializable {
    private String itemKey;
    private String itemTitle;
    private String itemTip;
    private String itemStatus;
    /**
     * itemSkipUrl is stored without checks, so getItemSkipUrl may return null or an empty string.
     */
    private String itemSkipUrl;
    private String itemTokenType;
    // 动态区块,标识区块名称
    private String imageName;

    private String imageMainIconUrl;
    private String imageTipIconUrl;
    private String imageTipIconStatus;

    public String getItemKey() {
        return itemKey;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemTip() {
        return itemTip;
    }

    public void setItemTip(String itemTip) {
        this.itemTip = itemTip;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getItemSkipUrl() {
        return itemSkipUrl;
    }

    public void setItemSkipUrl(String itemSkipUrl) {
        this.itemSkipUrl = itemSkipUrl;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageMainIconUrl() {
        return imageMainIconUrl;
    }

    public void setImageMainIconUrl(String imageMainIconUrl) {
        this.imageMainIconUrl = imageMainIconUrl;
    }

    public String getImageTipIconUrl() {
        return imageTipIconUrl;
    }

    public void setImageTipIconUrl(String imageTipIconUrl) {
        this.imageTipIconUrl = imageTipIconUrl;
    }

    public String getImageTipIconStatus() {
        return imageTipIconStatus;
    }

    public void setImageTipIconStatus(String imageTipIconStatus) {
        this.imageTipIconStatus = imageTipIconStatus;
    }

    /**
     * A null or empty token type reads as "0", so callers always get a non-null value, while "2"
     * stays "2". The setter still stores whatever it is given, including null.
     */
    public String getItemTokenType() {
        return TextUtils.isEmpty(itemTokenType) ? "0" : itemTokenType;
    }

    public void setItemTokenType(String itemTokenType) {
        this.itemTokenType = itemTokenType;
    }
}
