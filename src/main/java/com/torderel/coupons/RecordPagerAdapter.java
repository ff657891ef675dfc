/*
 * Holds the pager's fragments and tab titles in two parallel lists. addFragment appends to both at
 * once, so the same position in each refers to the same page. Every lookup is by index, so a
 * position outside the added pages throws from the list.
 */
package com.torderel.coupons;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class RecordPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private String currentTitle;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public RecordPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Each call also stores the title in currentTitle, so that field holds the most recently added
     * title.
     */
    public void addFragment(Fragment fragment, String title) {
        currentTitle = title;
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
