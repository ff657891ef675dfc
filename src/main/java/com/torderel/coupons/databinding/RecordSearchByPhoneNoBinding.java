/*
 * Binds a phone-number search bar layout to a BooleanState whose value field toggles the clear
 * icon and the search text. setViewModel and changes to value set dirty bits 2 and 1, and
 * invalidateAll sets bit 4. executeBindings reads value, registers a listener on it and applies
 * both view states. The back icon and the edit text are exposed for the caller to use and are not
 * touched by the binding.
 */
package com.torderel.coupons.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.coupons.viewmodel.BooleanState;
import com.torderel.saturn.R;

public class RecordSearchByPhoneNoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText etPhoneNo;
    public final ImageView ivBack;
    public final ImageView ivClear;
    private final LinearLayout rootLayout;
    public final TextView tvSearch;
    private long mDirtyFlags;
    private BooleanState viewModel;

    static {
        // Only the back icon and the edit text are looked up by id, in slots 3 and 4; the clear
        // icon and the search text are found by binding tag in slots 1 and 2.
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.edit_text, 4);
    }

    public RecordSearchByPhoneNoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[3];
        this.ivClear = (ImageView) bindings[1];
        this.ivClear.setTag(null);
        this.etPhoneNo = (EditText) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSearch = (TextView) bindings[2];
        this.tvSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full invalidation, so the next executeBindings reapplies both view
            // states.
            this.mDirtyFlags = 4L;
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
        switch (variableId) {
            case 44:
                setViewModel((BooleanState) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(BooleanState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes executeBindings read value from the new model and move the listener onto
            // it.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the value field registered through updateRegistration in
                // executeBindings.
                return onEnabledChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onEnabledChanged(ObservableField<Boolean> enabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 records a change of value; returning true has the base class schedule
                    // a rebind.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Visibility for ivClear, where 0 and 4 are View.VISIBLE and View.INVISIBLE.
        int ivClearEnabledF0res0 = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean viewModelEnabled = false;
        BooleanState viewModel = this.viewModel;
        if ((7 & dirtyFlags) != 0) {
            ObservableField<Boolean> enabled = viewModel != null ? viewModel.value : null;
            updateRegistration(0, enabled);
            // A null model, null field or null value reads as false, which hides the clear icon
            // and disables the search text.
            viewModelEnabled = DynamicUtil.safeUnbox(enabled != null ? enabled.get() : null);
            if ((7 & dirtyFlags) != 0) {
                if (viewModelEnabled) {
                    // Bits 16 and 64, or 8 and 32, mark which branch was taken in the local copy
                    // only; the view updates are gated by mask 7 alone.
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                }
            }
            if (viewModelEnabled) {
                ivClearEnabledF0res0 = 0;
            } else {
                // INVISIBLE keeps the icon's space in the layout, so the bar does not shift when
                // value flips.
                ivClearEnabledF0res0 = 4;
            }
        }
        if ((7 & dirtyFlags) != 0) {
            // Example: value true gives visibility 0 and an enabled search text, while false gives
            // 4 and a disabled one.
            this.ivClear.setVisibility(ivClearEnabledF0res0);
            this.tvSearch.setEnabled(viewModelEnabled);
        }
    }

    public static RecordSearchByPhoneNoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check rejects any view that was not inflated from the phone-number search
        // layout.
        if ("layout/activity_record_search_by_phone_no_0".equals(view.getTag())) {
            return new RecordSearchByPhoneNoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
