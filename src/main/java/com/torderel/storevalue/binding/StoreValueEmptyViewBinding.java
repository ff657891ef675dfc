/*
 * Binds the empty-list layout, which has no variables and no observable fields. The binding only
 * finds the root, icon and tip views once and exposes the icon and tip for the fragment to fill in
 * directly. Every rebind pass just clears the dirty flag.
 */
package com.torderel.storevalue.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The empty view of the record lists: an icon and a tip set by the fragment.
 */
public class StoreValueEmptyViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    public final ImageView iconView;
    public final TextView tipsText;
    private long dirtyFlags = -1L;

    public StoreValueEmptyViewBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, because nothing in this layout is bound to data.
        super(bindingComponent, root, 0);
        // Three tagged views are mapped: the root at index 0, the icon at 1 and the tip at 2; each
        // tag is cleared once the view is found.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.tipsText = (TextView) bindings[2];
        this.tipsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nothing is ever bound, so setVariable rejects every id and field changes never mark anything
     * dirty.
     */
    @Override public void invalidateAll() { synchronized (this) { dirtyFlags = 0x1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirtyFlags != 0; } }
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { dirtyFlags = 0; } }

    public static StoreValueEmptyViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root view of store_value_empty_view passes this check.
        if (!"layout/store_value_empty_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreValueEmptyViewBinding(bindingComponent, view);
    }
}
