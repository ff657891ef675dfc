/*
 * Wraps an inflated edit-text layout and exposes its root and nine child views as fields. bind
 * first checks the root's tag, then the constructor asks mapBindings for the views and casts each
 * slot to its widget type. An EditTextView can be stored through setVariable or setEditTextView,
 * but executeBindings never reads it. The rebind cycle only sets and clears a dirty flag, so
 * callers work with the widgets through the public fields.
 */
package com.torderel.core.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.core.widget.EditTextView;
import com.torderel.saturn.R;
import com.torderel.wallet.kits.widget.ClearEditView;
import com.torderel.wallet.kits.widget.TimerButton;

public class EditTextViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each child's resource id to its slot in the array that mapBindings returns. Slot 0 is
     * left for the root, which is why the constructor asks for 10 slots.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.input_line, 1);
        viewsWithIds.put(R.id.iv_left_icon, 2);
        viewsWithIds.put(R.id.tv_edittext_name, 3);
        viewsWithIds.put(R.id.tv_edittext_content, 4);
        viewsWithIds.put(R.id.et_edittext, 5);
        viewsWithIds.put(R.id.btn_verify_get, 6);
        viewsWithIds.put(R.id.ck_right_view, 7);
        viewsWithIds.put(R.id.iv_right, 8);
        viewsWithIds.put(R.id.line_bottom, 9);
    }
    public final ClearEditView editText;
    public final LinearLayout inputLine;
    public final ImageView leftIcon;
    public final View bottomLine;
    public final AppCompatCheckBox rightCheckBox;
    public final TimerButton verifyGetButton;
    private EditTextView editTextView;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll replaces this with the
     * single bit 0x2.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView contentText;
    public final TextView nameText;
    public final ImageView rightIcon;
    public EditTextViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view type found at that slot's id in the layout, or
        // construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.verifyGetButton = (TimerButton) bindings[6];
        this.rightCheckBox = (AppCompatCheckBox) bindings[7];
        this.editText = (ClearEditView) bindings[5];
        this.inputLine = (LinearLayout) bindings[1];
        this.leftIcon = (ImageView) bindings[2];
        this.rightIcon = (ImageView) bindings[8];
        this.bottomLine = (View) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.nameText = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and schedules a first rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 34 is accepted. Any other id returns false, which tells the caller that the
            // variable does not belong to this layout. A value of the wrong type under id 34
            // throws ClassCastException.
            switch(variableId) {
                case 34:
                    setEditTextView((EditTextView) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }
    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested.
     */
    public void setEditTextView(EditTextView editTextView) {
        this.editTextView = editTextView;
    }
    public EditTextView getEditTextView() {
        return editTextView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending flags under the lock, so hasPendingBindings turns false. No
        // view is touched here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static EditTextViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag is exactly this layout's key. A null or different tag
        // throws, and the tag is included in the message.
        if (!"layout/core_layout_edittextview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditTextViewBinding(bindingComponent, view);
    }
}
