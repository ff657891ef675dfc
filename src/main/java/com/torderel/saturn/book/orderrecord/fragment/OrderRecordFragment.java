/*
 * Shows today's transaction records, from the start of the day to the current minute, in a
 * pull-to-refresh list fetched 10 per page. After the view is built, it asks for the user's
 * merchant number and user id, then loads page 1. Pulling down reloads page 1 and pulling up loads
 * the next page. Every request reports to mRecordBaseBookUiAction, which passes results to the
 * adapter or shows the no-data state. The fields mPage, isMore and notShow are shared between the
 * listeners and that callback: a failed load-more steps the page back, and pull-triggered loads
 * show no progress dialog.
 */
package com.torderel.saturn.book.orderrecord.fragment;

import android.app.ProgressDialog;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.torderel.books.R;
import com.torderel.books.databinding.FragmentOrderRecordBinding;
import com.torderel.core.exceptions.HttpException;
import com.torderel.core.widget.AlertUtil;
import com.torderel.core.widget.library.PullToRefreshBase;
import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.book.accountmain.fragment.BaseFragment;
import com.torderel.saturn.book.io.model.TransactionRecord;
import com.torderel.saturn.book.orderrecord.adapter.OrderRecordAdapter;
import com.torderel.saturn.book.uiaction.BaseBookUiAction;
import com.torderel.saturn.book.viewmodel.RequestViewModel;
import com.torderel.wallet.kits.core.exception.BaseException;
import com.torderel.wallet.kits.core.modules.UriCallback;
import com.torderel.wallet.kits.core.modules.UriDispatcher;
import com.torderel.wallet.kits.core.modules.UriWraper;
import com.torderel.wallet.kits.util.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderRecordFragment extends BaseFragment {
    private OrderRecordAdapter mListAdapter;
    private FragmentOrderRecordBinding mBinding;
    private RequestViewModel mOrderRecordListViewModel;
    /**
     * This matches the adapter's rule that a batch smaller than 10 is the last page.
     */
    private final Integer mPageSize = 10;
    private Integer mPage;
    /**
     * True while a pull-up load is running. It decides whether results are appended and whether a
     * failure steps mPage back.
     */
    private boolean isMore;
    private String mMchtNo;
    private String mUserId;
    /**
     * True for loads started by a pull gesture, which hides the progress dialog for them.
     */
    private boolean notShow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_record, container, false);
        PullToRefreshListView listView = mBinding.recordList;
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        mListAdapter = new OrderRecordAdapter();
        listView.setAdapter(mListAdapter);

        mOrderRecordListViewModel = new RequestViewModel();
        // Page numbers start at 1.
        mPage = 1;

        // 获取用户信息
        UriDispatcher.dispatcher(UriWraper.from("torderel://getUserInfo", getActivity()), new UriCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // If reading a field fails, the exception is only printed and the request
                    // below is still sent with whatever ids were read.
                    mMchtNo = (String) jsonObject.get("mchtNo");
                    mUserId = (String) jsonObject.get("userId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The first page is requested only after the user info arrives. If that lookup
                // fails, nothing is loaded.
                mOrderRecordListViewModel.getOrderRecordList(getDayBegin(), getCurrentTime(), mMchtNo != null ? mMchtNo : null, mUserId != null ? mUserId : null,
                        null, null, null, null,
                        null, mPage, mPageSize,
                        mRecordBaseBookUiAction);
            }

            @Override
            public void onFailed(BaseException e) {
                // 不处理
            }
        });

        mBinding.recordList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Puts both pull directions back on before reloading from page 1.
                refreshView.setMode(PullToRefreshBase.Mode.BOTH);
                notShow = true;
                isMore = false;
                mPage = 1;
                mOrderRecordListViewModel.getOrderRecordList(getDayBegin(), getCurrentTime(), mMchtNo != null ? mMchtNo : null, mUserId != null ? mUserId : null,
                        null, null, null, null,
                        null, mPage, mPageSize,
                        mRecordBaseBookUiAction);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                notShow = true;
                isMore = true;
                // The page number is raised before the request. Load-more failures lower it again
                // so the same page can be retried.
                mPage = mPage + 1;
                mOrderRecordListViewModel.getOrderRecordList(getDayBegin(), getCurrentTime(), mMchtNo != null ? mMchtNo : null, mUserId != null ? mUserId : null,
                        null, null, null, null,
                        null, mPage, mPageSize,
                        mRecordBaseBookUiAction);
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the flag so the next load after the fragment pauses shows its progress dialog
        // again.
        notShow = false;
    }

    public String getDayBegin() {
        // The start of today is the formatted current date followed by midnight, which is the
        // lower bound of the query.
        return DateUtils.formatDate(System.currentTimeMillis()) + " 00:00";
    }

    private String getCurrentTime() {
        // The current time to the minute is the upper bound, so a reload picks up records made
        // since the last one.
        return DateUtils.formatDateCustom(System.currentTimeMillis() + "", "yyyy-MM-dd HH:mm");
    }

    /**
     * Binding entry for "items". It reaches the adapter through the header wrapper the list view
     * uses and always replaces the rows rather than appending. A missing adapter, a missing
     * response or a null record list are all ignored.
     */
    @BindingAdapter("items")
    public static void setItems(PullToRefreshListView listView, TransactionRecord items) {
        HeaderViewListAdapter ha = (HeaderViewListAdapter) listView.getAdapter();
        OrderRecordAdapter adapter = (OrderRecordAdapter) ha.getWrappedAdapter();
        if (adapter != null && items != null && items.list != null) {
            adapter.replaceData(items);
        }
    }

    BaseBookUiAction<TransactionRecord> mRecordBaseBookUiAction = new BaseBookUiAction<TransactionRecord>() {
        @Override
        public ProgressDialog showProgressDialog(String message) {
            // Returns null instead of showing a dialog for pull-triggered loads.
            return notShow ? null : OrderRecordFragment.this.showProgressDialog(message);
        }

        @Override
        public void dismissProgressDialog() {
            OrderRecordFragment.this.dismissProgressDialog();
        }

        @Override
        public void onSuccess(TransactionRecord response) {
            OrderRecordFragment.this.showOrderRecord(response);
        }

        @Override
        public void toLogin(UriCallback loginCallback) {
            OrderRecordFragment.this.toLogin(loginCallback);
        }

        @Override
        public void toLogin() {
            OrderRecordFragment.this.toLogin();
        }

        @Override
        public void onBusinessFailed(HttpException e) {
            super.onBusinessFailed(e);
            // Undoes the page increment from the pull-up, so the next pull-up asks for the same
            // page again.
            if (isMore) {
                mPage = mPage - 1;
            }
            mBinding.recordList.onRefreshComplete();
            mBinding.setIsNoData(true);
            // 这些错误码需要重新登录，登录成功后重新加载第一页
            if (TextUtils.equals("GOODA-1U001", e.getCode()) || TextUtils.equals("GOODA-1U002", e.getCode()) || TextUtils.equals("GOODA-1U003", e.getCode())) {
                toLogin(new UriCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // After a login, the list is reloaded from page 1 as a fresh,
                        // non-appending load.
                        isMore = false;
                        mPage = 1;
                        mOrderRecordListViewModel.getOrderRecordList(getDayBegin(), getCurrentTime(), mMchtNo != null ? mMchtNo : null, mUserId != null ? mUserId : null,
                                null, null, null, null,
                                null, mPage, mPageSize,
                                mRecordBaseBookUiAction);
                    }

                    @Override
                    public void onFailed(BaseException e) {
                        // If login fails, its error message is shown at the top of the screen.
                        AlertUtil.showTopToast(OrderRecordFragment.this.getActivity(), e.getLocalizedMessage(), null);
                    }
                });
            }
        }

        @Override
        public void onNetWorkException(HttpException e) {
            super.onNetWorkException(e);
            // Undoes the page increment of a failed load-more, as for business failures.
            if (isMore) {
                mPage = mPage - 1;
            }
            mBinding.recordList.onRefreshComplete();
            mBinding.setIsNoData(true);
        }

        @Override
        public void onUnExpectedException(Throwable throwable) {
            super.onUnExpectedException(throwable);
            // The refresh spinner is stopped and the no-data state is shown.
            mBinding.recordList.onRefreshComplete();
            mBinding.setIsNoData(true);
        }
    };

    private void showOrderRecord(TransactionRecord response) {
        mBinding.recordList.onRefreshComplete();
        // An empty first page shows the no-data state. An empty load-more page still reaches
        // bindView, which returns at once, so the rows already shown stay in place.
        if (response.list.size() > 0 || isMore) {
            mBinding.setIsNoData(false);
            mListAdapter.bindView(response.list, isMore);
        } else {
            mBinding.setIsNoData(true);
        }
    }
}
