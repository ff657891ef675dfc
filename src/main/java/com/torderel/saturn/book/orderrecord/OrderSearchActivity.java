/*
 * Hosts two order-search pages in a ViewPager linked to a tab strip: a batch search by conditions
 * and a search by order number. It hides or shows the soft keyboard as the user switches between
 * them.
 */
package com.torderel.saturn.book.orderrecord;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.torderel.saturn.R;
import com.torderel.databinding.OrderSearchBinding;
import com.torderel.core.component.BaseActivity;
import com.torderel.saturn.book.BookPagerAdapter;

public class OrderSearchActivity extends BaseActivity {

    private OrderSearchBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_search);
        setupViewPager(binding.contentPager);
        binding.tabs.setupWithViewPager(binding.contentPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        BookPagerAdapter adapter = new BookPagerAdapter(getSupportFragmentManager());
        // Page order matters: onPageSelected treats index 0 as the batch-search page and index 1
        // as the order-number page.
        adapter.addFragment(new OrderSearchConditionFragment(), "批量查询");
        adapter.addFragment(new OrderNoSearchFragment(), "订单号查询");
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // peekDecorView returns null when the window has no decor view yet, which is why
                // both keyboard branches check it.
                View view = getWindow().peekDecorView();
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);



                // Moving to the batch-search page hides the keyboard, but only while the input
                // method is active.
                if (position == 0 && view != null && manager.isActive()) {
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
                }
                if (position == 1 && view != null) {
                    // On the order-number page the keyboard is opened with SHOW_FORCED against the
                    // decor view.
                    manager.showSoftInput(view, InputMethodManager.SHOW_FORCED);//显示键盘
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

}
