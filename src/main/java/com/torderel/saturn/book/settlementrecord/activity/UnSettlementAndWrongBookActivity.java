/*
 * Hosts a tabbed pager with a single error-transaction tab and forwards the settlement day from
 * the launching intent to that tab's fragment.
 */
package com.torderel.saturn.book.settlementrecord.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.torderel.saturn.R;
import com.torderel.databinding.ActivityUnsettlementOrWrongBinding;
import com.torderel.saturn.book.BaseBookActivity;
import com.torderel.saturn.book.BookPagerAdapter;
import com.torderel.saturn.book.BookPlaceholder;
import com.torderel.saturn.book.settlementrecord.fragment.UnSettlementWrongFragment;

public class UnSettlementAndWrongBookActivity extends BaseBookActivity {

    private ActivityUnsettlementOrWrongBinding binding;
    private String settlementDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_unsettlement_or_wrong);
        // Must be read before setupPager, because setupPager copies this field into the fragment's
        // argument bundle.
        settlementDay = getIntent().getStringExtra("settlementDay");
        setupPager(binding.viewPager);
        // Links the tabs only after the pager has its adapter, so one tab is created per added
        // fragment.
        binding.tabs.setupWithViewPager(binding.viewPager);
        BookPlaceholder placeholder = new BookPlaceholder();
        binding.setPresenter(placeholder);
    }

    private void setupPager(ViewPager viewPager) {
        BookPagerAdapter pagerAdapter = new BookPagerAdapter(getSupportFragmentManager());
        UnSettlementWrongFragment wrongFragment = new UnSettlementWrongFragment();
        Bundle bundle = new Bundle();
        // The fragment reads the day back from its arguments under this same key.
        bundle.putString("settlementDay", settlementDay);
        wrongFragment.setArguments(bundle);
        pagerAdapter.addFragment(wrongFragment, "差错交易");
        viewPager.setAdapter(pagerAdapter);
    }
}
