/*
 * Home row of view type 105 that holds its child rows in viewList; Home builds web containers from
 * these.
 */
package com.torderel.saturn.home.model;

import java.util.List;

public class WebItem extends HomeItem {
    public static final int TYPE = 105;
    private List<HomeItem> viewList;

    public List<HomeItem> getViewList() {
        return viewList;
    }

    public void setViewList(List<HomeItem> viewList) {
        this.viewList = viewList;
    }
}
