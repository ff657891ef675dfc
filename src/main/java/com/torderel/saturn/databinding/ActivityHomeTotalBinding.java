/*
 * Binds the total-list layout, exposing its RecyclerView as rcTotal and holding a HomeViewModel
 * set through setVariable or setIndex. The constructor maps a two-slot view array and calls
 * invalidateAll; executeBindings then takes and clears the dirty flags without writing to any
 * view. Static inflate and bind create the instance after checking the root view's layout tag.
 */
package com.torderel.saturn.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.torderel.saturn.R;

public class ActivityHomeTotalBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView gets slot 1; the root LinearLayout in slot 0 is found by its tag.
        sViewsWithIds.put(R.id.rc_total, 1);
    }
    // views
    public final android.support.v7.widget.RecyclerView rcTotal;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.torderel.saturn.home.HomeViewModel mIndex;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public ActivityHomeTotalBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable local field id, 0, handled by onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcTotal = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; 0x1 is set by onChangeIndex.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Any other id returns false.
            case 15 :
                setIndex((com.torderel.saturn.home.HomeViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIndex(com.torderel.saturn.home.HomeViewModel Index) {
        // Only stores the model: it sets no dirty bit and registers no observer.
        this.mIndex = Index;
    }
    public com.torderel.saturn.home.HomeViewModel getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only one this binding can register.
                return onChangeIndex((com.torderel.saturn.home.HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIndex(com.torderel.saturn.home.HomeViewModel Index, int fieldId) {
        switch (fieldId) {
            // Id 0 sets bit 0x1 and returns true so a rebind is scheduled.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock makes hasPendingBindings return false after the pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityHomeTotalBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeTotalBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityHomeTotalBinding)android.databinding.DataBindingUtil.<ActivityHomeTotalBinding>inflate(inflater, com.torderel.saturn.R.layout.activity_home_total, root, attachToRoot, bindingComponent);
    }
    public static ActivityHomeTotalBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeTotalBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.torderel.saturn.R.layout.activity_home_total, null, false), bindingComponent);
    }
    public static ActivityHomeTotalBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeTotalBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the root tag is null or names another layout.
        if (!"layout/activity_home_total_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeTotalBinding(bindingComponent, view);
    }

}
