/*
 * Wraps the color picker dialog layout so callers get typed references to its cancel text, finish
 * text and ColorPickerView, with no data variables to bind. The constructor maps the views once,
 * then invalidateAll marks the binding dirty and requests a rebind. executeBindings later only
 * clears that flag, because no view in this layout holds a bound expression.
 */
package com.torderel.coupons.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.core.widget.ColorPickerView;
import com.torderel.saturn.R;

public class ColorPickerDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout's view ids to slots in the bindings array; slot 0 is the root, which is
     * found without an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ColorPickerView colorPicker;
    private final LinearLayout rootLayout;
    public final TextView tvCancel;
    public final TextView tvFinish;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_finish, 2);
        sViewsWithIds.put(R.id.color_picker, 3);
    }

    public ColorPickerDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four slots: the root at 0, then the three id-mapped views at 1 to 3, matching the puts
        // in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.colorPicker = (ColorPickerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag once it is mapped; setRootTag then links the root view to
        // this binding.
        this.rootLayout.setTag(null);
        this.tvCancel = (TextView) bindings[1];
        this.tvFinish = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, so hasPendingBindings stays true until
            // executeBindings resets it to 0.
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
        // Returning false tells the caller that this layout declares no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ColorPickerDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view carrying this dialog layout's tag; any other view, including one
        // with no tag, makes this throw.
        if ("layout/dialog_color_picker_0".equals(view.getTag())) {
            return new ColorPickerDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
