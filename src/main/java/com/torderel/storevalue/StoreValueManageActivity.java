/*
 * Lists recharge rules with pull-to-refresh and an empty-state placeholder, using a view model
 * attached to this activity. A pull-down asks the view model to load rules. showRules and
 * finishRefresh are the public entry points for handing in results and ending the refresh
 * indicator. Creating a new rule opens StoreValueCreateActivity.
 */
package com.torderel.storevalue;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.torderel.core.binding.EmptyViewBinding;
import com.torderel.core.component.BaseActivity;
import com.torderel.core.widget.library.PullToRefreshBase;
import com.torderel.storevalue.binding.StoreValueManageBinding;
import com.torderel.storevalue.io.model.Rule;
import com.torderel.storevalue.presenter.RuleListViewModel;

import java.util.List;

public class StoreValueManageActivity extends BaseActivity {
    private StoreValueManageBinding binding;
    private RuleListAdapter adapter;
    private RuleListViewModel viewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, StoreValueManageActivity.class));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_value_manage);

        // The placeholder is inflated without a parent and attached to nothing; the list shows it
        // only when it has no rows.
        EmptyViewBinding emptyViewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.core_empty_view, null, false);
        emptyViewBinding.iconView.setImageResource(R.drawable.tips_nolists);
        emptyViewBinding.tipsText.setText(getString(R.string.store_value_empty_tips));

        viewModel = new RuleListViewModel(this);
        viewModel.attach(this);
        // The loading flag is set only when the session user is a brand admin.
        boolean isLoading = UserSession.getInstance().isBrandAdmin();
        viewModel.setLoading(isLoading);
        binding.setViewModel(viewModel);

        adapter = new RuleListAdapter(this);
        binding.listView.setEmptyView(emptyViewBinding.getRoot());
        // The refresh listener is set before the adapter, so the first refresh in onResume already
        // has both in place.
        binding.listView.setOnRefreshListener(refreshListener);
        binding.listView.setAdapter(adapter);
    }

    @Override protected void onResume() {
        super.onResume();
        // On every resume, including the first one after onCreate, the list is put back into its
        // refreshing state.
        binding.listView.setRefreshing(false);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        viewModel.detach();
    }

    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Only a pull-down loads; the pull-up callback below is left empty, so the list never
            // pages.
            viewModel.loadRules();
        }

        @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        }
    };

    public void showRules(List<Rule> aRules) {
        adapter.replaceRules(aRules, true);
    }

    public void finishRefresh() {
        binding.listView.onRefreshComplete();
    }

    public void onCreateStoreValue(View view) {
        StoreValueCreateActivity.start(this);
    }
}
