/*
 * Lets the user edit the number of validity days, starting from the fix_day extra (30 when it is
 * absent), and returns the new value to the caller under request code 1.
 */
package com.torderel.coupons;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.coupons.databinding.CouponsFixedDaysBinding;
import com.torderel.coupons.viewmodel.ValidDaysViewModel;

/**
 * 固定时间段指定天数编辑页面
 * */

public class CouponsCreateFixedDaysActivity extends BaseActivity {

    private ValidDaysViewModel viewModel;
    private CouponsFixedDaysBinding binding;

    public static void start(Activity activity, long fixDay) {
        Intent intent = new Intent(activity, CouponsCreateFixedDaysActivity.class);
        intent.putExtra("fix_day", fixDay);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long fixDay = getIntent().getLongExtra("fix_day", 30);
        viewModel = new ValidDaysViewModel(String.valueOf(fixDay));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupons_fixed_days);
        binding.setViewModel(viewModel);
    }

    /**
     * Nothing is returned while the text is out of range; a valid value is put back into the
     * launching intent as a long under fix_day, which CouponsCreateActivity reads in
     * onActivityResult.
     */
    public void onSave(View v) {
        if (viewModel.isWithinRange()) {
            setResult(RESULT_OK, getIntent().putExtra("fix_day", Long.parseLong(viewModel.text.get())));
            finish();
        } else {
            displayToast(getString(R.string.error_fix_day_tips));
        }
    }
}
