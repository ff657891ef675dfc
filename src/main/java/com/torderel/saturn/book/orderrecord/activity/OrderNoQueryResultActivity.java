/*
 * Shows the paged transaction records for one trade number, taken from the launching Intent's
 * "tradeNo" extra. onCreate requests page 1 through RequestViewModel, and each pull-up at the
 * list's end requests the next page with the same row count. Every response or failure comes back
 * through the single mRecordBaseBookUiAction callback. On success the list goes to the adapter,
 * which appends while isMore is set. On failure the callback ends the refresh spinner, rolls mPage
 * back after a paging request and sets the empty-state flag on the binding. The fields mPage,
 * isMore and notShow are shared by the listener, the callback and onPause, and they decide which
 * page is asked for and whether a progress dialog appears.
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

import org.json.JSONObject;

public class OrderNoQueryResultActivity extends BaseBookActivity {

    private ActivityOrderNoRecordBinding mBinding;
    private OrderRecordAdapter mListAdapter;
    private RequestViewModel mOrderRecordListViewModel;

    /**
     * Next page to request, starting at 1; it is raised before each pull-up request and lowered
     * again on failure, so a retry asks for the same page.
     */
    private Integer mPage = 1;
    private Integer mRows = 10;
    /**
     * Set on pull-up so that paging requests show no progress dialog; it is cleared only in
     * onPause.
     */
    private boolean notShow;

    /**
     * Becomes true at the first pull-up and is reset only by the re-login retry, so from then on
     * results are appended and an empty page no longer turns on the no-data state.
     */
    private boolean isMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_no_record);
        PullToRefreshListView listView = mBinding.recordList;
        // Only pulling from the end is enabled, which matches the empty onPullDownToRefresh below.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListAdapter = new OrderRecordAdapter();
        listView.setAdapter(mListAdapter);

        mOrderRecordListViewModel = new RequestViewModel();
        mOrderRecordListViewModel.queryByOrderNo(getIntent().getStringExtra("tradeNo"), mPage, mRows, mRecordBaseBookUiAction);

        mBinding.recordList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Both flags are set before the request so the callback already sees them; for
                // example, from page 1 this asks for page 2 without a dialog.
                notShow = true;
                isMore = true;
                mPage++;
                mOrderRecordListViewModel.queryByOrderNo(getIntent().getStringExtra("tradeNo"), mPage, mRows, mRecordBaseBookUiAction);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // After the activity has paused, the next request can show a progress dialog again.
        notShow = false;
    }

    private void showOrderRecord(TransactionRecord response) {
        mBinding.recordList.onRefreshComplete();
        // Only an empty first load shows the no-data state; an empty page fetched while paging is
        // still handed to the adapter with isMore true.
        if (response.list.size() <= 0 && !isMore) {
            mBinding.setIsNoData(true);
        } else {
            mBinding.setIsNoData(false);
            mListAdapter.bindView(response.list, isMore);
        }
    }

    @BindingAdapter("items")
    public static void setItems(PullToRefreshListView listView, TransactionRecord items) {
        // Assumes the list view holds a HeaderViewListAdapter that wraps an OrderRecordAdapter;
        // any other adapter type throws ClassCastException here.
        HeaderViewListAdapter ha = (HeaderViewListAdapter) listView.getAdapter();
        OrderRecordAdapter adapter = ((OrderRecordAdapter) ha.getWrappedAdapter());
        if (adapter != null && items != null && items.list != null) {
            adapter.replaceData(items);
        }
    }

    /**
     * Callback shared by every query in this screen, so its failure handlers rely on isMore to
     * tell a first load from a page fetch.
     */
    BaseBookUiAction<TransactionRecord> mRecordBaseBookUiAction = new BaseBookUiAction<TransactionRecord>() {

        @Override
        public ProgressDialog showProgressDialog(String message) {
            return notShow ? null : OrderNoQueryResultActivity.this.showProgressDialog(message);
        }

        @Override
        public void dismissProgressDialog() {
            OrderNoQueryResultActivity.this.dismissProgressDialog();
        }

        @Override
        public void onSuccess(TransactionRecord response) {
            showOrderRecord(response);
        }

        @Override
        public void toLogin(UriCallback loginCallback) {
            OrderNoQueryResultActivity.this.toLogin(loginCallback);
        }

        @Override
        public void toLogin() {
            OrderNoQueryResultActivity.this.toLogin();
        }

        @Override
        public void onBusinessFailed(HttpException e) {
            super.onBusinessFailed(e);
            mBinding.recordList.onRefreshComplete();
            if (isMore) {
                // Undoes the increment from the pull-up, so after a failed request for page 3 the
                // next pull asks for page 3 again.
                mPage--;
            }
            // A failed first load shows the no-data state, while a failed page fetch keeps the
            // rows already shown.
            mBinding.setIsNoData(!isMore);
            // For these three codes the user is sent to log in; a successful login restarts the
            // query from page 1 in non-paging mode.
            if (TextUtils.equals("GOODA-1U001", e.getCode()) || TextUtils.equals("GOODA-1U002", e.getCode()) || TextUtils.equals("GOODA-1U003", e.getCode())) {
                toLogin(new UriCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        mPage = 1;
                        isMore = false;
                        mOrderRecordListViewModel.queryByOrderNo(getIntent().getStringExtra("tradeNo"), mPage, mRows, mRecordBaseBookUiAction);
                    }

                    @Override
                    public void onFailed(BaseException e) {
                        AlertUtil.showTopToast(OrderNoQueryResultActivity.this, e.getLocalizedMessage(), null);
                    }
                });
            }
        }

        @Override
        public void onNetWorkException(HttpException e) {
            super.onNetWorkException(e);
            mBinding.recordList.onRefreshComplete();
            if (isMore) {
                mPage--;
            }
            mBinding.setIsNoData(!isMore);
        }

        @Override
        public void onUnExpectedException(Throwable throwable) {
            super.onUnExpectedException(throwable);
            mBinding.recordList.onRefreshComplete();
            if (isMore) {
                mPage--;
            }
            mBinding.setIsNoData(!isMore);
        }
    };
}
