/*
 * Supplies the three pages of a ViewPager: home, messages and user, in that order.
 * FragmentStatePagerAdapter calls getItem whenever it needs a fresh fragment for a position. On
 * each such creation the home and message fragments are given their view models; the user fragment
 * gets none.
 */
package com.torderel.saturn.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torderel.saturn.home.HomeViewModel;
import com.torderel.saturn.home.fragment.HomeFragment;
import com.torderel.saturn.home.fragment.UserFragment;
import com.torderel.saturn.message.MessageFragment;
import com.torderel.saturn.message.MessageViewModel;

/**
 * viewpager适配器
 */
public class TabFragmentAdapter extends FragmentStatePagerAdapter {

    HomeViewModel mViewModel;
    MessageViewModel mMessageVM;

    public TabFragmentAdapter(FragmentManager fm, HomeViewModel viewModel, MessageViewModel messageVM) {
        super(fm);
        mViewModel = viewModel;
        mMessageVM = messageVM;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fg = null;

        // Positions outside 0 to 2 match no case and return null.
        switch (position) {
            case 0:
                fg = HomeFragment.newInstance();
                ((HomeFragment) fg).setViewModel(mViewModel);
                break;
            case 1:
                fg = MessageFragment.newInstance();
                ((MessageFragment) fg).setViewModel(mMessageVM);
                break;
            case 2:
                fg = new UserFragment();
                break;
        }

        return fg;
    }

    @Override
    public int getCount() {
        // Must match the number of cases in getItem.
        return 3;
    }
}
