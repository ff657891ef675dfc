/*
 * Activity whose layout pairs a ViewPager with a tab strip. setupPager gives the pager an adapter
 * holding the level-card list fragment and the counts-card list fragment, each with its title, and
 * the tabs are then linked to the pager so that tapping a tab and swiping pages stay in step.
 */
package com.torderel.membercard;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.torderel.core.component.BaseActivity;
import com.torderel.membercard.adapter.TabPagerAdapter;
import com.torderel.membercard.databinding.ActivityMemberCardBinding;

/**
 * @desc: 卡设置列表
 */
public class MemberCardActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMemberCardBinding binding = DataBindingUtil.setContentView(this, R.layout.acticity_member_card);
        setupPager(binding.vpContent);
        // This must follow setupPager, because setupWithViewPager builds the tabs from the
        // adapter's page titles, and a pager without an adapter yields no tabs.
        binding.tabs.setupWithViewPager(binding.vpContent);

    }

    private void setupPager(ViewPager vpContent) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Pages are added in tab order, so the level-card list is the first tab.
        adapter.addFragment(new LevelMemberCardListFragment(), "等级会员卡");
        adapter.addFragment(new CountsCardListFragment(), "计次卡");
        vpContent.setAdapter(adapter);
    }
}
