/*
 * Shows a pull-to-refresh list of stores whose loading is run by StoreListPresenter. This activity
 * supplies the list-widget operations the presenter is given access to: ending a refresh, changing
 * the pull mode and attaching the empty view. The presenter gets its adapter and refresh listener
 * before it is bound. It is asked to load with true on every onResume and with false on each
 * pull-up, and both calls pass the haveAllStore flag taken from the intent.
 */
package com.torderel.saturn.book.orderrecord;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.ListView;

import com.torderel.saturn.R;
import com.torderel.databinding.ActivityStoreBinding;
import com.torderel.core.binding.EmptyViewBinding;
import com.torderel.core.component.BaseActivity;
import com.torderel.core.widget.library.PullToRefreshBase;
import com.torderel.saturn.book.orderrecord.viewmodel.StoreListPresenter;

public class StoreListActivity extends BaseActivity {
    private StoreListPresenter presenter;
    private ActivityStoreBinding binding;
    /**
     * Set to true by a pull-up and to false in onPause, and read through isPaused.
     */
    private boolean paused;
    private boolean haveAllStore;
    private EmptyViewBinding emptyViewBinding;

    public PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            paused = true;
            presenter.loadStores(false, haveAllStore);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, and attached to the list only when applyEmptyView is called.
        emptyViewBinding = (EmptyViewBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.core_empty_view, null, false);
        emptyViewBinding.iconView.setImageResource(R.drawable.ic_tips_search);
        emptyViewBinding.tipsText.setText(getString(R.string.no_more_store));
        haveAllStore = getIntent().getBooleanExtra("haveAllStore", false);
        presenter = new StoreListPresenter(this);
        presenter.adapter = new StoreNameAdapter(this);
        presenter.refreshListener = refreshListener;
        binding = (ActivityStoreBinding) DataBindingUtil.setContentView(this, R.layout.activity_store);
        binding.setActivity(this);
        binding.setViewModel(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back, not only on first start, so the stores are
        // requested again each time it becomes visible.
        presenter.loadStores(true, haveAllStore);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = false;
    }

    public String getStoreName() {
        return getIntent().getStringExtra("storeName");
    }

    public void completeRefresh() {
        binding.listView.onRefreshComplete();
    }

    public void setRefreshMode(PullToRefreshBase.Mode mode) {
        binding.listView.setMode(mode);
    }

    public void applyEmptyView() {
        binding.listView.setEmptyView(emptyViewBinding.getRoot());
    }

    public boolean isPaused() {
        return paused;
    }
}
