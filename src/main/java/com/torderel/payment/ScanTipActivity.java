/*
 * Shows the scan tips layout opened from the scanner's menu, bound to this activity so the layout
 * can call close to leave.
 */
package com.torderel.payment;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.torderel.core.component.BaseActivity;
import com.torderel.payment.databinding.ActivityScanTipBinding;

public class ScanTipActivity extends BaseActivity {

    public ObservableField<String> tradeAmount = new ObservableField();

    private ActivityScanTipBinding mBinding;

    public ScanTipActivity() {
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityScanTipBinding) DataBindingUtil.setContentView(this, R.layout.activity_scan_tip);
        mBinding.setAct(this);
    }

    /**
     * Takes a View so the layout can bind it directly as a click handler.
     */
    public void close(View view) {
        this.finish();
    }
}
