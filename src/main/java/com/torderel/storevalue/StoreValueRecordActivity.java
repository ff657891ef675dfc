/*
 * A two-tab record screen with recharge records first and consume records second. Each tab is a
 * StoreValueRecordFragment built from the same start date, end date and mobile filter taken from
 * the launching Intent. The search menu item opens the search screen, which starts this activity
 * again with new filter extras. When that Intent arrives through onNewIntent, every record
 * fragment the fragment manager holds is told to search with the new filter. VdsAgent calls pass
 * lifecycle and menu events to the imported analytics agent.
 */
package com.torderel.storevalue;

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
import com.torderel.storevalue.binding.StoreValueRecordBinding;

public class StoreValueRecordActivity extends BaseActivity {
    private FragmentTabAdapter tabAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, StoreValueRecordActivity.class));
    }

    /**
     * Any of the three values may be null, and the fragments receive them as they are. The
     * no-argument start sets no extras, so onCreate reads all three as null.
     */
    public static void start(Context context, String startDate, String endDate, String mobile) {
        Intent intent = new Intent(context, StoreValueRecordActivity.class);
        intent.putExtra("start_date", startDate);
        intent.putExtra("end_date", endDate);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    @Override @Instrumented protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        // An Intent without extras, such as one from the plain start, leaves the current filters
        // in place.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        String startDate = intent.getStringExtra("start_date");
        String endDate = intent.getStringExtra("end_date");
        String mobile = intent.getStringExtra("mobile");

        // Searches the record fragments the fragment manager actually holds, which after a
        // recreation are the restored ones shown by the pager.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StoreValueRecordFragment) {
                ((StoreValueRecordFragment) fragment).search(startDate, endDate, mobile);
            }
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StoreValueRecordBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_store_value_record);

        Intent intent = getIntent();
        String startDate = intent.getStringExtra("start_date");
        String endDate = intent.getStringExtra("end_date");
        String mobile = intent.getStringExtra("mobile");
        tabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        // The literal type strings "recharge_record" and "consume_record" are what each fragment
        // compares to choose which kind of records it loads.
        tabAdapter.addFragment(StoreValueRecordFragment.newInstance("recharge_record", startDate, endDate, mobile), getString(R.string.recharge_record));
        tabAdapter.addFragment(StoreValueRecordFragment.newInstance("consume_record", startDate, endDate, mobile), getString(R.string.consume_record));

        binding.viewPager.setAdapter(tabAdapter);
        binding.tabLayout.addOnTabSelectedListener(tabListener);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the titles passed
        // to addFragment become the tab labels.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.store_value_record_menu, menu);
        return true;
    }

    @Override @Instrumented public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // The search screen later calls start with filter extras, and those come back through
        // onNewIntent.
        if (item.getItemId() == R.id.menu_search) {
            StoreValueRecordSearchActivity.start(this);
        }
        // The analytics agent is told the same true result that the method returns.
        VdsAgent.handleClickResult(new Boolean(true));
        // True is returned for every item, including ones other than search, so no selection is
        // passed on to the base class.
        return true;
    }

    /**
     * All three callbacks are empty, so tab changes only switch pages through the view pager.
     */
    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override public void onTabSelected(TabLayout.Tab tab) {
        }

        @Override public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override public void onTabReselected(TabLayout.Tab tab) {

        }
    };
}
