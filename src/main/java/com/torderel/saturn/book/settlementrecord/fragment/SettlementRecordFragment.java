/*
 * Shows a paged list of settlement records dated from one month ago up to today in a
 * pull-to-refresh list, ten rows per request. Pulling down resets to page 1 and pulling up
 * advances to the next page. Both paths go through loadPage to the repository, and the shared
 * queryCallback fills the adapter. The fields pageIndex and loadingMore are set by the refresh
 * listener and read by the callback when the response arrives, and each failure handler uses them
 * to undo a page advance. On first use, a guide overlay highlights the toolbar's action menu, and
 * a preference flag records that it was shown.
 */
package com.torderel.saturn.book.settlementrecord.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.torderel.saturn.R;
import com.torderel.databinding.FragmentSettlementRecordBinding;
import com.torderel.core.component.BaseFragment;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.widget.PrefsUtil;
import com.torderel.core.widget.ToastUtils;
import com.torderel.core.widget.guideview.GuideView;
import com.torderel.core.widget.guideview.GuideViewBuilder;
import com.torderel.core.widget.library.PullToRefreshBase;
import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.book.callback.BookRequestCallback;
import com.torderel.saturn.book.repository.BookRepository;
import com.torderel.saturn.book.io.model.SettlementQueryResponse;
import com.torderel.saturn.book.settlementrecord.CheckSheetGuide;
import com.torderel.saturn.book.settlementrecord.activity.CheckSheetSendActivity;
import com.torderel.saturn.book.settlementrecord.adapter.SettlementRecordAdapter;
import com.torderel.saturn.book.settlementrecord.item.SettlementQueryItem;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.photo.DateFormatUtils;
import com.torderel.wallet.kits.widget.Titlebar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class SettlementRecordFragment extends BaseFragment {

    private FragmentSettlementRecordBinding binding;
    private SettlementRecordAdapter adapter;
    /**
     * One-based number of the most recently requested page; pull-up increments it before the
     * request and each failure handler decrements it again when loadingMore is set.
     */
    private int pageIndex;
    /**
     * True while the pending request should append to the list (pull-up), false when it replaces
     * the list from page 1 (pull-down or re-login); onSuccess and the failure handlers branch on
     * it.
     */
    private boolean loadingMore;
    /**
     * Mirrors the "first_check_sheet" preference, so the toolbar search in onCreateOptionsMenu
     * stops once the guide has been shown.
     */
    private boolean checkSheetGuideShown;
    private SharedPreferences preferences;

    private BookRepository repository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settlement_record, container, false);
        this.repository = new BookRepository();
        setHasOptionsMenu(true);
        pageIndex = 1;
        PullToRefreshListView mRecordList = binding.recordList;
        // BOTH enables pull-down and pull-up; onSuccess narrows this to PULL_FROM_START when a
        // short page marks the end, and a pull-down or re-login restores BOTH.
        mRecordList.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new SettlementRecordAdapter();
        mRecordList.setAdapter(adapter);

        binding.recordList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Restoring BOTH re-enables pull-up in case a previous short page had switched it
                // off.
                refreshView.setMode(PullToRefreshBase.Mode.BOTH);
                loadingMore = false;
                pageIndex = 1;
                loadPage(pageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadingMore = true;
                // The page number advances before the request and is rolled back if the request
                // fails.
                pageIndex++;
                loadPage(pageIndex);
            }
        });
        preferences = PrefsUtil.getPreferences(getActivity());
        // The default of false means a fresh install has not seen the guide yet.
        checkSheetGuideShown = preferences.getBoolean("first_check_sheet", false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Puts the list into its refreshing state once the activity exists; onCreateView itself
        // makes no request.
        binding.recordList.setRefreshing(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps items that are already in the menu from being duplicated when
        // menu_mail is inflated.
        menu.clear();
        inflater.inflate(R.menu.menu_mail, menu);
        // On first use, point the guide at the toolbar's action menu
        if (!checkSheetGuideShown) {
            // The cast assumes the Titlebar's first child is a Toolbar, whose direct children are
            // searched for the ActionMenuView that holds the inflated items.
            Titlebar toolbar = (Titlebar) getActivity().findViewById(R.id.toolbar);
            int childCount = ((Toolbar) toolbar.getChildAt(0)).getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (((Toolbar) toolbar.getChildAt(0)).getChildAt(i) instanceof ActionMenuView) {
                    showCheckSheetGuide(((Toolbar) toolbar.getChildAt(0)).getChildAt(i));
                    // The guide is shown for each ActionMenuView child found in this pass; apply
                    // writes the flag asynchronously, and the field is set at once so later menu
                    // creations skip the search.
                    preferences.edit().putBoolean("first_check_sheet", true).apply();
                    checkSheetGuideShown = true;
                }
            }
        }
    }

    /**
     * Builds an overlay that highlights the given view inside R.id.ll_content, takes its content
     * from CheckSheetGuide, blocks outside touches, and shows it on the host activity.
     */
    private void showCheckSheetGuide(View view) {
        GuideViewBuilder guideViewBuilder = new GuideViewBuilder();
        guideViewBuilder
                .setTargetView(view)
                .setParentViewId(R.id.ll_content)
                .setHighlightPadding(3)
                .setAlpha(179)
                .setHighlightStyle(1)
                .setOutsideTouchable(false);
        // Both callbacks do nothing; the caller has already written the shown flag, so nothing
        // waits for dismissal.
        guideViewBuilder.setGuideDismissListener(new GuideViewBuilder.GuideDismissListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismissed() {

            }
        });
        guideViewBuilder.setViewProvider(new CheckSheetGuide());
        GuideView guide = guideViewBuilder.build();
        guide.show(getActivity());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is not checked, so any selected item opens CheckSheetSendActivity; the
        // superclass result is returned.
        startActivity(new Intent(getActivity(), CheckSheetSendActivity.class));
        return super.onOptionsItemSelected(item);
    }

    /**
     * Subtracts n months from the current local time and formats the result with pat in the
     * default locale; Calendar.add clamps a day that the earlier month lacks to that month's last
     * day.
     */
    public static String getDateMonthsAgo(int n, String pat) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -n);
        return new SimpleDateFormat(pat).format(calendar.getTime());
    }

    /**
     * The parameter shadows the field; the date window runs from one month back to today, both as
     * yyyy-MM-dd, with a page size of 10 that onSuccess relies on to detect the last page.
     */
    private void loadPage(int pageIndex) {
        String dateFrom = getDateMonthsAgo(1, "yyyy-MM-dd");
        String dateTo = DateFormatUtils.formatMillis(System.currentTimeMillis() + "", "yyyy-MM-dd");
        repository.querySettlements(dateFrom, dateTo, pageIndex, 10, queryCallback);
    }

    /**
     * Every loadPage call shares this callback, so it reads loadingMore and pageIndex as they are
     * when the response arrives, not as they were when the request was sent.
     */
    BookRequestCallback<SettlementQueryResponse.Result> queryCallback = new BookRequestCallback<SettlementQueryResponse.Result>() {
        @Override
        public void dismissProgressDialog() {
            SettlementRecordFragment.this.dismissProgressDialog();
        }
        public void showMessage(String message) {

        }

        @Override
        public void onSuccess(SettlementQueryResponse.Result result) {
            // Completing the refresh first resets the pull header or footer on both branches
            // below.
            binding.recordList.onRefreshComplete();
            List<SettlementQueryItem> items = new ArrayList<>();
            // An empty first page only sets the binding's loading flag and leaves the adapter
            // untouched; an empty appended page falls into the else branch, which appends nothing
            // and disables pull-up because 0 < 10.
            if (result.list.size() <= 0 && !loadingMore) {
                binding.setLoading(true);
            } else {
                for (SettlementQueryResponse.SettlementQueryInfo info : result.list) {
                    items.add(new SettlementQueryItem(info));
                }
                binding.setLoading(false);
                adapter.updateItems(items,loadingMore);
                // A page shorter than the request size of 10 is treated as the last one: for
                // example, 7 rows switch to pull-down only. A full page of 10 keeps pull-up
                // enabled even if no further rows exist.
                if (result.list.size() < 10) {
                    binding.recordList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }
        }
        public void showMessageRes(int messageRes) {

        }

        @Override
        public void toLoginWithCallback(ModuleCallback callback) {
            SettlementRecordFragment.this.toLoginWithCallback(callback);
        }

        @Override
        public void toLogin() {
            SettlementRecordFragment.this.toLogin();
        }

        @Override
        public void onBusinessFailed(HttpException e) {
            super.onBusinessFailed(e);
            binding.recordList.onRefreshComplete();
            // A failed first-page load sets the loading flag to true, and a failed append sets it
            // to false, which keeps the rows already shown.
            binding.setLoading(!loadingMore);
            // Undoes the increment from onPullUpToRefresh, so the next pull-up asks for the same
            // page again.
            if (loadingMore) pageIndex--;
            // Any of these three codes sends the user to login; after a successful login the list
            // restarts from page 1 with both pull directions enabled.
            if (TextUtils.equals("GOODA-1U001", e.getCode()) || TextUtils.equals("GOODA-1U002", e.getCode())
                    || TextUtils.equals("GOODA-1U003", e.getCode())) {
                toLoginWithCallback(new ModuleCallback() {
                    @Override
                    public void onSuccess(JSONObject resultObj) {
                        binding.recordList.setMode(PullToRefreshBase.Mode.BOTH);
                        loadingMore = false;
                        pageIndex = 1;
                        loadPage(pageIndex);
                    }

                    @Override
                    public void onFailed(WalletException ex) {
                        // If login fails, the exception message is shown as a toast and the list
                        // stays as it is.
                        ToastUtils.showToast(getActivity(), ex.getLocalizedMessage(), null);
                    }
                });
            }
        }


        @Override
        public void onNetWorkException(HttpException e) {
            super.onNetWorkException(e);
            binding.recordList.onRefreshComplete();
            binding.setLoading(!loadingMore);
            if (loadingMore) pageIndex--;
        }

        @Override
        public void onUnExpectedException(Throwable t) {
            super.onUnExpectedException(t);
            binding.recordList.onRefreshComplete();
            binding.setLoading(!loadingMore);
            if (loadingMore) pageIndex--;
        }
    };

    /**
     * Reaches the SettlementRecordAdapter through the HeaderViewListAdapter that a ListView wraps
     * around its adapter when headers or footers exist, and replaces all of its items with rows
     * built from the response. It returns without change when the adapter, the response or its
     * list is null.
     */
    public static void fillAdapter(PullToRefreshListView recordList, SettlementQueryResponse response) {
        SettlementRecordAdapter adapter = (SettlementRecordAdapter) ((HeaderViewListAdapter) recordList.getAdapter()).getWrappedAdapter();
        if (adapter == null || response == null || response.result.list == null) {
            return;
        }
        List<SettlementQueryItem> items = new ArrayList<>();
        for (SettlementQueryResponse.SettlementQueryInfo info : response.result.list) {
            items.add(new SettlementQueryItem(info));
        }
        adapter.setItems(items);
    }
}
