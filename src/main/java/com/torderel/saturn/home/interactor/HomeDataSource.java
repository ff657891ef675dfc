/*
 * Contract for loading home items: both calls report through LoadHomesCallback, either with an
 * item list or with a message and a type on failure.
 */
package com.torderel.saturn.home.interactor;

import com.torderel.saturn.home.model.HomeItem;

import java.util.List;

/**
 * 首页数据加载通道
 */
public interface HomeDataSource {
    interface LoadHomesCallback {
        void onHomesLoaded(List<HomeItem> homes);

        void onDataNotAvailable(String message, String type);
    }

    void getHomes(boolean push, String userId, LoadHomesCallback callback);

    void getTotals(String userId, LoadHomesCallback callback);

}
