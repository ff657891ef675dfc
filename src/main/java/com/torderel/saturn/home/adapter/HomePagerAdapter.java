/*
 * Feeds a three-page pager: position 0 is a HomeFragment given the HomeViewModel, 1 a
 * MessageFragment given the MessageViewModel, and 2 a plain UserFragment.
 * FragmentStatePagerAdapter may destroy and recreate pages, so instantiateItem and destroyItem
 * keep a SparseArray of the live fragment at each position, and getFragment reads from it.
 */
package com.torderel.saturn.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.torderel.saturn.BaseFragment;
import com.torderel.saturn.home.HomeViewModel;
import com.torderel.saturn.home.fragment.HomeFragment;
import com.torderel.saturn.home.fragment.UserFragment;
import com.torderel.saturn.message.MessageFragment;
import com.torderel.saturn.message.MessageViewModel;

public class HomePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Both view models are stored here and injected in getItem, because the pager, not the
     * fragment, creates the fragment instances.
     */
    HomeViewModel homeListener;
    MessageViewModel viewModel;
    /**
     * An entry is recorded in instantiateItem whether super created the fragment through getItem
     * or returned one it already held, and removed in destroyItem before super runs.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public HomePagerAdapter(FragmentManager fm, HomeViewModel homeListener, MessageViewModel viewModel) {
        super(fm);
        this.homeListener = homeListener;
        this.viewModel = viewModel;
    }

    @Override
    public Fragment getItem(int position) {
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

            // Positions past 2 yield null, which the fixed count of 3 keeps out of reach.
            default:
                break;
        }

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The page fragment at this position, or null while the pager has not created it yet.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem; a larger count without a matching case would hand the
        // pager a null fragment.
        return 3;
    }
}
