/*
 * Hands the cardId extra to CouponIssueViewModel, which loads that coupon once in onCreate. The
 * view model is attached to the activity before loading and detached in onDestroy.
 */
package com.torderel.coupons;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.torderel.core.component.BaseActivity;
import com.torderel.coupons.databinding.CouponsIssueBinding;
import com.torderel.coupons.viewmodel.CouponIssueViewModel;

/**
 * 卡券发行页面
 * */

public class CouponsIssueActivity extends BaseActivity {

    private CouponsIssueBinding binding;
    private CouponIssueViewModel viewModel;

    public static void start(Context context, String cardId) {
        Intent intent = new Intent(context, CouponsIssueActivity.class);
        intent.putExtra("cardId", cardId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new CouponIssueViewModel(this);
        viewModel.attachActivity(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupons_issue);
        binding.setViewModel(viewModel);
        // Loaded only at creation, unlike CouponsCheckActivity, which reloads on every resume; a
        // missing extra passes null.
        viewModel.loadIssueCoupon(getIntent().getStringExtra("cardId"));
    }

    @Override
    protected void onDestroy() {
        viewModel.detachActivity();
        super.onDestroy();
    }

}
