/*
 * Lists the transaction records for the order number passed in the "tradeNo" extra, ten per page,
 * and loads the next page on pull-up. The refresh listener and recordCallback share pageNo,
 * loadingMore and suppressProgress. A pull-up sets both flags and advances the page. Every failure
 * path steps the page back and shows the empty view only for a first-page load. A successful login
 * after one of three business error codes restarts from page 1.
 */
package com.torderel.saturn.book.orderrecord;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.torderel.app.R;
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

public class OrderNoQueryResultActivity extends BaseBookActivity {

    private BookRepository tradeRepository;
    private OrderNoRecordBinding binding;
    private OrderRecordAdapter adapter;
    /**
     * 1-based page index; it is advanced before each pull-up request and stepped back if that
     * request fails, so the next pull asks for the same page again.
     */
    private Integer pageNo = 1;
    private Integer pageSize = 10;
    /**
     * Set on the first pull-up and cleared only by the login-retry path, so once true it marks
     * every later response as a follow-on page.
     */
    private boolean loadingMore;
    /**
     * While true, recordCallback shows no progress dialog for pull-up loads; onPause clears it so
     * a later load shows the dialog again.
     */
    private boolean suppressProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (OrderNoRecordBinding) DataBindingUtil.setContentView(this, R.layout.activity_order_no_record);
        PullToRefreshListView pullToRefreshListView = binding.recordList;
        // Only the pull-from-end gesture is enabled at first, so only onPullUpToRefresh fires.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        adapter = new OrderRecordAdapter(this);
        pullToRefreshListView.setAdapter(adapter);
        tradeRepository = new BookRepository();
        // First page is requested right away with the order number from the Intent.
        tradeRepository.queryTransactionDetail(getIntent().getStringExtra("tradeNo"), pageNo, pageSize, recordCallback);

        binding.recordList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                suppressProgress = true;
                loadingMore = true;
                pageNo++;
                tradeRepository.queryTransactionDetail(getIntent().getStringExtra("tradeNo"), pageNo, pageSize, recordCallback);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        suppressProgress = false;
    }

    BookRequestCallback<TransactionRecord> recordCallback = new BookRequestCallback<TransactionRecord>() {
        @Override
        public void onSuccess(TransactionRecord result) {
            showRecords(result);
        }
        public void showMessage(String msg) {

        }
        public void showMessage(int text) {

        }

        @Override
        public void toLoginWithCallback(ModuleCallback moduleCallBack) {
            OrderNoQueryResultActivity.this.toLogin(moduleCallBack);
        }

        @Override
        public void toLogin() {
            OrderNoQueryResultActivity.this.toLogin();
        }

        @Override
        public ProgressDialog showProgressDialog(String msg) {
            // Returning null instead of a dialog keeps the spinner from covering the list during
            // pull-up paging.
            return suppressProgress ? null : OrderNoQueryResultActivity.this.showProgressDialog(msg);
        }

        @Override
        public void dismissProgressDialog() {
            OrderNoQueryResultActivity.this.dismissProgressDialog();

        }

        @Override
        public void onBusinessFailed(HttpException e) {
            super.onBusinessFailed(e);
            // For example, if a pull-up for page 3 fails, pageNo goes back to 2 and the next pull
            // asks for 3 again; a first-page failure leaves it at 1.
            if (loadingMore) pageNo--;
            binding.recordList.onRefreshComplete();
            // The empty view appears only when the first page failed; when paging fails, the
            // records already shown stay visible.
            binding.setShowEmptyView(!loadingMore);
            if (TextUtils.equals("GOODA-1U001", e.getCode()) || TextUtils.equals("GOODA-1U002", e.getCode()) || TextUtils.equals("GOODA-1U003", e.getCode())) {
                ModuleCallback callBack = new ModuleCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // Resets paging so the retried query replaces the list from the first
                        // page.
                        pageNo = 1;
                        loadingMore = false;
                        tradeRepository.queryTransactionDetail(getIntent().getStringExtra("tradeNo"), pageNo, pageSize, recordCallback);
                    }

                    @Override
                    public void onFailed(WalletException e) {
                        ToastUtils.showToast(OrderNoQueryResultActivity.this, e.getLocalizedMessage(), null);
                    }
                };
                toLoginWithCallback(callBack);
            }
        }

        @Override
        public void onNetWorkException(HttpException e) {
            super.onNetWorkException(e);
            if (loadingMore) pageNo--;
            binding.recordList.onRefreshComplete();
            binding.setShowEmptyView(!loadingMore);
        }

        @Override
        public void onUnExpectedException(Throwable e) {
            super.onUnExpectedException(e);
            if (loadingMore) pageNo--;
            binding.recordList.onRefreshComplete();
            binding.setShowEmptyView(!loadingMore);
        }

    };

    private void showRecords(TransactionRecord result) {
        binding.recordList.onRefreshComplete();
        // A later page is passed on even when empty, so an empty follow-on page does not blank out
        // the records already listed.
        if (result.list.size() > 0 || loadingMore) {
            binding.setShowEmptyView(false);
            adapter.setRecordInfos(result.list, loadingMore);
            // The literal 10 matches pageSize; a page shorter than that is treated as the last.
            // Switching to PULL_FROM_START then disables pull-up, and pull-down does nothing here.
            // Example: a page of 7 records ends paging.
            if (result.list.size() < 10) {
                binding.recordList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        } else {
            binding.setShowEmptyView(true);
        }
    }

}
