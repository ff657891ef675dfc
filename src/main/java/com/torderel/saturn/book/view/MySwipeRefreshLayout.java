/*
 * Mirrors its refreshing state onto one linked LoadMoreRecyclerView: after
 * setLoadMoreRecyclerView, every setRefreshing call also passes the same flag to the list's
 * setIsRefreshing. Until a list is linked, only the spinner changes.
 */
package com.torderel.saturn.book.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container of a LoadMoreRecyclerView: while it refreshes, the list does not
 * load more.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Null until linked, and nothing here clears the link again.
     */
    private LoadMoreRecyclerView loadMoreRecyclerView;

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadMoreRecyclerView(LoadMoreRecyclerView recyclerView) {
        this.loadMoreRecyclerView = recyclerView;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The spinner state changes first; only then does the list learn of it.
        super.setRefreshing(refreshing);
        if (loadMoreRecyclerView != null) {
            loadMoreRecyclerView.setIsRefreshing(refreshing);
        }
    }
}
