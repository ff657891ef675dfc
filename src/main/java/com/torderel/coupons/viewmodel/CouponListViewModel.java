/*
 * Pages through the coupon list ten items at a time and loads the user role. loadCoupons either
 * resets to page 1 (refresh) or advances pageNo. listCallback passes each page to the activity
 * with the refreshing flag, so the activity can replace or append. On any failure, a load-more
 * rolls pageNo back so that the same page is asked for again. Every outcome on a live activity
 * ends its refresh indicator through isActivityAlive. loadUserRole stores the role in BrandHolder
 * and exposes the admin flag through loading.
 */
package com.torderel.coupons.viewmodel;

import android.databinding.ObservableField;

import com.torderel.core.component.BaseActivity;
import com.torderel.core.exceptions.HttpException;
import com.torderel.coupons.BrandHolder;
import com.torderel.coupons.CouponsActivity;
import com.torderel.coupons.io.CouponsDataSource;
import com.torderel.coupons.io.CouponsUiAction;
import com.torderel.coupons.model.CouponsListResponse;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponListViewModel {
    /**
     * The last requested page, starting at 1; it is shared by loadCoupons, nextPage and the
     * rollbacks on failure.
     */
    private int pageNo = 1;
    public final ObservableField<Boolean> hasMore = new ObservableField<>(false);
    public final ObservableField<Boolean> loading = new ObservableField<>();
    private CouponsActivity activity;
    /**
     * The mode of the latest request; callbacks read it when they run, so a late result from an
     * earlier call sees the newer mode.
     */
    private boolean refreshing;

    public CouponListViewModel(CouponsActivity activity) {
        this.activity = activity;
    }

    private CouponsUiAction<CouponsListResponse.Result> listCallback = new CouponsUiAction<CouponsListResponse.Result>() {

        @Override
        public void onSuccess(CouponsListResponse.Result result) {
            onListResult(result);
        }

        public void onListResult(CouponsListResponse.Result result) {
            if (isActivityAlive()) {
                int count = result.result.size();
                // a page shorter than the page size means the list is complete
                hasMore.set(count < 10);
                activity.updateCoupons(result.result, refreshing);
            }
        }

        @Override
        public void onNetWorkException(HttpException ex) {
            super.onNetWorkException(ex);
            // Undoes the increment from nextPage, since a refresh already set pageNo to 1 and
            // needs no rollback. isActivityAlive is called for its side effect of ending the
            // refresh indicator.
            if (!refreshing) pageNo--;
            isActivityAlive();
        }

        @Override
        public void onBusinessFailed(HttpException ex) {
            super.onBusinessFailed(ex);
            if (!refreshing) pageNo--;
            isActivityAlive();
        }

        @Override
        public void onUnExpectedException(Throwable ex) {
            super.onUnExpectedException(ex);
            if (!refreshing) pageNo--;
            isActivityAlive();
        }

    };

    /**
     * pageNo is updated before the request is sent; for example, from page 3, loadCoupons(false)
     * requests page 4, and a failure sets pageNo back to 3.
     */
    public void loadCoupons(boolean refresh) {
        refreshing = refresh;
        pageNo = nextPage(refresh);
        CouponsDataSource.getInstance().getCouponsList(pageNo, 10, listCallback);
    }

    public void setLoading(boolean loading) {
        this.loading.set(loading);
    }

    /**
     * The role is read from the user info JSON and cast to String. A missing key raises
     * JSONException, after which loading is still set from whatever BrandHolder already holds. A
     * failed dispatch leaves loading unchanged.
     */
    public void loadUserRole() {
        ModuleRouter.dispatch(ModuleRequest.createRequest("torderel://getUserInfo",
                activity), new ModuleCallback() {

            @Override
            public void onSuccess(JSONObject userInfo) {
                try {
                    String role = (String) userInfo.get("role");
                    logging.core.api.Logger.i("role = " + role);
                    BrandHolder.getInstance().setBrand(role);
                    setLoading(BrandHolder.getInstance().isBrandAdmin());
                } catch (JSONException e) {
                    e.printStackTrace();
                    setLoading(BrandHolder.getInstance().isBrandAdmin());
                }
            }

            @Override
            public void onFailed(WalletException exception) {
            }
        });
    }

    public void attachActivity(BaseActivity activity) {
        listCallback.attach(activity);
    }

    public void detachActivity() {
        listCallback.detatch();
    }

    /**
     * A refresh resets to 1; otherwise the field is pre-incremented, so the field and the return
     * value always match.
     */
    private int nextPage(boolean refresh) {
        int pageNo;
        if (refresh) {
            pageNo = 1;
        } else {
            pageNo = ++this.pageNo;
        }
        return pageNo;
    }

    /**
     * Returns whether the activity is usable, and when it is, ends its refresh indicator as a side
     * effect.
     */
    private boolean isActivityAlive() {
        boolean alive = (activity != null) && !activity.isFinishing();
        if (alive) {
            this.activity.finishRefresh();
        }
        return alive;
    }

}
