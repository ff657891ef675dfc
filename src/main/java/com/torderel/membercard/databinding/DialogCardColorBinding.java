/*
 * Holds the views of a card-color dialog: a color picker plus cancel and finish text views. All
 * three are found by id and exposed as public fields for the dialog code to wire up. No variables
 * or expressions are bound, so invalidation and rebinding only set and clear a single dirty bit.
 */
package com.torderel.membercard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.core.widget.ColorPickerView;
import com.torderel.saturn.R;

public class DialogCardColorBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ColorPickerView colorPicker;
    public final TextView finishView;
    private final LinearLayout rootLayout;
    public final TextView cancelView;
    private long dirtyFlags = -1;

    static {
        // The three child views are mapped by id into slots 1–3 after the root in slot 0, matching
        // the array size 4 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_finish, 2);
        sViewsWithIds.put(R.id.color_picker, 3);
    }

    public DialogCardColorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.colorPicker = (ColorPickerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carries a binding tag, so it is the only view whose tag is reset.
        this.rootLayout.setTag(null);
        this.cancelView = (TextView) bindings[1];
        this.finishView = (TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty so the first frame runs executeBindings, which here only clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returning false for every id tells callers that this layout has no settable variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clearing the flag is the whole effect of a rebind here; afterwards
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }

    public static DialogCardColorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's tag string; any other tag, null included,
        // throws.
        if ("layout/dialog_card_color_0".equals(view.getTag())) {
            return new DialogCardColorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
