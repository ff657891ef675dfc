/*
 * Connects a pull-to-refresh list to a MessageViewModel: pulling down reloads from page 1, and
 * pulling up loads the next page.
 */
package com.torderel.saturn.message;

import android.widget.ListView;

import com.torderel.core.widget.library.PullToRefreshBase;
import com.torderel.core.widget.library.PullToRefreshListView;

public class PullRefreshDataBinding {

    public static void setPullRefreshOnRefreshListener(PullToRefreshListView mPullRefreshListView, final MessageViewModel viewModel) {
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                viewModel.onRefresh();
                // The mode is set back to BOTH after each pull-down, so pulling up stays available
                // for the next page.
                refreshView.setMode(PullToRefreshBase.Mode.BOTH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                viewModel.loadMore();
            }
        });
    }
}
