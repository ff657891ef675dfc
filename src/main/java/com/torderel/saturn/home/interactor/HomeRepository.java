/*
 * Singleton facade over one local cache and two remote sources, one for the home list and one for
 * totals, each with its own callback field, so the two kinds of request don't overwrite each
 * other's callback. getHomes always reads the cache and, when fetchRemote is set, also starts a
 * network fetch, so one call can produce two onHomesLoaded calls: one from the cache or template,
 * one from the network.
 */
package com.torderel.saturn.home.interactor;

import com.torderel.saturn.home.model.Home;
import com.torderel.saturn.home.model.HomeItem;

import java.util.List;

/**
 * Home network results go to the mCallback field, which the latest getHomes call replaces; totals
 * results go to mTotalsCallback. The cached result goes to the callback captured when getHomes
 * was called.
 */
public class HomeRepository implements HomeDataSource,
        HomeRemoteDataSource.FetchResultListener {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile HomeRepository instance;
    private HomeLocalDataSource mLocalDS;
    private HomeRemoteDataSource mRemoteDataSource;
    private HomeDataSource.LoadHomesCallback mCallback;
    private HomeRemoteDataSource mTotalsRemoteDataSource;
    private HomeDataSource.LoadHomesCallback mTotalsCallback;

    public static HomeRepository getInstance() {
        if (instance == null) {
            synchronized (HomeRepository.class) {
                if (instance == null) {
                    instance = new HomeRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Public, so besides the singleton other instances can be built, each with its own local data
     * source and database helper.
     */
    public HomeRepository() {
        mLocalDS = new HomeLocalDataSource();
        mRemoteDataSource = new HomeRemoteDataSource(mLocalDS);
        mRemoteDataSource.setListener(this);
        mTotalsRemoteDataSource = new HomeRemoteDataSource(mLocalDS);
        // Totals results are sent only to mTotalsCallback, so they never reach a home-list
        // callback.
        mTotalsRemoteDataSource.setListener(new HomeRemoteDataSource.FetchResultListener() {
            @Override
            public void success(List<HomeItem> homeItems) {
                if (mTotalsCallback != null) {
                    mTotalsCallback.onHomesLoaded(homeItems);
                }
            }

            @Override
            public void onError(String message, String type) {
                if (mTotalsCallback != null) {
                    mTotalsCallback.onDataNotAvailable(message, type);
                }
            }
        });
    }

    @Override
    public void getHomes(boolean fetchRemote, String userId, LoadHomesCallback callback) {
        mCallback = callback;
        // Uses the callback passed to this call, so the cached result reaches this caller even if
        // a later getHomes replaces mCallback.
        mLocalDS.getHome(userId, new HomePageLoaderCallback(callback));
        if (fetchRemote) {
            mRemoteDataSource.getHome(userId, false);
        }
    }

    @Override
    public void getTotals(String userId, LoadHomesCallback callback) {
        mTotalsCallback = callback;
        mTotalsRemoteDataSource.getHome(userId, true);
    }

    @Override
    public void success(List<HomeItem> homeItems) {
        if (mCallback != null) {
            mCallback.onHomesLoaded(homeItems);
        }
    }

    @Override
    public void onError(String message, String type) {
        if (mCallback != null) {
            mCallback.onDataNotAvailable(message, type);
        }
    }

    class HomePageLoaderCallback implements HomeLocalDataSource.Callback<List<HomeItem>> {
        LoadHomesCallback mCallback;

        public HomePageLoaderCallback(LoadHomesCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onFinished(List<HomeItem> result) {
            // An empty cache, as on first use, gives Home.template() placeholder icons; otherwise
            // the stored rows are converted by Home.parseFromDb.
            if (result.isEmpty()) {
                //首次进来，没有本地数据，展示icon占位
                mCallback.onHomesLoaded(Home.template());
            } else {
                mCallback.onHomesLoaded(Home.parseFromDb(result));
            }
        }
    }
}
