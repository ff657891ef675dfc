/*
 * Holds one integer row kind for a list adapter; the getter and setter only read and write the
 * public field.
 */
package com.torderel.saturn.book.adapter;

/**
 * viewType is public, so callers may bypass the getter and setter.
 */
public class ViewTypeItem {
    public int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
