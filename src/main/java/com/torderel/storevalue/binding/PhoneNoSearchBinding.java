/*
 * Keeps the phone-number search screen in step with a FlagViewModel. While its flag holds true,
 * the clear icon shows and the search text is enabled; otherwise the icon is invisible and the
 * search text is disabled. setViewModel, a change to the watched flag and invalidateAll each set a
 * bit in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under
 * the object lock and pushes the flag's value to the two views. The edit text is only looked up
 * and exposed, never written here.
 */
package com.torderel.storevalue.binding;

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

import com.torderel.saturn.R;
import com.torderel.storevalue.presenter.FlagViewModel;

public class PhoneNoSearchBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the edit text is found by its resource id, at slot 3. The root, icon and search
        // text come from their binding tags at slots 0 to 2, which is why only those three have
        // their tags cleared below.
        sViewsWithIds.put(R.id.edit_text, 3);
    }
    
    /**
     * Bit 0x1 marks a change of the watched flag, 0x2 a new view model and 0x4 a full refresh.
     * Starting at -1 sets every bit, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    
    public final ImageView ivClear;
    
    public final EditText etPhoneNo;
    private final LinearLayout rootLayout;
    public final TextView tvSearch;
    private FlagViewModel viewModel;
    
    public PhoneNoSearchBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, the one executeBindings fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivClear = (ImageView) bindings[1];
        this.ivClear.setTag(null);
        this.etPhoneNo = (EditText) bindings[3];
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
            // This replaces rather than adds to any pending bits; 0x4 alone lies inside the 0x7
            // mask, so the next pass rereads everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 44:
                setViewModel((FlagViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(FlagViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPhoneNoChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    
    /**
     * Only fieldId 0 marks the flag dirty and returns true; any other id leaves the flags alone
     * and returns false.
     */
    private boolean onPhoneNoChanged(ObservableField<Boolean> phoneNo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ivClearVisibility = View.VISIBLE;
        FlagViewModel viewModel = this.viewModel;
        ObservableField<Boolean> phoneNo = null;
        boolean hasSearchPhoneNo = false;
        // Any of the three bits rereads the flag. Re-registering slot 0 points the listener at the
        // current view model's flag, so later changes to it arrive through onFieldChange.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                phoneNo = viewModel.flag;
            }
            updateRegistration(0, phoneNo);
            
            // A null view model, field or value all unbox to false, which hides the icon and
            // disables search. For example, a flag of true gives VISIBLE and an enabled search
            // text.
            hasSearchPhoneNo = DynamicUtil.safeUnbox(phoneNo != null ? phoneNo.get() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= hasSearchPhoneNo ? 0x10L : 0x8L;
            }
            
            ivClearVisibility = hasSearchPhoneNo ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.ivClear.setVisibility(ivClearVisibility);
            this.tvSearch.setEnabled(hasSearchPhoneNo);
        }
    }
    public static PhoneNoSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is missing or names another layout is rejected with a RuntimeException
        // before any view lookup.
        if (!"layout/activity_store_value_record_search_by_phone_no_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhoneNoSearchBinding(bindingComponent, view);
    }
    
}
