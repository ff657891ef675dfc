/*
 * Binds a notice-for-use screen whose layout has no variables. The constructor captures the root
 * layout and the toolbar, and every rebind only clears the dirty flag because no view takes a
 * bound value. setVariable rejects every id, so callers must drive the toolbar directly through
 * its public field.
 */
package com.torderel.membercard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torderel.saturn.R;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityNoticeForUseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    public final Titlebar toolbar;
    private long dirtyFlags = -1;

    static {
        // The toolbar has no binding expression, so it is found by id into slot 1 of the two-slot
        // array.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public ActivityNoticeForUseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Titlebar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since nothing but invalidation can make this binding dirty.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist on this layout, so every id is reported as unset.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The copied value is not read; resetting the field is what lets hasPendingBindings
            // report false afterwards.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityNoticeForUseBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's tag string makes bind throw, with that tag
        // in the message.
        if ("layout/activity_notice_for_use_0".equals(view.getTag())) {
            return new ActivityNoticeForUseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
