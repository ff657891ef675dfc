/*
 * Drives paged loading of coupon issue or use records for a RecordFragment. setQuery fixes the
 * date range and mobile filter, then loadIssueList or loadUsedList asks CouponsDataSource for a
 * page of ten, and one shared callback answers both. The callback passes results to the fragment,
 * sets loading once a short page arrives, and steps the page back when a load-more request fails.
 * attach and detach connect that callback to an activity.
 */
package com.torderel.coupons.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;

import logging.core.api.Logger;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.exceptions.HttpException;
import com.torderel.coupons.RecordFragment;
import com.torderel.coupons.TextFormatUtils;
import com.torderel.coupons.io.CouponsDataSource;
import com.torderel.coupons.io.CouponsUiAction;
import com.torderel.coupons.model.RecordResponse;
import com.torderel.wallet.kits.photo.DateFormatUtils;

import java.util.Date;

/**
 * 记录列表
 */

public class RecordListViewModel {

    /**
     * Last requested page, counted from 1; nextPage resets it to 1 on refresh or increments it
     * before a load-more request.
     */
    private int page = 1;
    private String startDate;
    private String endDate;
    private String mobile;
    /**
     * Kept from the latest load call so the callback knows whether to replace the list and whether
     * to roll back page on failure.
     */
    private boolean refresh;
    private RecordFragment fragment;

    public final ObservableField<Boolean> loading = new ObservableField<>(false);

    public RecordListViewModel(RecordFragment fragment) {
        this.fragment = fragment;
    }

    public void setQuery(String startDate, String endDate, String mobile) {
        // Only when all three filters are empty does it fall back to a default window: end is now,
        // start is 30 days earlier, both as yyyy-MM-dd HH:mm, with no mobile filter. If any one is
        // given, all three are stored as passed.
        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate) && TextUtils.isEmpty(mobile)) {
            //默认，当前时间到前30天
            Date now = new Date();
            this.endDate = DateFormatUtils.formatWithPattern(now, "yyyy-MM-dd HH:mm");
            this.startDate = DateFormatUtils.formatWithPattern(TextFormatUtils.minusDays(now, 30), "yyyy-MM-dd HH:mm");
            this.mobile = null;
        } else {
            this.startDate = startDate;
            this.endDate = endDate;
            this.mobile = mobile;
        }
    }

    public void loadIssueList(boolean refresh) {
        this.refresh = refresh;
        // With page at 3, refresh false makes it 4 and refresh true makes it 1.
        page = nextPage(refresh);
        Logger.d("startDate = " + startDate + " endDate =" + endDate + " mobile = " + mobile);
        CouponsDataSource.getInstance().getIssueList(startDate, endDate, mobile, page, 10, callback);
    }

    public void loadUsedList(boolean refresh) {
        this.refresh = refresh;
        page = nextPage(refresh);
        CouponsDataSource.getInstance().getUsedList(startDate, endDate, mobile, page, 10, callback);
    }

    private CouponsUiAction<RecordResponse.Result> callback = new CouponsUiAction<RecordResponse.Result>() {
        @Override
        public void onSuccess(RecordResponse.Result result) {
            handleResult(result);
        }

        public void handleResult(RecordResponse.Result result) {
            // Results that arrive after the fragment is detached are dropped; otherwise this check
            // also ends the refresh indicator.
            if (!isFragmentAttached()) {
                return;
            }
            if (result != null && result.result != null) {
                // Example: a first group with 7 entries sets loading to true since 7 is below 10,
                // while 10 entries leave it false. Only the first group's dataList is counted.
                loading.set(result.result.length == 0 || result.result[0].dataList.size() < 10);
                fragment.showRecords(result, refresh);
            }
        }

        @Override
        public void onNetWorkException(HttpException exception) {
            super.onNetWorkException(exception);
            // A failed load-more steps page back so the next attempt requests the same page; a
            // failed refresh leaves page at 1.
            if (!refresh) page--;
            // Called for its side effect of finishing the fragment's refresh indicator; the result
            // is ignored.
            isFragmentAttached();
        }

        @Override
        public void onBusinessFailed(HttpException exception) {
            super.onBusinessFailed(exception);
            if (!refresh) page--;
            isFragmentAttached();
        }

        @Override
        public void onUnExpectedException(Throwable throwable) {
            super.onUnExpectedException(throwable);
            if (!refresh) page--;
            isFragmentAttached();
        }
    };

    /**
     * Hands the activity to the shared callback; detach undoes this.
     */
    public void attach(BaseActivity activity) {
        callback.attach(activity);
    }

    public void detach() {
        callback.detatch();
    }

    /**
     * Pre-increments the field itself, so page has changed even before the caller assigns the
     * result.
     */
    private int nextPage(boolean refresh) {
        return refresh ? 1 : ++page;
    }

    /**
     * Returns false for a null or detached fragment; otherwise calls finishRefresh before
     * returning true.
     */
    private boolean isFragmentAttached() {
        if (fragment == null || fragment.isDetached()) {
            return false;
        }
        fragment.finishRefresh();
        return true;
    }
}
