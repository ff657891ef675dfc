/*
 * Pager adapter that serves fragments and their tab titles from two parallel lists filled by
 * addFragment, so one page position indexes both lists alike.
 */
package com.torderel.storevalue;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private String currentTitle;

    public FragmentTabAdapter(android.support.v4.app.FragmentManager fm) {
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
     * Appends to both lists in step, so index i always holds a fragment and its own title; nothing
     * here calls notifyDataSetChanged after an add.
     */
    public void addFragment(Fragment fragment, String title) {
        this.currentTitle = title;
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
