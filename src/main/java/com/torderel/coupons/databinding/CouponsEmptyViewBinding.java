/*
 * Holds typed references to an empty-state view made of an icon image and a tips text under a root
 * LinearLayout. There are no variables, so setVariable rejects every id. executeBindings only
 * clears the dirty flag that invalidateAll sets, which lets hasPendingBindings report false
 * afterwards.
 */
package com.torderel.coupons.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.saturn.R;

public class CouponsEmptyViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivIcon;
    private final LinearLayout rootLayout;
    public final TextView tvTips;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        // Slots 1 and 2 go to the icon and tips views; slot 0 is left for the root.
        sViewsWithIds.put(R.id.tv_tips, 2);
    }

    public CouponsEmptyViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots: 0 for the root, and 1 and 2 for the views registered in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivIcon = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root has its binding tag cleared; the id-mapped views keep their own tags.
        this.rootLayout.setTag(null);
        this.tvTips = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value only has to be nonzero, because hasPendingBindings tests for zero and
            // nothing else.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can ever mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static CouponsEmptyViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check stops a view inflated from another layout from being bound with this
        // class.
        if ("layout/coupons_empty_view_0".equals(view.getTag())) {
            return new CouponsEmptyViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
