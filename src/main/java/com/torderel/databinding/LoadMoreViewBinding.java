/*
 * Binds the load_more_view layout's root, progress bar and label, with a LoadMoreItem as the only
 * variable (id 18). setState stores the item, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings reads and clears the flags under the binding's lock
 * and, when either bit is set, writes the bar visibility and label text.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.saturn.book.adapter.LoadMoreItem;

/**
 * Shows a load-more footer. The progress bar and the label both follow LoadMoreItem.isNoMore().
 */
public class LoadMoreViewBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    private LoadMoreItem state;
    private long pendingFlags;
    private final LinearLayout rootLayout;
    public final ProgressBar progressBar;
    public final TextView textView;

    static {
        includes = null;
        // With no id map, all three views come from binding tags in slots 0 to 2, and each tag is
        // cleared once mapped.
        viewIdMap = null;
    }

    public LoadMoreViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.pendingFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full rebind, and the constructor's call here makes the first pass
            // write both views.
            this.pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.pendingFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            // Id 18 selects the state; any other id returns false.
            case 18:
                setState((LoadMoreItem) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setState(LoadMoreItem state) {
        this.state = state;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        // Notifies callbacks for id 18 before scheduling the rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean z = false;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            // Snapshot and reset under the lock so a setState during this pass is carried into the
            // next one.
            this.pendingFlags = 0;
        }
        int progressBarVisibility = 0;
        String textViewAndroidStringLoadMore = null;
        LoadMoreItem loadMoreItem = this.state;
        // z stays false when the state is null, so a null state shows the load_more text with the
        // bar visible.
        if (!((dirtyFlags & 3) == 0 || loadMoreItem == null)) {
            z = loadMoreItem.isNoMore();
        }
        if ((dirtyFlags & 3) != 0) {
            if (z) {
                dirtyFlags |= 40;
            } else {
                dirtyFlags |= 20;
            }
            // noMore gives the no_more text and progress bar GONE (8). Otherwise load_more shows
            // and the bar stays VISIBLE (0).
            textViewAndroidStringLoadMore = z ? this.textView.getResources().getString(R.string.no_more) : this.textView.getResources().getString(R.string.load_more);
            if (z) {
                progressBarVisibility = 8;
            }
        }
        // Mask 3 is bit 1 or 2; example: setState alone gives flags 1, and 1 & 3 = 1, so both
        // views are written.
        if ((dirtyFlags & 3) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            TextViewBindingAdapter.setText(this.textView, textViewAndroidStringLoadMore);
        }
    }

    public static LoadMoreViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is bound; anything else, null included,
        // throws a RuntimeException.
        if ("layout/load_more_view_0".equals(view.getTag())) {
            return new LoadMoreViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
