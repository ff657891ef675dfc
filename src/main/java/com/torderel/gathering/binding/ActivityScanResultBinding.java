/*
 * Binds the scan-result layout, which has no variables and no observed fields. The constructor
 * maps the root, the toolbar and two text views into fields, and the binding never writes to them.
 * Its only dirty state is the single bit set by invalidateAll, which executeBindings clears.
 */
package com.torderel.gathering.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.saturn.R;

public class ActivityScanResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Places toolbar, toolbar_title and tv_scan_result in slots 1 to 3; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.tv_scan_result, 3);
    }

    // views
    private final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView tvScanResult;
    public final TextView tvToolbarTitle;
    private long mDirtyFlags = -1L;

    public ActivityScanResultBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots, because no ObservableField is registered.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.tvScanResult = (TextView) bindings[3];
        this.tvToolbarTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityScanResultBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_scan_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScanResultBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing else marks this binding dirty.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the mask is the pass's only effect, which makes hasPendingBindings return
            // false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
