/*
 * Shows a pull-to-refresh list of coupons backed by CouponListViewModel, plus a dialog for
 * choosing which type of coupon to create. onCreate builds the view model, binds the layout, and
 * wires up the adapter, the empty view and the refresh listener. Results come back through
 * updateCoupons and finishRefresh, which write into the adapter and end the list's refreshing
 * state. The type dialog is built lazily and is shared by onCreateCoupons and by the start-up path
 * taken when the isFromH5 extra is true.
 */
package com.torderel.coupons;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.component.BaseActivity;
import com.torderel.core.widget.ActionDialog;
import com.torderel.core.widget.library.PullToRefreshBase;
import com.torderel.coupons.databinding.ActivityCouponsBinding;
import com.torderel.coupons.databinding.CouponsEmptyViewBinding;
import com.torderel.coupons.io.param.CouponCreateParam;
import com.torderel.coupons.model.CouponsListResponse;
import com.torderel.coupons.urihandler.CouponsUriHandler;
import com.torderel.coupons.viewmodel.CouponCreateViewModel;
import com.torderel.coupons.viewmodel.CouponListViewModel;

import java.util.List;

/**
 * 卡券列表页面
 */

public class CouponsActivity extends BaseActivity {
    private ActivityCouponsBinding binding;
    private CouponListViewModel viewModel;
    private CouponAdapter adapter;
    private boolean fromH5;
    private ActionDialog actionDialog;

    /**
     * Both pull directions go to the same loader; only the boolean differs, true for pull-down and
     * false for pull-up.
     */
    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new
            PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            viewModel.loadCoupons(true);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            viewModel.loadCoupons(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A CouponCreateViewModel built without an activity is used only to call loadColorList and
        // is not kept; onDestroy later clears ValueListCache, which CouponsCreateActivity reads
        // its color list from.
        new CouponCreateViewModel().loadColorList();

        // Inflated with no parent and attachToParent false, so it is not attached to any layout
        // here; the list view receives it through setEmptyView below.
        CouponsEmptyViewBinding emptyViewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.coupons_empty_view, null, false);
        emptyViewBinding.ivIcon.setImageResource(R.drawable.coupons_empty_tips);
        emptyViewBinding.tvTips.setText(getString(R.string.coupons_empty_tips));
        viewModel = new CouponListViewModel(this);
        viewModel.attachActivity(this);
        viewModel.loadUserRole();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupons);
        binding.setViewModel(viewModel);
        adapter = new CouponAdapter(this);
        binding.listView.setAdapter(adapter);
        binding.listView.setEmptyView(emptyViewBinding.getRoot());
        binding.listView.setOnRefreshListener(refreshListener);
        // The same flag is checked again in onDestroy, which then calls
        // CouponsUriHandler.onCallback.
        fromH5 = getIntent().getBooleanExtra("isFromH5", false);
        if (fromH5)
            getActionDialog().show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        binding.listView.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        // Clears the shared ValueListCache that CouponsCreateActivity.updateColorPicker reads its
        // colors from.
        ValueListCache.getInstance().clearValues();
        viewModel.detachActivity();
        // The dialog exists only if it was ever requested; dismissing it here keeps a showing
        // dialog from outliving the activity.
        if (actionDialog != null)
            actionDialog.dismiss();
        if (fromH5) {
            CouponsUriHandler.onCallback();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.coupons_menu, menu);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // Only the records item has an action of its own; true is returned for every item, so none
        // reaches the base-class handling.
        if (item.getItemId() == R.id.menu_records) {
            RecordActivity.start(this);
        }
        VdsAgent.handleClickResult(new Boolean(true));
        return true;
    }

    /**
     * Does nothing if called before onCreate has built the adapter; append is passed through to
     * setCoupons unchanged.
     */
    public void updateCoupons(List<CouponsListResponse.Coupon> coupons, boolean append) {
        if (adapter != null)
            adapter.setCoupons(coupons, append);
    }

    public void finishRefresh() {
        binding.listView.onRefreshComplete();
    }

    public void onCreateCoupons(View view) {
        getActionDialog().show();
    }

    /**
     * Created on first use and kept, so the six click listeners are set only once; all of them go
     * to onDialogItemClick.
     */
    private ActionDialog getActionDialog() {
        if (actionDialog == null) {
            actionDialog = new ActionDialog(this, R.layout.dialog_create_coupons_menus);
            actionDialog.setOnClickListener(R.id.button_l, view -> onDialogItemClick(view));
            actionDialog.setOnClickListener(R.id.button_2, view -> onDialogItemClick(view));
            actionDialog.setOnClickListener(R.id.button_3, view -> onDialogItemClick(view));
            actionDialog.setOnClickListener(R.id.button_4, view -> onDialogItemClick(view));
            actionDialog.setOnClickListener(R.id.button_5, view -> onDialogItemClick(view));
            actionDialog.setOnClickListener(R.id.button_6, view -> onDialogItemClick(view));
        }
        return actionDialog;
    }

    /**
     * The dialog is closed on every click before the id is mapped; button_6, or any other id, only
     * closes it and starts nothing. For example, button_2 gives the type DISCOUNT, which goes to
     * CouponCreateParam.newInstance before CouponsCreateActivity is started.
     */
    final void onDialogItemClick(View view) {
        actionDialog.dismiss();
        int id = view.getId();
        String couponType;
        if (id == R.id.button_l) {
            couponType = "CASH";
        } else if (id == R.id.button_2) {
            couponType = "DISCOUNT";
        } else if (id == R.id.button_3) {
            couponType = "GIFT";
        } else if (id == R.id.button_4) {
            couponType = "GROUPON";
        } else if (id == R.id.button_5) {
            couponType = "GENERAL_COUPON";
        } else {
            return;
        }
        CouponsCreateActivity.start(this, CouponCreateParam.newInstance(couponType));

    }

}
