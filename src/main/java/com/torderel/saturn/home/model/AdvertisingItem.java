/*
 * Home row of view type 101 that carries a list of child rows; Home wraps advertising rows in it.
 */
package com.torderel.saturn.home.model;

import java.util.List;

public class AdvertisingItem extends HomeItem {
    public static final int TYPE = 101;
    private List<HomeItem> itemList;

    public List<HomeItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<HomeItem> itemList) {
        this.itemList = itemList;
    }
}
