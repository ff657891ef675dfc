/*
 * Binds the home-total layout, a LinearLayout root holding the RecyclerView exposed as rcTotal,
 * and keeps an optional HomeViewModel variable. The constructor maps the view tree once, then
 * invalidateAll marks the binding dirty and asks the base class for a rebind. executeBindings
 * later consumes and clears the dirty bits but pushes no value to any view. Dirty state lives in
 * one long guarded by the instance's own monitor, and bind builds the binding from an inflated
 * view whose tag matches this layout.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torderel.saturn.R;
import com.torderel.saturn.home.HomeViewModel;

public class ActivityHomeTotalBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for that argument.
     */
    private static final IncludedLayouts includes = null;
    /**
     * Maps view ids to their slot in the bindings array; rc_total takes slot 1 because slot 0 is
     * the root layout.
     */
    private static final SparseIntArray viewsWithIds;
    public final RecyclerView rcTotal;
    private HomeViewModel viewModel;
    /**
     * Bit 1 means the view model reported field 0 changed and bit 2 means everything must be
     * rebound; zero means nothing is pending.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rc_total, 1);
    }

    public ActivityHomeTotalBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable local fields, matching the single view-model slot
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        dirtyFlags = -1L;
        // 2 is the size of the bindings array: the root plus the recycler.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        rcTotal = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 28 is accepted; any other id returns false so the caller knows the
            // value was not taken.
            case 28:
                setViewModel((HomeViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((HomeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(HomeViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a bit set by another thread after this
            // point stays pending for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public static ActivityHomeTotalBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws, so a view inflated from a different layout cannot
        // be bound here.
        if ("layout/activity_home_total_0".equals(view.getTag())) {
            return new ActivityHomeTotalBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
