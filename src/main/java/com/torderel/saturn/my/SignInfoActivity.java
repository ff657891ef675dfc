/*
 * Static signing-info screen. After binding the layout, it gives each of four rows the same fixed
 * right-hand text and its own icon, and nothing is loaded or updated after onCreate.
 */
package com.torderel.saturn.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torderel.saturn.R;
import com.torderel.saturn.binding.SignInfoActivityBinding;

public class SignInfoActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SignInfoActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_info);
        binding.setActivity(this);
        binding.itemOne.setRightText("0.68%");
        binding.itemOne.setIconSrc(getResources().getDrawable(R.drawable.ic_wechat));
        binding.itemTwo.setRightText("0.68%");
        binding.itemTwo.setIconSrc(getResources().getDrawable(R.drawable.ic_alipay));
        binding.itemThree.setRightText("0.68%");
        binding.itemThree.setIconSrc(getResources().getDrawable(R.drawable.ic_qianbao));
        binding.itemFour.setRightText("0.68%");
        binding.itemFour.setIconSrc(getResources().getDrawable(R.drawable.ic_list_card_48));
        // Only the fourth item hides its bottom line; the first three keep the default.
        binding.itemFour.setBottomLine(false);
    }
}
