/*
 * Supplies PullToRefreshBase with a ListView carrying one blank, unselectable header row, and
 * tells it when the list is at its top or bottom edge. The list methods here forward to that
 * ListView, and setBottom switches the mode between both directions and start only.
 */
package com.torderel.core.widget.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that refreshes on a pull from its top and loads more on a pull from its bottom.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        listView.setId(android.R.id.list);
        // the pull header is the list's first row, so item positions count from 1 (as callers expect)
        listView.addHeaderView(new View(context), null, false);
        return listView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        // A list with no child views counts as ready; otherwise the first row must be the top one
        // and not scrolled above the top padding.
        return list.getChildCount() == 0
                || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        int count = list.getCount();
        // A partly shown last row already counts: with 20 rows and row 19 visible at all, a pull
        // up can start.
        return count == 0 || list.getLastVisiblePosition() >= count - 1;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public ListAdapter getAdapter() {
        return getRefreshableView().getAdapter();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setEmptyView(View emptyView) {
        getRefreshableView().setEmptyView(emptyView);
    }

    /**
     * true once the last page is in: pulling from the end stops until a refresh from the start
     * sets it back.
     */
    public void setBottom(boolean bottom) {
        // This replaces any mode set before, so setBottom(false) also turns a DISABLED list back
        // to both directions.
        setMode(bottom ? Mode.PULL_FROM_START : Mode.BOTH);
    }
}
