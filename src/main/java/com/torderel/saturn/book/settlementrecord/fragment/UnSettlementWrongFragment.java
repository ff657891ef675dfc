/*
 * Shows the abnormal settlement orders for the settlement day passed in the fragment arguments,
 * loaded from the repository ten at a time into a load-more RecyclerView inside a swipe-refresh
 * layout. The first page is requested in onActivityCreated, and only if arguments exist. A swipe
 * goes through WrongRefreshListener to reload, which clears the rows and restarts at page 1, while
 * scrolling to the end calls loadMore to request the next page. Each page's rows are added to
 * records, the whole list is handed to the adapter, and failure handlers roll back the page number
 * of a failed load-more. The adapter's loading-more flag marks the end of data: a short or empty
 * page sets it, and loadMore then stops requesting.
 */
package com.torderel.saturn.book.settlementrecord.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torderel.saturn.R;
import com.torderel.databinding.FragmentUnsettlementWrongBinding;
import com.torderel.core.component.BaseFragment;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.widget.ToastUtils;
import com.torderel.saturn.book.callback.BookRequestCallback;
import com.torderel.saturn.book.repository.BookRepository;
import com.torderel.saturn.book.io.model.SettlementWrongResponse;
import com.torderel.saturn.book.settlementrecord.adapter.UnSettlementWrongAdapter;
import com.torderel.saturn.book.settlementrecord.item.WrongOrderItem;
import com.torderel.saturn.book.view.LoadMoreRecyclerView;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 异常订单 Fragment
 */
public class UnSettlementWrongFragment extends BaseFragment {

    private FragmentUnsettlementWrongBinding binding;
    private UnSettlementWrongAdapter adapter;
    private int pageIndex = 1;
    /**
     * Holds every row loaded since the last reload and is passed whole to adapter.updateItems; it
     * is null until initViews runs.
     */
    private List<WrongOrderItem> records;
    private boolean loadingMore;
    private BookRepository repository;
    /**
     * Read from the arguments and passed as the second argument of querySettlementDifferences; the
     * other filters are sent as null.
     */
    private String settlementDay;
    /**
     * A field initializer runs before onCreateView, so initViews can register this listener.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = WrongRefreshListener.of(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_unsettlement_wrong, container, false);
        // The loading flag stays true until the first non-empty page arrives.
        binding.setLoading(true);
        repository = new BookRepository();
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments no request is made, and the list stays in its initial loading state.
        if(getArguments()!=null) {
            settlementDay = getArguments().getString("settlementDay");
            loadPage(pageIndex);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    private void initViews() {
        // The adapter starts on its own empty list rather than records; rows reach it later
        // through updateItems.
        List<WrongOrderItem> orderItems = new ArrayList<>();
        adapter = new UnSettlementWrongAdapter(orderItems);
        binding.refreshLayout.setLoadMoreRecyclerView(binding.recordList);
        binding.refreshLayout.setColorSchemeResources(R.color.phone_check_button_color);
        binding.refreshLayout.setOnRefreshListener(this.refreshListener);
        binding.recordList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recordList.addOnScrollListener(new LoadMoreRecyclerView.ScrollListener());
        binding.recordList.setAdapter(adapter);
        records = new ArrayList<>();
        pageIndex = 1;
        binding.recordList.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        // Tapping the clear icon hides the empty view through WrongEmptyHintClickListener.
        binding.clearIcon.setOnClickListener(WrongEmptyHintClickListener.of(this));
    }

    void hideEmptyHint(View v) {
        binding.emptyView.setVisibility(View.GONE);
    }

    /**
     * Clearing records first makes the page-1 result replace the old rows instead of adding to
     * them. The swipe spinner is hidden at once rather than when the response arrives.
     */
    void reload() {
        records.clear();
        loadingMore = false;
        pageIndex = 1;
        stopRefreshing();
        loadPage(pageIndex);
    }

