/*
 * Shows the coupon rules layout, and the toolbar's navigation button closes the screen.
 * CouponsActivity opens it from onRightTitleClick.
 */
package com.torderel.gathering;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.torderel.core.component.BaseActivity;

public class CouponRuleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_rule);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    void onBackClick(View view) {
        finish();
    }
}
