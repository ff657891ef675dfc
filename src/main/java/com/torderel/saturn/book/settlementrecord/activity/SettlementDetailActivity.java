/*
 * Shows a paged, pull-to-refresh list of settlement detail rows for one settlement day, taking the
 * day, ibox and account from the launching intent's extras, which SettlementQueryItem.openDetail
 * sets. onCreate binds the layout, attaches a SettlementAdapter and requests page 1. Pull-down
 * resets to page 1 and pull-up advances one page, and both go through loadPage into BookRepository
 * with detailCallback. The callback turns results into SettlementDetailItem rows, and on failure
 * it rolls the page back. pageNo, isRefreshing and isLoadMore are shared between the listener and
 * the callback, so they must be set before loadPage is called.
 */
package com.torderel.saturn.book.settlementrecord.activity;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.torderel.saturn.R;
import com.torderel.databinding.ActivitySettlementBinding;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.widget.ToastUtils;
import com.torderel.core.widget.library.PullToRefreshBase;
import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.book.BaseBookActivity;
import com.torderel.saturn.book.callback.BookRequestCallback;
import com.torderel.saturn.book.repository.BookRepository;
import com.torderel.saturn.book.io.model.SettlementDetailResponse;
import com.torderel.saturn.book.settlementrecord.adapter.SettlementAdapter;
import com.torderel.saturn.book.settlementrecord.item.SettlementDetailItem;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SettlementDetailActivity extends BaseBookActivity {

    private ActivitySettlementBinding settlementBinding;
    private SettlementAdapter settlementAdapter;
    private BookRepository detailService;
    /**
     * One-based number of the page most recently requested; it starts at 1 for the first load.
     */
    private int pageNo = 1;
    private String settlementDay;
    private String settlementAccount;
    private String settlementIbox;

    /**
     * True while a load was started by a pull gesture; it decides whether the progress dialog is
     * shown.
     */
    private boolean isRefreshing;
    /**
     * True when the current load appends a following page rather than reloading page 1.
     */
    private boolean isLoadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settlementBinding = DataBindingUtil.setContentView(this, R.layout.activity_settlement);
        detailService = new BookRepository();
        final PullToRefreshListView back = settlementBinding.listView;
        // BOTH enables pull-down and pull-up; a short page can later narrow this to
        // PULL_FROM_START.
        back.setMode(PullToRefreshBase.Mode.BOTH);

        settlementAdapter = new SettlementAdapter();
        back.setAdapter(settlementAdapter);

        // isRefreshing is still false here, so the first load shows the progress dialog.
        loadPage(pageNo);
        settlementBinding.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Restores pull-up, which a short earlier page may have disabled.
                refreshView.setMode(PullToRefreshBase.Mode.BOTH);
                isRefreshing = true;
                isLoadMore = false;
                pageNo = 1;
                loadPage(pageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isRefreshing = true;
                isLoadMore = true;
                // The page is advanced before the request; if the request fails, onPageFailed
                // takes it back.
                ++pageNo;
                loadPage(pageNo);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag means that a load started after the pause without a new pull, such as
        // the reload after login, shows the progress dialog again.
        isRefreshing = false;
    }

    /**
     * The parameter shadows the field. The extras are reread on every call, and the page size of
     * 10 must match the short-page check in onSuccess.
     */
    private void loadPage(int pageNo) {
        settlementDay = getIntent().getStringExtra("settlementDay");
        settlementIbox = getIntent().getStringExtra("settleIbox42");
        settlementAccount = getIntent().getStringExtra("settleAcct");
        // The same settlementDay is passed as both of the first two arguments, so exactly one day
        // is queried.
        detailService.querySettlementDetails(settlementDay, settlementDay, settlementIbox, settlementAccount, pageNo,
                10, detailCallback);
    }

    /**
     * Instance-field initializer, so the callback exists before onCreate calls loadPage for the
     * first time.
     */
    BookRequestCallback<SettlementDetailResponse> detailCallback =
            new BookRequestCallback<SettlementDetailResponse>() {
                public void onMessage(String message) {
                }
                public void onProgress(int progress) {
                }

                @Override
                public ProgressDialog showProgressDialog(String message) {
                    // Returns null while a pull is in progress, so only the list's own pull
                    // indicator shows; otherwise it delegates to the activity.
                    return isRefreshing ? null : SettlementDetailActivity.this.showProgressDialog(message);
                }

                @Override
                public void dismissProgressDialog() {
                    SettlementDetailActivity.this.dismissProgressDialog();
                }

                @Override
                public void onSuccess(SettlementDetailResponse response) {
                    // Ends the pull indicator before the result is applied, whatever the result
                    // holds.
                    settlementBinding.listView.onRefreshComplete();

                    // An empty result on a page-1 load sets the loading flag on the binding. An
                    // empty load-more page goes to the else branch instead, adds no rows, and
                    // disables pull-up because 0 is less than 10.
                    if (response.list.size() <= 0 && !isLoadMore) {
                        settlementBinding.setLoading(true);
                    } else {
                        List<SettlementDetailItem> items = new ArrayList<>();
                        for (SettlementDetailResponse.SettlementDetailInfo info : response.list) {
                            items.add(new SettlementDetailItem(info, settlementDay));
                        }
                        settlementBinding.setLoading(false);
                        // Passes isLoadMore so the adapter can tell a following page from a fresh
                        // page 1.
                        settlementAdapter.updateItems(items, isLoadMore);
                        // Fewer than 10 rows means no further page exists; for example, 4 rows on
                        // page 3 leave only pull-down enabled.
                        if (response.list.size() < 10) {
                            settlementBinding.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    }
                }

                @Override
                public void toLoginWithCallback(ModuleCallback callback) {
                    SettlementDetailActivity.this.toLogin(callback);
                }

                @Override
                public void toLogin() {
                    SettlementDetailActivity.this.toLogin();
                }

                @Override
                public void onBusinessFailed(HttpException e) {
                    super.onBusinessFailed(e);
                    onPageFailed();
                    // Keeps existing rows visible after a failed load-more and sets the loading
                    // flag only when a page-1 load failed.
                    settlementBinding.setLoading(!isLoadMore);
                    // These three error codes trigger a login; after a successful login the list
                    // reloads from page 1, and a failed login shows the error as a toast.
                    if (TextUtils.equals(
                            "GOODA-1U001", e.getCode()) || TextUtils.equals("GOODA-1U002",
                            e.getCode()) || TextUtils.equals("GOODA-1U003", e.getCode())) {
                        toLoginWithCallback(new ModuleCallback() {
                            @Override
                            public void onSuccess(JSONObject object) {
                                isLoadMore = false;
                                pageNo = 1;
                                loadPage(pageNo);
                            }

                            @Override
                            public void onFailed(WalletException e) {
                                ToastUtils.showToast(SettlementDetailActivity.this, e.getLocalizedMessage(), null);
                            }
                        });
                    }
                }

                @Override
                public void onNetWorkException(HttpException e) {
                    super.onNetWorkException(e);
                    onPageFailed();
                    settlementBinding.setLoading(!isLoadMore);
                }

                @Override
                public void onUnExpectedException(Throwable e) {
                    super.onUnExpectedException(e);
                    onPageFailed();
                    settlementBinding.setLoading(!isLoadMore);
                }
            };

    /**
     * Undoes the page advance of a failed pull-up, for example page 3 fails and pageNo goes back
     * to 2, so the next pull-up asks for 3 again.
     */
    private void onPageFailed() {
        settlementBinding.listView.onRefreshComplete();
        if (isLoadMore && pageNo > 1) {
            --pageNo;
        }
    }

    /**
     * Expects the list's adapter to be a HeaderViewListAdapter wrapping a SettlementAdapter,
     * otherwise a ClassCastException is thrown. Rows built here get a null settlement day, and a
     * null response or null list leaves the adapter unchanged.
     */
    public static void updateAdapter(PullToRefreshListView pullToRefreshListView, SettlementDetailResponse response) {
        HeaderViewListAdapter headerListAdapter = (HeaderViewListAdapter) pullToRefreshListView.getAdapter();
        SettlementAdapter oldAdapter = (SettlementAdapter) headerListAdapter.getWrappedAdapter();
        if (oldAdapter != null && response != null) {
            if (response.list != null) {
                List<SettlementDetailItem> items = new ArrayList<>();
                for (SettlementDetailResponse.SettlementDetailInfo info : response.list) {
                    items.add(new SettlementDetailItem(info, null));
                }
                oldAdapter.setItems(items);
            }
        }
    }
}
