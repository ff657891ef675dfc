/*
 * Loads the store-name list page by page through BookRepository and feeds each page to the adapter
 * of StoreListActivity. loadStores records whether to clear the list and whether to prepend an
 * all-stores entry, picks the page and sends the query. The shared storeListCallback reads those
 * same fields when the response arrives, so they reflect the latest request. Each callback path
 * first checks that the activity is still alive, and that check also ends its pull-to-refresh
 * animation.
 */
package com.torderel.saturn.book.orderrecord.viewmodel;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.torderel.core.exceptions.HttpException;
import com.torderel.core.widget.library.PullToRefreshBase;
import com.torderel.saturn.book.callback.BookRequestCallback;
import com.torderel.saturn.book.repository.BookRepository;
import com.torderel.saturn.book.io.model.StoreNameListResponse;
import com.torderel.saturn.book.orderrecord.StoreListActivity;
import com.torderel.saturn.book.orderrecord.StoreNameAdapter;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;

import org.json.JSONObject;

public class StoreListPresenter {

    /**
     * Assigned from outside. It must be set before the first successful response, because that
     * response calls setStoreNames on it.
     */
    public StoreNameAdapter adapter;
    public PullToRefreshBase.OnRefreshListener2 refreshListener;
    private StoreListActivity view;
    private int pageNo = 1;
    private boolean clearBeforeLoad;
    private boolean includeAllStores;
    private final BookRepository repository;

    public StoreListPresenter(StoreListActivity view) {
     this.view=view;
        repository=new BookRepository();
    }

    /**
     * Requests 20 names per page with fixed first arguments "" and "1". clearBefore true restarts
     * from page 1, and false fetches the next page.
     */
    public void loadStores(boolean clearBefore, boolean includeAllStores) {
        this.clearBeforeLoad = clearBefore;
        this.includeAllStores = includeAllStores;

        pageNo = resolvePage(clearBefore);
        repository.queryStoreNames("", "1", pageNo, 20, storeListCallback);
    }

    /**
     * Returns false when the activity is gone or finishing. Otherwise it also calls
     * completeRefresh, so every callback that passes this check stops the refresh indicator.
     */
    private boolean isViewActive() {
        if (view == null || view.isFinishing()) {
            return false;
        } else {
            view.completeRefresh();
            return true;
        }
    }

    /**
     * Updates pageNo as well as returning it. After pages 1 and 2 have loaded, a load-more call
     * moves to 3, while a refresh resets to 1.
     */
    private int resolvePage(boolean clearBefore) {
        if (clearBefore) {
            pageNo = 1;
        } else {
            pageNo = ++pageNo;
        }
        return pageNo;
    }

    BookRequestCallback<StoreNameListResponse> storeListCallback = new BookRequestCallback<StoreNameListResponse>() {
        @Override
        public ProgressDialog showProgressDialog(String message) {
            // While the activity is paused no dialog is shown, and null is returned instead.
            return view.isPaused() ? null : view.showProgressDialog(message);
        }

        @Override
        public void dismissProgressDialog() {
            view.dismissProgressDialog();
        }

        @Override
        public void onSuccess(StoreNameListResponse response) {
            if (isViewActive()) {
                if ((response.list.size() ==1 )) return;
                // More than 15 names enables pulling from the end to load another page; a full
                // page of 20 does this. 15 or fewer disables pulling.
                if (response.list.size() > 15) {
                    view.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END);
                } else {
                    view.setRefreshMode(PullToRefreshBase.Mode.DISABLED);
                }
                // The all-stores entry carries only a name, with no store number. It is inserted
                // at position 0 of this response before the response reaches the adapter.
                if (includeAllStores) {
                    StoreNameListResponse.ListInfo allStore = new StoreNameListResponse.ListInfo();
                    allStore.storeName = "全部门店";
                    response.list.add(0, allStore);
                }
                adapter.setStoreNames(response.list, clearBeforeLoad);
            }
        }

        @Override
        public void onBusinessFailed(HttpException e) {
            super.onBusinessFailed(e);
            if (isViewActive()) {
                view.setRefreshMode(PullToRefreshBase.Mode.DISABLED);
                view.applyEmptyView();
                // For these codes, the login screen is opened. If login succeeds, the list
                // reloads from page 1 with the same includeAllStores choice.
                if (TextUtils.equals("GOODA-1U001", e.getCode()) || TextUtils.equals("GOODA-1U002", e.getCode()) ||
                        TextUtils.equals("GOODA-1U003", e.getCode())) {
                    view.toLogin(new ModuleCallback() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            loadStores(true, includeAllStores);
                        }

                        @Override
                        public void onFailed(WalletException e) {
                            // A failed login only shows the error message with its code in
                            // parentheses, and the list stays empty.
                            view.displayToast(e.getLocalizedMessage() + "(" + e.getCode() + ")");
                        }
                    });
                }
            }
        }

        @Override
        public void onNetWorkException(HttpException e) {
            // Network failures and unexpected failures both empty the list and disable pulling,
            // without offering the login route.
            super.onNetWorkException(e);
            if (isViewActive()) {
                view.applyEmptyView();
                view.setRefreshMode(PullToRefreshBase.Mode.DISABLED);
            }
        }

        @Override
        public void onUnExpectedException(Throwable e) {
            super.onUnExpectedException(e);
            if (isViewActive()) {
                view.applyEmptyView();
                view.setRefreshMode(PullToRefreshBase.Mode.DISABLED);
            }
        }
    };
}
