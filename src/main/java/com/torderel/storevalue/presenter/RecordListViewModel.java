/*
 * Pages through recharge or consume records for a fragment, using a shared filter of start date,
 * end date and mobile, and a page counter that starts from 1. Each load requests 10 entries, and a
 * single callback passes the result and the reload flag to the fragment. The recharge and consume
 * loads share the page and reload state, so switching between them continues one counter. A failed
 * request that was not a reload steps the page back, so the next load asks for the same page
 * again.
 */
package com.torderel.storevalue.presenter;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.exceptions.HttpException;
import com.torderel.storevalue.AmountUtils;
import com.torderel.storevalue.StoreValueRecordFragment;
import com.torderel.storevalue.io.StoreValueDataSource;
import com.torderel.storevalue.io.StoreValueUiAction;
import com.torderel.storevalue.io.model.RecordResponse;
import com.torderel.wallet.kits.photo.DateFormatUtils;

import java.util.Date;

import logging.core.api.Logger;

public class RecordListViewModel {

    private String startDate, endDate, mobile;

    private int page = 1;

    public final ObservableField<Boolean> hasMore = new ObservableField<>(false);
    /**
     * Flag of the most recent load. The callback reads it when a response arrives, so it reflects
     * whichever load started last.
     */
    private boolean reload;

    private StoreValueRecordFragment fragment;

    public RecordListViewModel(StoreValueRecordFragment fragment) {

        this.fragment = fragment;
    }

    public void setFilter(String startDate, String endDate, String mobile) {
        // Only when all three are empty is the range set to the 30 days ending now, as "yyyy-MM-dd
        // HH:mm", with mobile cleared. If any one is set, all three are taken as given.
        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate) && TextUtils.isEmpty(mobile)) {
            Date date = new Date();
            this.endDate = DateFormatUtils.formatWithPattern(date, "yyyy-MM-dd HH:mm");
            this.startDate = DateFormatUtils.formatWithPattern(AmountUtils.minusDays(date, 30), "yyyy-MM-dd HH:mm");
            this.mobile = null;
        } else {
            this.startDate = startDate;
            this.endDate = endDate;
            this.mobile = mobile;
        }
    }

    private StoreValueUiAction<RecordResponse.Result> recordAction = new StoreValueUiAction<RecordResponse.Result>() {
        @Override
        public void onSuccess(RecordResponse.Result result) {
            handleResult(result);
        }

        public void handleResult(RecordResponse.Result result) {
            if (hideLoadingIfAttached()) {
                // Runs only after finishRefresh has been called on a live fragment. A null result
                // leaves the list as it is.
                if (result != null) {
                    hasMore.set(result.dataList.size() < 10);
                    fragment.showRecords(result, reload);

                }
            }
        }

        @Override
        public void onNetWorkException(HttpException e) {
            super.onNetWorkException(e);
            // Undoes the step from nextPage. If page was 2, a load set it to 3, and this failure
            // returns it to 2, so the next load requests 3 again. A reload stays at 1.
            if (!reload) page--;
            hideLoadingIfAttached();

        }

        @Override
        public void onBusinessFailed(HttpException e) {
            super.onBusinessFailed(e);
            if (!reload) page--;
            hideLoadingIfAttached();

        }

        @Override
        public void onUnExpectedException(Throwable e) {
            super.onUnExpectedException(e);
            if (!reload) page--;
            hideLoadingIfAttached();

        }
    };

    public void loadRecharges(boolean reload) {
        this.reload = reload;
        this.page = nextPage(reload);
        // Logs the filter values; only recharge loads log them.
        Logger.e("startDate = " + startDate + " endDate =" + endDate + " mobile = " + mobile);
        StoreValueDataSource.getInstance().getRechargeList(mobile, startDate, endDate, this.page, 10, recordAction);
    }


    public void loadConsumes(boolean reload) {
        this.reload = reload;
        this.page = nextPage(reload);
        StoreValueDataSource.getInstance().getConsumeList(mobile, startDate, endDate, this.page, 10, recordAction);
    }

    public void attach(BaseActivity activity) {
        recordAction.attach(activity);
    }

    public void detach() {
        recordAction.detatch();
    }

    /**
     * A reload resets the counter to 1; otherwise it adds one, so 1 becomes 2. The field is
     * updated here as well as returned.
     */
    private int nextPage(boolean reload) {
        int page;
        if (reload) {
            page = 1;
        } else {
            page = this.page + 1;
        }
        this.page = page;
        return page;
    }

    /**
     * Ends the refresh indicator on both success and failure, and tells the caller whether the
     * fragment can still take updates.
     */
    private boolean hideLoadingIfAttached() {
        if (fragment != null && !fragment.isDetached()) {
            fragment.finishRefresh();
            return true;
        }
        return false;
    }
}
