/*
 * A plain bean with one getter and setter per field. Nothing here checks the values, so a caller
 * must set viewType to a kind the page knows, and the subclasses add only their lists of children.
 */
package com.torderel.saturn.home.model;

/**
 * One row of the home page or of the "all functions" page, and the entity the page cache keeps in
 * saturn.db (cupboard maps these fields to columns; _id is its row id). viewType tells the row
 * kind (ToolItem, AdvertisingItem, FixedItem, FunctionItem, WebItem, DividerItem TYPE); the
 * containers subclass this and hold their child rows, which are plain HomeItems.
 */
public class HomeItem {

    /**
     * A boxed Long, so it can stay null before the row has an id.
     */
    public Long _id;
    private String userId;
    /**
     * Stays 0 until set, so an item built without setViewType carries kind 0.
     */
    private int viewType;
    private String icon;
    private String text;
    private String desc;
    private String uri;
    private String badgeIcon;
    /**
     * Defaults to false until setBadgeVisible(true) is called.
     */
    private boolean badgeVisible;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getBadgeIcon() {
        return badgeIcon;
    }

    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public boolean isBadgeVisible() {
        return badgeVisible;
    }

    public void setBadgeVisible(boolean badgeVisible) {
        this.badgeVisible = badgeVisible;
    }
}
