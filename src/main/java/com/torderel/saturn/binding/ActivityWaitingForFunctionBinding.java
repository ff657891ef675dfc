/*
 * Gives typed access to the waiting screen's root LinearLayout and Titlebar. It has no variables
 * or observed fields, so a binding pass only clears the dirty bit.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torderel.saturn.R;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityWaitingForFunctionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The titlebar is found through this id map at slot 1, so its tag is left in place, while the
     * root's tag is cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;
    public final Titlebar titlebar;

    static {
        sViewsWithIds.put(R.id.titlebar, 1);
    }

    public ActivityWaitingForFunctionBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots. Nothing is ever registered, so onFieldChange has nothing to
        // handle and always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titlebar = (Titlebar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; the result is always false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        return changed;
    }
    @Override
    protected void executeBindings() {
        // Only consumes the flags, so hasPendingBindings turns false. There are no bound values to
        // apply.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityWaitingForFunctionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root carrying any other layout tag is rejected before the casts in the constructor can
        // fail.
        if (!"layout/activity_waiting_for_function_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWaitingForFunctionBinding(bindingComponent, view);
    }
}
