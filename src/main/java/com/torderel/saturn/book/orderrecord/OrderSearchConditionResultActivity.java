/*
 * Shows the transaction records that match the filters passed in the launching intent, fetched
 * from BookRepository one page at a time. onCreate reads the filters and asks for page 1. A
 * pull-up at the end of the list raises page and quietly asks for the next one. recordCallback
 * sends each result to showRecords. On any failure it undoes a pending page increase and stops the
 * refresh spinner. The fields page, loadingMore and silent are set before each queryTransactions
 * call and read again when its callback fires.
 */
package com.torderel.saturn.book.orderrecord;

import android.app.ProgressDialog;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.torderel.saturn.R;
import com.torderel.databinding.OrderNoRecordBinding;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.widget.ToastUtils;
import com.torderel.core.widget.library.PullToRefreshBase;
import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.book.BaseBookActivity;
import com.torderel.saturn.book.callback.BookRequestCallback;
import com.torderel.saturn.book.repository.BookRepository;
import com.torderel.saturn.book.io.model.TransactionRecord;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;

import org.json.JSONObject;

/**
 * 查询条件筛选结果页面
 */
public class OrderSearchConditionResultActivity extends BaseBookActivity {

    /**
     * Number of the next page to request, starting at 1. It is raised before a load-more request
     * and lowered again if that request fails.
     */
    private Integer page = 1;

    /**
     * Records per page. A page that returns fewer than this is treated as the last one.
     */
    private Integer pageSize = 10;

    private BookRepository recordRequest;

    /**
     * True once a pull-up load has started. It decides whether results are added to the list and
     * whether a failure shows the empty view.
     */
    private boolean loadingMore;
    private String startTime, endTime, payment, payStatus, storeNo, storeName;

    private OrderNoRecordBinding binding;
    private OrderRecordAdapter adapter;
    /**
     * When true, showProgressDialog returns null, so pull-up loads run with no dialog. onPause
     * resets it to false.
     */
    private boolean silent;

    BookRequestCallback<TransactionRecord> recordCallback = new BookRequestCallback<TransactionRecord>() {
        public void onStart(String queryOrderRecords) {

        }
        public void onProgress(int progress) {

        }

        @Override
        public ProgressDialog showProgressDialog(String desc) {
            return silent ? null : OrderSearchConditionResultActivity.this.showProgressDialog(desc);
        }

        @Override
        public void dismissProgressDialog() {
            OrderSearchConditionResultActivity.this.dismissProgressDialog();
        }

        @Override
        public void onSuccess(TransactionRecord record) {
            showRecords(record);
        }

        @Override
        public void toLoginWithCallback(ModuleCallback staticLoginCallback) {
            OrderSearchConditionResultActivity.this.toLogin(staticLoginCallback);
        }

        @Override
        public void toLogin() {
            OrderSearchConditionResultActivity.this.toLogin();
        }

        @Override
        public void onBusinessFailed(HttpException e) {
            super.onBusinessFailed(e);
            // A failed load-more undoes the page++ from onPullUpToRefresh, so the next pull asks
            // for the same page again. For example, a failure on page 3 leaves page at 2, and the
            // next pull requests 3.
            if (loadingMore) page--;
            binding.recordList.onRefreshComplete();
            // The empty view replaces the list only when the first page fails. A failed load-more
            // keeps the records already shown.
            binding.setShowEmptyView(!loadingMore);
            // These three business codes start a login. Once it succeeds, the query restarts at
            // page 1 as a fresh, non-appending load.
            if (TextUtils.equals("GOODA-1U001", e.getCode()) ||
                    TextUtils.equals("GOODA-1U002", e.getCode()) ||
                    TextUtils.equals("GOODA-1U003", e.getCode())) {
                toLoginWithCallback(new ModuleCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        page = 1;
                        loadingMore = false;
                        recordRequest.queryTransactions(startTime, endTime, storeNo != null ? storeNo : null, null, null, payment, payStatus, null, null, page, pageSize, recordCallback);
                    }

                    @Override
                    public void onFailed(WalletException walletException) {
                        ToastUtils.showToast(OrderSearchConditionResultActivity.this,
                                walletException.getLocalizedMessage(), null);
                    }
                });
            }
        }

        @Override
        public void onNetWorkException(HttpException e) {
            super.onNetWorkException(e);
            if (loadingMore) page--;
            binding.recordList.onRefreshComplete();
            binding.setShowEmptyView(!loadingMore);
        }

        @Override
        public void onUnExpectedException(Throwable throwable) {
            super.onUnExpectedException(throwable);
            if (loadingMore) page--;
            binding.recordList.onRefreshComplete();
            binding.setShowEmptyView(!loadingMore);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (OrderNoRecordBinding) DataBindingUtil.setContentView(this, R.layout.activity_order_no_record);
        binding.setActivity(this);
        PullToRefreshListView listView = binding.recordList;
        // At first only pulling up from the end of the list is enabled, and that pull is what
        // loads the next page.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        adapter = new OrderRecordAdapter(this);
        listView.setAdapter(adapter);
        recordRequest = new BookRepository();

        startTime = getIntent().getStringExtra("mStartTime");
        endTime = getIntent().getStringExtra("mEndTime");
        payment = getIntent().getStringExtra("payment");
        payStatus = getIntent().getStringExtra("payStatus");
        storeNo = getIntent().getStringExtra("storeNo");
        storeName = getIntent().getStringExtra("storeName");
        // Loads page 1 with the filters from the intent. The query slots this screen does not use
        // are passed as null.
        recordRequest.queryTransactions(startTime, endTime, storeNo != null ? storeNo : null, null, null, payment, payStatus, null, null, page, pageSize, recordCallback);
        binding.recordList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Both flags are set before the request so that its callback treats this as a
                // quiet, appending load.
                silent = true;
                loadingMore = true;
                page++;
                recordRequest.queryTransactions(startTime, endTime, storeNo != null ? storeNo : null, null, null, payment, payStatus, null, null, page, pageSize, recordCallback);
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        silent = false;
    }

    private void showRecords(TransactionRecord record) {
        binding.recordList.onRefreshComplete();
        // A load-more that returns zero records still takes this branch, so an empty last page
        // does not hide the rows already shown behind the empty view.
        if (record.list.size() > 0 || loadingMore) {
            binding.setShowEmptyView(false);
            adapter.setRecordInfos(record.list, loadingMore);
            // A short page ends paging. With pageSize 10, a page of 7 records switches the list to
            // PULL_FROM_START, whose pull-down handler is empty, so no further page is requested.
            if (record.list.size() < pageSize) {
                binding.recordList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        } else {
            binding.setShowEmptyView(true);
        }
    }

    /**
     * Data-binding setter for the recordInfo attribute. It reaches the OrderRecordAdapter through
     * the HeaderViewListAdapter wrapper that getAdapter returns, and leaves the adapter alone when
     * the record or its list is null.
     */
    @BindingAdapter("recordInfo")
    public static void applyRecords(PullToRefreshListView listView, TransactionRecord record) {
        OrderRecordAdapter adapter = (OrderRecordAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
        if (adapter != null && null != record && null != record.list) {
            adapter.setRecord(record);
        }
    }

    /**
     * Store name from the launching intent, or null if none was passed.
     */
    public String getStoreName() {
        return storeName;
    }

}
