/*
 * Shows one recharge record whose id arrives as the long extra "id". A presenter loads the record
 * and the layout binds to it. The print button sends the presenter's current record to the printer
 * singleton.
 */
package com.torderel.storevalue;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.storevalue.binding.StoreValueRechargeDetailsBinding;
import com.torderel.storevalue.presenter.RechargeDetailPresenter;

public class StoreValueRechargeDetailsActivity extends BaseActivity{
    private StoreValueRechargeDetailsBinding binding;
    private RechargeDetailPresenter viewModel;

    public static void start(Context context, long recordId) {

        Intent intent = new Intent(context, StoreValueRechargeDetailsActivity.class);
        intent.putExtra("id", recordId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_value_recharge_details);
        viewModel = new RechargeDetailPresenter(this);
        // attachActivity here is paired with detachActivity in onDestroy, so the presenter's link
        // to this activity ends with the activity.
        viewModel.attachActivity(this);
        binding.setViewModel(viewModel);

        // A launch without the extra passes -1 to the presenter unchanged.
        viewModel.loadRechargeDetail(getIntent().getLongExtra("id", -1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.detachActivity();
    }

    public void onPrint(View view) {
        // Printing uses whatever record the presenter holds when the button is tapped.
        if (viewModel != null)
            StoreValuePrinter.getInstance().print(viewModel.getRechargeDetail());
    }
}
