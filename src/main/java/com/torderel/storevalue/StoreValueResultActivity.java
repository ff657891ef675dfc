/*
 * Shows the outcome of a recharge: a non-null result map in the intent means success. The amounts
 * come from StoreValueRechargeManager, which stored them while preparing the trade. Back always
 * goes to the StoreValueActivity screen.
 */
package com.torderel.storevalue;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.payment.api.ResultParcelableMap;
import com.torderel.storevalue.binding.ResultBinding;
import com.torderel.storevalue.presenter.StoreValueResultPresenter;

public class StoreValueResultActivity extends BaseActivity {
    private ResultBinding binding;
    private StoreValueResultPresenter viewModel;

    public static void start(Context context, ResultParcelableMap result) {
        Intent intent = new Intent(context, StoreValueResultActivity.class);
        intent.putExtra("result", result);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultParcelableMap resultParcelableMap = getIntent().getParcelableExtra("result");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_value_result);
        viewModel = new StoreValueResultPresenter(this);
        viewModel.attachActivity(this);
        binding.setViewModel(viewModel);
        // Failure paths start this screen with a null map, which hides the success view.
        viewModel.setSuccessVisible(resultParcelableMap != null);

        // These are the values the manager last stored in startTrade; they are null if no trade
        // has been prepared yet in this process.
        viewModel.setAmount(StoreValueRechargeManager.getInstance().getChargeAmount());
        viewModel.showSuccessMessage(
                StoreValueRechargeManager.getInstance().getTotalAmount(),
                StoreValueRechargeManager.getInstance().getPresentAmount());
        viewModel.setPresenterVisible(StoreValueRechargeManager.getInstance().getPresentAmount());
    }

    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action, so the store value main screen opens instead of this
        // screen just finishing.
        StoreValueActivity.start(this);
    }
}