    /**
     * For example, with pageIndex 2 and the adapter not yet at the end, this requests page 3. When
     * the adapter already marks the end, no request is made and the load-more indicator is
     * switched off. loadingMore is set in both branches.
     */
    private void loadMore() {
        loadingMore = true;
        if (!adapter.isLoadingMore()) {
            binding.recordList.setLoadingMore(true);
            loadPage(++pageIndex);
        } else {
            binding.recordList.setLoadingMore(false);
            adapter.setLoadingMore(true);
        }
    }

    public void stopRefreshing() {
        binding.refreshLayout.setRefreshing(false);
    }

    private void loadPage(int pageIndex) {
        repository.querySettlementDifferences(null, settlementDay, null, null, null, pageIndex, 10, queryCallback);
    }

    /**
     * Undoes the pre-increment from loadMore, never going below 1: a failed request for page 3
     * returns pageIndex to 2, so the next loadMore asks for page 3 again.
     */
    private void rollbackPage() {
        if (loadingMore && pageIndex > 1) {
            pageIndex--;
        }
    }

    BookRequestCallback<SettlementWrongResponse.Result> queryCallback = new BookRequestCallback<SettlementWrongResponse.Result>() {
        public void showMessage(String message) {

        }

        @Override
        public void onSuccess(SettlementWrongResponse.Result result) {
            // A null or empty page marks the adapter as at the end and hides the indicator;
            // records and the loading flag stay unchanged, so an empty first page leaves the
            // loading flag true.
            if (result.list == null || result.list.size() <= 0) {
                adapter.setLoadingMore(true);
                binding.recordList.setLoadingMore(false);
            } else {
                for (SettlementWrongResponse.SettlementWrongInfo info : result.list) {
                    // Set for each row, so the binding is left holding the last row of the page.
                    binding.setWrongInfo(info);
                    WrongOrderItem item = new WrongOrderItem(info);
                    records.add(item);
                }
                binding.setLoading(false);
                // The adapter receives the whole accumulated list, together with whether this
                // response was a load-more.
                adapter.updateItems(records, loadingMore);
                // A page shorter than the request size of 10 marks the end: 4 rows set the flag to
                // true, and 10 rows keep loading possible.
                adapter.setLoadingMore(result.list.size() < 10);
                binding.recordList.setLoadingMore(false);
            }
        }
        public void showMessageRes(int messageRes) {

        }

        @Override
        public void toLoginWithCallback(ModuleCallback callback) {
            UnSettlementWrongFragment.this.toLoginWithCallback(callback);
        }

        @Override
        public void toLogin() {
            UnSettlementWrongFragment.this.toLogin();
        }

        @Override
        public void onBusinessFailed(HttpException e) {
            super.onBusinessFailed(e);
            rollbackPage();
            // A failed first page sets the loading flag to true, and a failed load-more sets it to
            // false, which keeps the rows already shown.
            binding.setLoading(!loadingMore);
            binding.recordList.setLoadingMore(false);
            // Only this code leads to login. After login, the list is reloaded from page 1.
            if (TextUtils.equals("GOODA-1U001", e.getCode())) {
                toLoginWithCallback(new ModuleCallback() {
                    @Override
                    public void onSuccess(JSONObject resultObj) {
                        reload();
                    }

                    @Override
                    public void onFailed(WalletException ex) {
                        // If login fails, the exception message is shown as a toast, and nothing
                        // is reloaded.
                        ToastUtils.showToast(getActivity(), ex.getLocalizedMessage(), null);
                    }
                });
            }
        }

        @Override
        public void onNetWorkException(HttpException e) {
            super.onNetWorkException(e);
            rollbackPage();
            binding.setLoading(!loadingMore);
            binding.recordList.setLoadingMore(false);
        }

        @Override
        public void onUnExpectedException(Throwable t) {
            super.onUnExpectedException(t);
            rollbackPage();
            binding.setLoading(!loadingMore);
            binding.recordList.setLoadingMore(false);
        }
    };

}
