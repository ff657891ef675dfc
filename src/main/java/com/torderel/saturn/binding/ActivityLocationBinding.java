/*
 * Binds the location layout, a LinearLayout root holding a Titlebar and a ListView exposed as
 * public fields for the caller to fill. It declares no variables and watches no observables, so
 * setVariable and onFieldChange always return false. executeBindings only clears the flag set by
 * invalidateAll. bind checks the root view's tag before constructing it.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.torderel.saturn.R;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityLocationBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Slot numbers in the bindings array for views found by id: titlebar 1 and lv_location 2, with
     * the root at 0.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    public final ListView lvLocation;
    public final Titlebar titlebar;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titlebar, 1);
        viewsWithIds.put(R.id.lv_location, 2);
    }

    public ActivityLocationBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, since nothing in this layout is bound to data.
        super(bindingComponent, root, 0);
        dirtyFlags = -1L;
        // Three slots: root, titlebar and list.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        lvLocation = (ListView) bindings[2];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titlebar = (Titlebar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only this one bit is used, meaning everything needs rebinding.
            dirtyFlags = 1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public static ActivityLocationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, including null, makes bind throw instead of building a
        // binding.
        if ("layout/activity_location_0".equals(view.getTag())) {
            return new ActivityLocationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
