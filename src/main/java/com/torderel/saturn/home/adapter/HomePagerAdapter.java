package com.torderel.saturn.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.v;

import com.torderel.saturn.BaseFragment;
import com.torderel.saturn.home.HomeViewModel;
import com.torderel.saturn.home.fragment.HomeFragment;
import com.torderel.saturn.home.fragment.UserFragment;
import com.torderel.saturn.message.MessageFragment;
import com.torderel.saturn.message.MessageViewModel;

public class HomePagerAdapter extends v {

    HomeViewModel homeListener;
    MessageViewModel viewModel;

    public HomePagerAdapter(FragmentManager fm, HomeViewModel homeListener, MessageViewModel viewModel) {
        super(fm);
        this.homeListener = homeListener;
        this.viewModel = viewModel;
    }

    @Override
    public Fragment a(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = HomeFragment.newInstance();
                ((HomeFragment) fragment).setViewModel(homeListener);
                break;

            case 1:
                fragment = MessageFragment.newInstance();
                ((MessageFragment) fragment).setViewModel(viewModel);
                break;

            case 2:
                fragment = new UserFragment();
                break;

            default:
                break;
        }

        return fragment;
    }

    @Override
    public int b() {
        return 3;
    }
}
