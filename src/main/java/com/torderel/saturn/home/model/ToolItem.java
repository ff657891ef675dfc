/*
 * Home row of view type 102 that holds its child rows in viewList; Home builds tool containers
 * from these.
 */
package com.torderel.saturn.home.model;

import java.util.List;

public class ToolItem extends HomeItem {
    public static final int TYPE = 102;
    private List<HomeItem> viewList;

    public List<HomeItem> getViewList() {
        return viewList;
    }

    public void setViewList(List<HomeItem> viewList) {
        this.viewList = viewList;
    }
}
