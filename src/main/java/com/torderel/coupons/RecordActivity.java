/*
 * Hosts a tabbed pager with two RecordFragment pages, cancellation records first and issue records
 * second, both built with the same date and mobile filters read from the starting intent. Both
 * search screens open it through startWithFilters, while start opens it without filters. When an
 * existing instance receives a new intent, onNewIntent pushes the new filters into every
 * RecordFragment the fragment manager holds instead of rebuilding the pages. The options menu's
 * search item opens RecordSearchActivity, which leads back here.
 */
package com.torderel.coupons;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.component.BaseActivity;
import com.torderel.coupons.databinding.RecordBinding;

public class RecordActivity extends BaseActivity {

    private RecordPagerAdapter pagerAdapter;

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    public static void start(Context context) {
        Intent starter = new Intent(context, RecordActivity.class);
        context.startActivity(starter);
    }

    /**
     * The three extra keys must match those read in onCreate and onNewIntent; a null argument
     * comes back from getStringExtra as null, so the fragments get a null filter.
     */
    public static void startWithFilters(Context context, String startDate, String endDate, String customerMobile) {
        Intent starter = new Intent(context, RecordActivity.class);
        starter.putExtra("start_date", startDate);
        starter.putExtra("end_date", endDate);
        starter.putExtra("mobile", customerMobile);
        context.startActivity(starter);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);

        // An intent without extras, such as one sent by start, is ignored and the current filters
        // stay.
        if (intent != null && intent.getExtras() != null) {
            String startDate = intent.getStringExtra("start_date");
            String endDate = intent.getStringExtra("end_date");
            String customerMobile = intent.getStringExtra("mobile");

            // Searches the record fragments the fragment manager actually holds, which after a
            // recreation are the restored ones shown by the pager.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof RecordFragment) {
                    ((RecordFragment) fragment).updateSearch(startDate, endDate, customerMobile);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RecordBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_record);

        Intent intent = getIntent();
        String startDate = intent.getStringExtra("start_date");
        String endDate = intent.getStringExtra("end_date");
        String customerMobile = intent.getStringExtra("mobile");

        pagerAdapter = new RecordPagerAdapter(getSupportFragmentManager());
        // Adding order fixes tab order; RecordFragment compares these type strings, and only
        // "issue_record" selects the issue list while any other value selects the used list.
        pagerAdapter.addFragment(RecordFragment.newInstance("cancellation_record", startDate, endDate, customerMobile), getString(
                R.string.cancellation_record));
        pagerAdapter.addFragment(RecordFragment.newInstance("issue_record", startDate, endDate, customerMobile), getString(
                R.string.issue_record));

        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // setupWithViewPager builds the tabs from the pager's current adapter, which is set just
        // above.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.record_menu, menu);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // Only the search item has an action, yet every selection returns true and is reported to
        // VdsAgent as handled.
        if (item.getItemId() == R.id.menu_search) {
            RecordSearchActivity.start(this);
        }

        VdsAgent.handleClickResult(new Boolean(true));
        return true;
    }
}
