/*
 * Gives typed access to the exit dialog's root LinearLayout and its notice CheckBox. There are no
 * variables or observed fields, so a binding pass only clears the dirty bit.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.torderel.saturn.R;

public class DialogHearExitBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The checkbox is found through this id map at slot 1 and keeps its tag. Only the root's tag
     * is cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    /**
     * Public so callers can read or change the checkbox state directly; this binding never writes
     * it.
     */
    public final CheckBox exitNoticeCheckBox;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.cb_exit_notice, 1);
    }

    public DialogHearExitBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.exitNoticeCheckBox = (CheckBox) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Only clears the flags so hasPendingBindings turns false. There are no views to update.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static DialogHearExitBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this dialog's layout, and reports the tag it found.
        if (!"layout/dialog_hear_exit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogHearExitBinding(bindingComponent, view);
    }
}
