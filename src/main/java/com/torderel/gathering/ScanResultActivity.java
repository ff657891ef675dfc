/*
 * Shows the text passed in the intent's "result" extra and closes when the toolbar's navigation
 * button is tapped.
 */
package com.torderel.gathering;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.gathering.binding.ActivityScanResultBinding;

public class ScanResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityScanResultBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_result);
        // getStringExtra returns null when the "result" extra is absent.
        binding.tvScanResult.setText(getIntent().getStringExtra("result"));
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    void onBackClick(View view) {
        finish();
    }
}
