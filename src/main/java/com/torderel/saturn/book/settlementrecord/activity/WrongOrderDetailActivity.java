/*
 * Inflates the wrong-order detail layout through data binding in onCreate; no data, presenter or
 * listener is set on the binding.
 */
package com.torderel.saturn.book.settlementrecord.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.torderel.saturn.R;
import com.torderel.databinding.ActivityWrongOrderDetailBinding;
import com.torderel.saturn.book.BaseBookActivity;

public class WrongOrderDetailActivity extends BaseBookActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWrongOrderDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_wrong_order_detail);
    }
}
