/*
 * Fetches home data over the network on the background executor: getHome chooses HomeListTask for
 * totals and HomeTask otherwise, and the task answers through onList or onError. Regular lists are
 * formatted with Home.formatHomeItemWithDb and cached for the user in the local data source before
 * the listener gets the unformatted list. isTotal and mUserId belong to the instance and are
 * overwritten by each getHome, so HomeRepository gives each mode its own instance.
 */
package com.torderel.saturn.home.interactor;

import com.torderel.core.runnable.BackgroundExecutor;
import com.torderel.core.runnable.SaturnBackgroundExecutor;
import com.torderel.saturn.request.HomeListTask;
import com.torderel.saturn.request.HomeTask;
import com.torderel.saturn.request.NetworkTask;
import com.torderel.saturn.home.model.Home;
import com.torderel.saturn.home.model.HomeItem;

import java.util.List;

public class HomeRemoteDataSource implements HomeTask.Callback, HomeListTask.HomeListCallback {
    private final BackgroundExecutor mExecutor;
    private final HomeLocalDataSource mLocalDS;
    private FetchResultListener mListener;
    private boolean isTotal = false;
    private String mUserId;

    public HomeRemoteDataSource(HomeLocalDataSource localDS) {
        mExecutor = SaturnBackgroundExecutor.getInstance();
        mLocalDS = localDS;
    }

    public void setListener(FetchResultListener listener) {
        mListener = listener;
    }

    public void getHome(String userId, boolean isTotal) {
        this.isTotal = isTotal;
        mUserId = userId;
        NetworkTask task = isTotal ? new HomeListTask(this) : new HomeTask(this);
        mExecutor.execute(task);
    }

    public interface FetchResultListener {
        void success(List<HomeItem> homeItems);

        void onError(String message, String type);
    }

    @Override
    public void onList(List<HomeItem> keyValues) {
        // A null or empty list reaches neither the cache nor the listener, so the caller gets no
        // callback for it.
        if (keyValues != null && !keyValues.isEmpty()) {
            for (HomeItem item : keyValues) {
                item.setUserId(mUserId);
            }

            // Totals are never cached; only the regular home list replaces the user's stored rows.
            if (!isTotal) {
                List<HomeItem> result = Home.formatHomeItemWithDb(keyValues);
                mLocalDS.putHome(result, mUserId);
            }
            if (mListener != null) mListener.success(keyValues);
        }

    }

    @Override
    public void onError(String message, String type) {
        mListener.onError(message, type);
    }

}
