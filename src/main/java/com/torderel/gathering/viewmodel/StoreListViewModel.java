/*
 * Loads the store list page by page through GatheringRequestManager and hands each page to
 * GatheringActivity. loadStores records whether the call is a refresh, picks page 1 or the page
 * after the last loaded one, and requests ten stores. storeCallback commits the page number only
 * on success, then passes the list and the refresh flag to the activity. Network, business and
 * unexpected errors also reach the activity through isActivityAlive.
 */
package com.torderel.gathering.viewmodel;

import android.databinding.ObservableField;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.exceptions.HttpException;
import com.torderel.gathering.GatheringActivity;
import com.torderel.gathering.io.GatheringRequestManager;
import com.torderel.gathering.io.GatheringUiAction;
import com.torderel.gathering.io.model.StoreResponse;

public class StoreListViewModel {

    public final ObservableField<Boolean> hasMore = new ObservableField<>(false);
    /**
     * Last page that loaded successfully; it advances only in onSuccess.
     */
    private int pageNo = 1;
    /**
     * Page of the request in flight, copied into pageNo when it succeeds. For example, with pageNo
     * 2 a load-more asks for page 3; if that fails, pageNo stays 2 and the next load-more asks for
     * page 3 again.
     */
    private int requestedPageNo = 1;
    private GatheringActivity activity;
    private boolean isRefresh;

    private GatheringUiAction<StoreResponse.Result> storeCallback = new GatheringUiAction<StoreResponse.Result>() {
        @Override
        public void onSuccess(StoreResponse.Result result) {
            pageNo = requestedPageNo;
            applyStores(result);
        }

        @Override
        public void onFailed(HttpException exception) {
        }

        @Override
        public void onNetWorkException(HttpException exception) {
            super.onNetWorkException(exception);
            // The return value is ignored; the call is made for its side effect of finishing the
            // store list refresh when the activity is alive.
            isActivityAlive();
        }

        @Override
        public void onBusinessFailed(HttpException exception) {
            super.onBusinessFailed(exception);
            isActivityAlive();
        }

        @Override
        public void onUnExpectedException(Throwable throwable) {
            super.onUnExpectedException(throwable);
            isActivityAlive();
        }

        void applyStores(StoreResponse.Result result) {
            if (isActivityAlive()) {
                hasMore.set(result.list.size() < 10);
                activity.updateStoreList(result.list, isRefresh);
            }
        }


    };

    public StoreListViewModel(GatheringActivity activity) {
        this.activity = activity;
    }

    public void loadStores(boolean isRefresh) {
        // Kept in a field for applyStores, so the flag from the latest call is the one passed with
        // whichever response arrives.
        this.isRefresh = isRefresh;
        requestedPageNo = nextPageNo(isRefresh);
        GatheringRequestManager.getInstance().getStores(requestedPageNo , 10, storeCallback);
    }

    public void attachActivity(BaseActivity activity) {
        storeCallback.attach(activity);
    }

    public void detachActivity() {
        storeCallback.detatch();
    }

    private int nextPageNo(boolean isRefresh) {
        if (isRefresh) {
            return 1;
        } else {
            return pageNo + 1;
        }
    }

    /**
     * Also acts as a notifier: when the activity is usable, it calls finishStoreListRefresh before
     * returning true.
     */
    private boolean isActivityAlive() {
        if (activity == null || activity.isFinishing()) {
            return false;
        } else {
            activity.finishStoreListRefresh();
            return true;
        }
    }
}
