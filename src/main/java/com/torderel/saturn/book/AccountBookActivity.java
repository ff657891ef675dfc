/*
 * Hosts the account book screen: a ViewPager with tabs whose pages depend on the user role
 * returned by the getUserInfo module request. onCreate binds the layout and starts that request,
 * and the search menu action opens a search screen chosen by the current page index. Back
 * navigation routes to the home module and closes this activity.
 */
package com.torderel.saturn.book;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.databinding.AccountBookActivityBinding;
import com.torderel.saturn.book.businessrecord.BizBillFragment;
import com.torderel.saturn.book.businessrecord.BizBillQueryActivity;
import com.torderel.saturn.book.orderrecord.OrderRecordFragment;
import com.torderel.saturn.book.orderrecord.OrderSearchActivity;
import com.torderel.saturn.book.settlementrecord.fragment.SettlementRecordFragment;
import com.torderel.wallet.kits.core.error.WalletException;
import com.torderel.wallet.kits.core.modules.ModuleCallback;
import com.torderel.wallet.kits.core.modules.ModuleRequest;
import com.torderel.wallet.kits.core.modules.ModuleRouter;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountBookActivity extends BaseBookActivity {


    private String userRole;
    private AccountBookActivityBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_book);
        setupViewPager(binding.viewPager);
        // Links the tabs to the pager before any adapter exists; the adapter is only set later,
        // inside the module callback.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        BookPlaceholder bookPlaceholder = new BookPlaceholder();
        binding.setAccountBook(bookPlaceholder);
    }

    @Instrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == R.id.action_search) {
            // Page 0 is always the order fragment and page 1 the business bill fragment when
            // present; other pages have no search target here.
            if (binding.viewPager.getCurrentItem() == 0) {
                Intent searchIntent = new Intent(this, OrderSearchActivity.class);
                startActivity(searchIntent);
            } else if (binding.viewPager.getCurrentItem() == 1) {
                Intent queryIntent = new Intent(this, BizBillQueryActivity.class);
                startActivity(queryIntent);
            }
        }
        // The result from super decides the return value; the VdsAgent calls report the selected
        // item and that result.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    private void setupViewPager(final ViewPager viewPager) {
        ModuleRouter.dispatch(ModuleRequest.createRequest("torderel://getUserInfo", getActivity()), new ModuleCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    // On JSONException userRole keeps its previous value, null at first, and
                    // TextUtils.equals(null, "StoreCashier") is false, so all three tabs are
                    // added.
                    userRole = (String) data.get("role");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                BookPagerAdapter adapter = new BookPagerAdapter(getSupportFragmentManager());
                adapter.addFragment(new OrderRecordFragment(), "订单查询");
                // A StoreCashier role gets only the order tab; any other role, or none, gets all
                // three.
                if (!TextUtils.equals(userRole, "StoreCashier")) {
                    adapter.addFragment(new BizBillFragment(), "营业账单");
                    adapter.addFragment(new SettlementRecordFragment(), "结算记录");
                }
                viewPager.setAdapter(adapter);
            }

            @Override
            public void onFailed(WalletException e) {

            }
        });
    }


    @Override
    public void onBackPressed() {
        // Home is requested before finish(), and the module's result is not awaited.
        ModuleRouter.dispatchIgnoringResult(ModuleRequest.createRequest("torderel://toHome", this));
        finish();
    }
}
