/*
 * Binds the records screen layout, which has no variables or observable fields. It only looks up
 * the tab layout and view pager so the activity can wire them itself, and each rebind pass just
 * clears the dirty flag.
 */
package com.torderel.storevalue.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The records screen: recharge and consume tabs over a pager.
 */
public class StoreValueRecordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private long dirtyFlags = -1L;

    public StoreValueRecordBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are needed because nothing here is data-bound.
        super(bindingComponent, root, 0);
        // Root at index 0, tabs at 1 and pager at 2, each with its tag cleared once found.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.tabLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[2];
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirtyFlags = 0x1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirtyFlags != 0; } }
    /**
     * Rejects every variable id and ignores every field change, so only invalidateAll ever marks
     * this binding dirty.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { dirtyFlags = 0; } }

    public static StoreValueRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as the activity_store_value_record root is accepted; anything else
        // throws a RuntimeException naming the tag found.
        if (!"layout/activity_store_value_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreValueRecordBinding(bindingComponent, view);
    }
}
