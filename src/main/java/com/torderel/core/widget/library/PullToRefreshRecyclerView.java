/*
 * Adapts PullToRefreshBase to a RecyclerView. The base class gets its inner list from
 * createRefreshableView and asks isReadyForPullStart and isReadyForPullEnd whether a pull may
 * begin. The three setters pass straight through to that list.
 */
package com.torderel.core.widget.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that refreshes on a pull from its top and loads more on a pull from its bottom.
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        // attrs is not used here, so attributes set on this view in XML do not reach the inner
        // RecyclerView.
        return new RecyclerView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        // Direction -1 tests scrolling up, so this is true once the first row sits at the top, and
        // also for an empty list.
        return !getRefreshableView().canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // The same test downward: true once the last row is fully in view.
        return !getRefreshableView().canScrollVertically(1);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        getRefreshableView().setLayoutManager(layoutManager);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        getRefreshableView().setHasFixedSize(hasFixedSize);
    }
}
