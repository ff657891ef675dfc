/*
 * Shows a paged list of order records that match search filters passed in through the intent. On
 * create it asks the URI dispatcher for the user's info to get the merchant number and user id,
 * and only then requests page 1. Each pull-up from the end of the list requests the next page with
 * the same filters. Every result and failure comes back through mRecordBaseBookUiAction, which
 * ends the refresh animation and sets the binding's no-data flag. On three business error codes it
 * sends the user to login and reloads from page 1. The flags isMore and notShow are shared between
 * the pull-up handler, the callbacks and onPause.
 */
package com.torderel.saturn.book.orderrecord.activity;

import android.app.ProgressDialog;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.torderel.books.R;
import com.torderel.books.databinding.ActivityOrderNoRecordBinding;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.widget.AlertUtil;
import com.torderel.core.widget.library.PullToRefreshBase;
import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.book.accountmain.actvity.BaseBookActivity;
import com.torderel.saturn.book.io.model.TransactionRecord;
import com.torderel.saturn.book.orderrecord.adapter.OrderRecordAdapter;
import com.torderel.saturn.book.uiaction.BaseBookUiAction;
import com.torderel.saturn.book.viewmodel.RequestViewModel;
import com.torderel.wallet.kits.core.exception.BaseException;
import com.torderel.wallet.kits.core.modules.UriCallback;
import com.torderel.wallet.kits.core.modules.UriDispatcher;
import com.torderel.wallet.kits.core.modules.UriWraper;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderSearchConditionResultActivity extends BaseBookActivity {
    private ActivityOrderNoRecordBinding mBinding;
    private OrderRecordAdapter mListAdapter;
    private RequestViewModel mOrderRecordListViewModel;
    /**
     * Starts at 1, grows by one on each pull-up, steps back when that load fails, and goes back
     * to 1 only after a re-login.
     */
    private Integer mPage = 1;
    private Integer mPageSize = 10;
    /**
     * The four filters come from intent extras. mMchtNo and mUserId stay null until the user-info
     * callback fills them, and all six are reused unchanged for every page request.
     */
    private String mStartTime, mEndTime, mUserId, mMchtNo, mpaymentType, mPayStatus;
    /**
     * Set true by the first pull-up and not cleared anywhere here. From then on, empty pages and
     * failures no longer show the no-data view, and the adapter receives true in bindView.
     */
    private boolean isMore;
    /**
     * While true, showProgressDialog returns null, so pull-up loads run without a dialog.
     */
    private boolean notShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_no_record);
        PullToRefreshListView listView = mBinding.recordList;
        // Only pulling from the end is enabled, so paging only moves forward through
        // onPullUpToRefresh.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListAdapter = new OrderRecordAdapter();
        listView.setAdapter(mListAdapter);
        mOrderRecordListViewModel = new RequestViewModel();
        mStartTime = getIntent().getStringExtra("startTime");
        mEndTime = getIntent().getStringExtra("endTime");
        mpaymentType = getIntent().getStringExtra("payment");
        mPayStatus = getIntent().getStringExtra("payStatus");
        // The first load is sent only from this onSuccess. If the user-info lookup fails, onFailed
        // does nothing, no request goes out, and the list stays empty.
        UriDispatcher.dispatcher(UriWraper.from("torderel://getUserInfo", getActivity()), new UriCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        try {
                            // If a key is missing, get throws and the JSONException is only
                            // printed. The request below still goes out, with any id that was not
                            // assigned left null.
                            mMchtNo = (String) jsonObject.get("mchtNo");
                            mUserId = (String) jsonObject.get("userId");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mOrderRecordListViewModel.getOrderRecordList(mStartTime, mEndTime, mMchtNo, mUserId, null, mpaymentType, mPayStatus, null, null, mPage, mPageSize, mRecordBaseBookUiAction);
                    }
                    @Override
                    public void onFailed(BaseException e) {

                    }
                });
        mBinding.recordList
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        // Both flags are set before the request so the callbacks already see them
                        // when the response or failure arrives.
                        notShow = true;
                        isMore = true;
                        // For example, after two pull-ups mPage is 3. If that load fails with a
                        // business or network error, the callback steps it back to 2, so the next
                        // pull-up asks for page 3 again.
                        mPage++;
                        mOrderRecordListViewModel.getOrderRecordList(mStartTime, mEndTime, mMchtNo, mUserId, null, mpaymentType, mPayStatus, null, null, mPage, mPageSize, mRecordBaseBookUiAction);
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing this on pause means a request sent after returning, such as the reload after
        // login, shows the progress dialog again.
        notShow = false;
    }

    /**
     * Receives the outcome of every list request made by this screen: the first load, pull-ups and
     * the reload after login.
     */
    BaseBookUiAction<TransactionRecord> mRecordBaseBookUiAction = new BaseBookUiAction<TransactionRecord>() {

        @Override
        public ProgressDialog showProgressDialog(String message) {
            if (notShow) {
                return null;
            }
            return OrderSearchConditionResultActivity.this.showProgressDialog(message);
        }

        @Override
        public void dismissProgressDialog() {
            OrderSearchConditionResultActivity.this.dismissProgressDialog();
        }

        @Override
        public void onSuccess(TransactionRecord response) {
            showOrderRecord(response);
        }

        @Override
        public void toLogin(UriCallback loginCallback) {
            OrderSearchConditionResultActivity.this.toLogin(loginCallback);
        }

        @Override
        public void toLogin() {
            OrderSearchConditionResultActivity.this.toLogin();
        }

        @Override
        public void onBusinessFailed(HttpException e) {
            super.onBusinessFailed(e);
            // The guard keeps the page from dropping below 1 when the first page fails.
            if (mPage > 1) {
                mPage--;
            }
            mBinding.recordList.onRefreshComplete();
            // A failure shows the no-data view only before any pull-up has happened.
            mBinding.setIsNoData(isMore ? false : true);
            // Only these three codes start the login flow. Other business failures are left to the
            // base handling above.
            if (TextUtils.equals("GOODA-1U001", e.getCode()) || TextUtils.equals("GOODA-1U002", e.getCode()) || TextUtils.equals("GOODA-1U003", e.getCode())) {
                toLogin(new UriCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // Resetting to 1 makes the reload fetch the first page again, but isMore
                        // keeps its current value.
                        mPage = 1;
                        mOrderRecordListViewModel.getOrderRecordList(mStartTime, mEndTime, mMchtNo, mUserId, null, mpaymentType, mPayStatus, null, null, mPage, mPageSize, mRecordBaseBookUiAction);
                    }
                    @Override
                    public void onFailed(BaseException e) {
                        AlertUtil.showTopToast(OrderSearchConditionResultActivity.this, e.getLocalizedMessage(), null);

                    }
                });
            }
        }

        @Override
        public void onNetWorkException(HttpException e) {
            super.onNetWorkException(e);
            if (mPage > 1) {
                mPage--;
            }
            mBinding.recordList.onRefreshComplete();
            mBinding.setIsNoData(isMore ? false : true);
        }

        @Override
        public void onUnExpectedException(Throwable throwable) {
            super.onUnExpectedException(throwable);
            mBinding.recordList.onRefreshComplete();
            mBinding.setIsNoData(isMore ? false : true);
        }
    };


    private void showOrderRecord(TransactionRecord response) {
        mBinding.recordList.onRefreshComplete();
        // An empty first page shows the no-data view. An empty later page still goes to the
        // adapter with isMore true.
        if (response.list.size() <= 0 && isMore == false) {
            mBinding.setIsNoData(true);
        } else {
            mBinding.setIsNoData(false);
            mListAdapter.bindView(response.list, isMore);
        }
    }

    /**
     * Handles the "items" binding attribute. It unwraps the list's header-wrapped adapter and
     * replaces its data with the whole record, doing nothing when the adapter, items or items.list
     * is null.
     */
    @BindingAdapter("items")
    public static void setItems(PullToRefreshListView listView, TransactionRecord items) {
        HeaderViewListAdapter ha = (HeaderViewListAdapter) listView.getAdapter();
        OrderRecordAdapter adapter = (OrderRecordAdapter) ha.getWrappedAdapter();
        if (adapter != null && items != null && items.list != null) {
            adapter.replaceData(items);
        }
    }

}
