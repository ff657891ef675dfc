/*
 * Runs the first-launch guide: it stores the current app version code in preferences, then shows
 * four guide fragments in a ViewPager above a row of four dot indicators. Selecting a page
 * highlights the matching dot, and while the pager reports index 3 the window's alpha follows the
 * scroll offset. The stored version is what SplashActivity compares with the running version to
 * decide whether to open this guide again.
 */
package com.torderel.saturn.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.torderel.core.widget.PrefsUtil;
import com.torderel.saturn.R;
import com.torderel.saturn.utils.Preferences;
import com.torderel.saturn.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private ImageView pointOne, pointTwo, pointThree, pointFour;
    /**
     * Indexed by page position in the same order as the fragments added to the adapter;
     * updateIndicator relies on that match.
     */
    private ImageView[] pointViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //  记录本次启动版本号(判断升级代码)
        String appVersion = Util.getAPPVersionCodeFromAPP(this);
        // Written before any page is shown, so leaving the guide early still records the current
        // version; apply writes to disk asynchronously.
        PrefsUtil.getPreferences(this).edit().putString(Preferences.GUIDE_LOGIN_STATE, appVersion).apply();

        setContentView(R.layout.activity_guide);
        viewPager = (ViewPager) findViewById(R.id.vp_guide);

        // 找到小圆点并出现在集合里
        pointOne = (ImageView) findViewById(R.id.iv_guide_point_one);
        pointTwo = (ImageView) findViewById(R.id.iv_guide_point_two);
        pointThree = (ImageView) findViewById(R.id.iv_guide_point_three);
        pointFour = (ImageView) findViewById(R.id.iv_guide_point_four);
        pointViews = new ImageView[] {pointOne, pointTwo, pointThree, pointFour};

        // Pages are added in display order and the adapter position is the list index, so
        // reordering these calls also changes which dot lights for which page.
        GuideFragmentAdapter adapter = new GuideFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(new Guide1Fragment());
        adapter.addFragment(new Guide2Fragment());
        adapter.addFragment(new Guide3Fragment());
        adapter.addFragment(new Guide4Fragment());
        viewPager.setAdapter(adapter);

        // setOnPageChangeListener replaces any earlier listener rather than adding another one.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Window window = getWindow();
                WindowManager.LayoutParams winParams = window.getAttributes();
                // Only index 3, the last page, drives alpha from the offset: an offset of 0.25
                // gives alpha 0.75; every other index resets to fully opaque so a partial value
                // does not persist.
                if (position == 3) {
                    winParams.alpha = 1.0f - positionOffset;
                } else {
                    winParams.alpha = 1.0f;
                }
                // Edited attributes take effect only once they are written back to the window.
                window.setAttributes(winParams);
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dot row in step with the page the pager has selected.
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    private void updateIndicator(int position) {
        // Each case sets all four dots with exactly one using guide_point_settle; a position
        // outside 0 to 3 matches no case and leaves the dots as they were.
        switch (position) {
            case 0:
                pointViews[0].setBackgroundResource(R.drawable.guide_point_settle);
                pointViews[1].setBackgroundResource(R.drawable.guide_point_unsettle);
                pointViews[2].setBackgroundResource(R.drawable.guide_point_unsettle);
                pointViews[3].setBackgroundResource(R.drawable.guide_point_unsettle);
                break;
            case 1:
                pointViews[0].setBackgroundResource(R.drawable.guide_point_unsettle);
                pointViews[1].setBackgroundResource(R.drawable.guide_point_settle);
                pointViews[2].setBackgroundResource(R.drawable.guide_point_unsettle);
                pointViews[3].setBackgroundResource(R.drawable.guide_point_unsettle);
                break;
            case 2:
                pointViews[0].setBackgroundResource(R.drawable.guide_point_unsettle);
                pointViews[1].setBackgroundResource(R.drawable.guide_point_unsettle);
                pointViews[2].setBackgroundResource(R.drawable.guide_point_settle);
                pointViews[3].setBackgroundResource(R.drawable.guide_point_unsettle);
                break;
            case 3:
                pointViews[0].setBackgroundResource(R.drawable.guide_point_unsettle);
                pointViews[1].setBackgroundResource(R.drawable.guide_point_unsettle);
                pointViews[2].setBackgroundResource(R.drawable.guide_point_unsettle);
                pointViews[3].setBackgroundResource(R.drawable.guide_point_settle);
                break;
        }
    }

    /**
     * getItem is consulted only for a page the fragment manager does not already hold, so the
     * instances in this list are the ones shown.
     */
    private class GuideFragmentAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();

        public GuideFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager only asks for positions 0 to getCount minus one, which always index into
            // the list.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Called before setAdapter here; adding after that would change getCount without the pager
         * being told.
         */
        public void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }
    }
}
