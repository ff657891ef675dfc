/*
 * Shows today's transaction records for the user's store in a pull-to-refresh list, ten per page.
 * onCreateView first asks the module router for user info to get storeNo, and only then issues the
 * first query. Pull-down reloads page 1, pull-up requests the next page, and every request reports
 * to the one shared listCallback. The fields refreshing, loadingMore and pageIndex are shared
 * between the gesture handlers and that callback: they decide whether a progress dialog shows, how
 * a page reaches the adapter, and how the page number is rolled back on failure. A failure
 * carrying one of three listed codes sends the user to log in, and page 1 is reloaded once that
 * succeeds.
 */
package com.torderel.saturn.book.orderrecord;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torderel.saturn.R;
import com.torderel.databinding.FragmentOrderRecordBinding;
import com.torderel.core.component.BaseFragment;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.widget.ToastUtils;
import com.torderel.core.widget.library.PullToRefreshBase;
import com.torderel.core.widget.library.PullToRefreshBase.Mode;
import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.book.callback.BookRequestCallback;
import com.torderel.saturn.book.repository.BookRepository;
import com.torderel.saturn.book.io.model.TransactionRecord;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;
import com.torderel.wallet.kits.photo.DateFormatUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderRecordFragment extends BaseFragment {

    private FragmentOrderRecordBinding binding;
    private OrderRecordAdapter adapter;
    private BookRepository orderRequest;
    private String storeName;
    private String storeNo;
    /**
     * Set by either pull gesture and cleared only in onPause. While it is true the callback opens
     * no progress dialog, so the first load shows one but loads after any pull do not until the
     * fragment pauses.
     */
    private boolean refreshing;
    /**
     * True only for a pull-up request. onRecordsLoaded passes it on to the adapter, and the
     * failure handlers use it to step pageIndex back.
     */
    private boolean loadingMore;
    /**
     * 1-based number of the last page requested. It is set to 1 in onCreateView, on pull-down and
     * after re-login, and incremented on pull-up.
     */
    private Integer pageIndex;
    /**
     * Sent with every query. onRecordsLoaded compares page length against the literal 10, so the
     * two values must change together.
     */
    private final Integer pageSize = 10;
    /**
     * One instance serves every query in this fragment, including the retry after re-login. Its
     * handlers therefore read the current field values rather than anything tied to a single
     * request.
     */
    BookRequestCallback<TransactionRecord> listCallback = new BookRequestCallback<TransactionRecord>() {
        public void onStart(String originalRequest) {
        }
        public void onProgress(int progress) {

        }

        @Override
        public ProgressDialog showProgressDialog(String message) {
            // No dialog is opened while refreshing is set; the field comment explains when that
            // is.
            return refreshing ? null : OrderRecordFragment.this.showProgressDialog(message);
        }

        @Override
        public void dismissProgressDialog() {
            OrderRecordFragment.this.dismissProgressDialog();
        }

        @Override
        public void onSuccess(TransactionRecord transactionRecord) {
            onRecordsLoaded(transactionRecord);
        }

        @Override
        public void toLoginWithCallback(ModuleCallback callback) {
            OrderRecordFragment.this.toLoginWithCallback(callback);
        }

        @Override
        public void toLogin() {
            OrderRecordFragment.this.toLogin();
        }

        @Override
        public void onBusinessFailed(HttpException exception) {
            super.onBusinessFailed(exception);
            // Ends the list's refresh state first, so the list is not left refreshing whichever
            // branch follows.
            binding.recordList.onRefreshComplete();
            // Sets the loading flag the same way an empty first page does in onRecordsLoaded.
            binding.setLoading(true);
            if (loadingMore) {
                // Undoes the increment from onPullUpToRefresh. For example, a failed request for
                // page 3 puts pageIndex back to 2, so the next pull-up asks for page 3 again.
                pageIndex--;
            }
            //处理判断是否是登录未成功
            if (TextUtils.equals("GOODA-1U001", exception.getCode()) ||
                    TextUtils.equals("GOODA-1U002", exception.getCode()) ||
                    TextUtils.equals("GOODA-1U003", exception.getCode())) {
                // Only these three codes lead to the login flow; any other business failure just
                // ends the refresh.
                toLoginWithCallback(new ModuleCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // After a successful login the list restarts as a fresh page-1 load. It
                        // reuses listCallback, so the same success and failure handling applies.
                        pageIndex = 1;
                        loadingMore = false;
                        orderRequest.queryTransactions(
                                getStartTime(),
                                getCurrentTime(),
                                storeNo != null ? storeNo : null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                pageIndex,
                                pageSize,
                                listCallback);
                    }

                    @Override
                    public void onFailed(WalletException e) {
                        // A failed login only shows the error message; the list is left as it was.
                        ToastUtils.showToast(getActivity(), e.getLocalizedMessage(), null);
                    }
                });
            }
        }

        @Override
        public void onNetWorkException(HttpException exception) {
            super.onNetWorkException(exception);
            // Same rollback and list reset as a business failure, but without the code check.
            // onUnExpectedException below repeats this sequence.
            if (loadingMore) {
                pageIndex--;
            }
            binding.recordList.onRefreshComplete();
            binding.setLoading(true);
        }

        @Override
        public void onUnExpectedException(Throwable throwable) {
            super.onUnExpectedException(throwable);
            if (loadingMore) {
                pageIndex--;
            }
            binding.recordList.onRefreshComplete();
            binding.setLoading(true);
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. The fragment is set as a binding variable
        // so layout expressions can reference it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_record, container, false);
        binding.setFragment(this);
        PullToRefreshListView listView = binding.recordList;
        // BOTH enables pull-down refresh and pull-up paging. onRecordsLoaded narrows this to
        // PULL_FROM_START when a short page shows there is nothing more to load.
        listView.setMode(Mode.BOTH);
        adapter = new OrderRecordAdapter(getActivity());
        listView.setAdapter(adapter);
        orderRequest = new BookRepository();
        pageIndex = 1;
        ModuleRequest userReq = ModuleRequest.createRequest("torderel://getUserInfo", getActivity());
        // The first query waits for user info because storeNo comes from it. If this request
        // fails, nothing is queried and the list stays empty.
        ModuleRouter.dispatch(userReq, new ModuleCallback() {//从UserInfo中获取storeNo
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    storeName = (String) result.get("storeName");
                    storeNo = (String) result.get("storeNo");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                orderRequest.queryTransactions(
                        getStartTime(),
                        getCurrentTime(),
                        storeNo != null ? storeNo : null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        pageIndex,
                        pageSize,
                        listCallback);
            }

            @Override
            public void onFailed(WalletException e) {

            }
        });

        binding.recordList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Restores pull-up in case a short page had switched the list to PULL_FROM_START.
                refreshView.setMode(Mode.BOTH);

                refreshing = true;
                loadingMore = false;
                pageIndex = 1;

                orderRequest.queryTransactions(
                        getStartTime(),
                        getCurrentTime(),
                        storeNo != null ? storeNo : null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        pageIndex,
                        pageSize,
                        listCallback);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshing = true;
                loadingMore = true;
                // Incremented before the request is sent; a failed request decrements it again in
                // listCallback.
                pageIndex++;

                orderRequest.queryTransactions(
                        getStartTime(),
                        getCurrentTime(),
                        storeNo != null ? storeNo : null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        pageIndex,
                        pageSize,
                        listCallback);
            }
        });

        setHasOptionsMenu(true);

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
    }

    public String getStoreName() {
        return storeName;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the dialog suppression. A later load not started by a pull gesture, such as the
        // re-login reload, then shows the progress dialog again.
        refreshing = false;
    }

    public String getStartTime() {
        // Start of today: the date from formatDate with 00:00 appended. Together with
        // getCurrentTime, each query covers midnight up to the current minute.
        return DateFormatUtils.formatDate(System.currentTimeMillis()) + " 00:00";
    }

    private String getCurrentTime() {
        // formatMillis takes the milliseconds as a string, hence the + "" concatenation.
        return DateFormatUtils.formatMillis(System.currentTimeMillis() + "", "yyyy-MM-dd HH:mm");
    }

    private void onRecordsLoaded(TransactionRecord record) {
        binding.recordList.onRefreshComplete();

        // An empty first page leaves the adapter untouched and sets the loading flag, as the
        // failure handlers do. An empty pull-up page takes the else branch instead.
        if (record.list.size() <= 0 && !loadingMore) {
            binding.setLoading(true);
        } else {
            binding.setLoading(false);
            adapter.setRecordInfos(record.list, loadingMore);
            // A page shorter than ten records means there is no further page, so pull-up is
            // switched off. For example, 7 records, or 0 on a pull-up, leave only pull-down, and
            // pull-down turns BOTH back on.
            if (record.list.size() < 10) {
                binding.recordList.setMode(Mode.PULL_FROM_START);
            }
        }

    }


}
