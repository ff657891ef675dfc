/*
 * Binds the fixed-days layout to a ValidDaysViewModel, so that etAmount shows viewModel.text and
 * writes user edits back into it. mDirtyFlags holds one bit for the text field, one for the view
 * model and one for the initial bind. setViewModel, invalidateAll and onChangeViewModelText set
 * these bits and request a rebind, and executeBindings clears them and refreshes etAmount. tvCount
 * and btnSave are only looked up, never bound, and bind requires the root to carry the fixed-days
 * layout tag.
 */
package com.torderel.coupons.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.torderel.coupons.viewmodel.ValidDaysViewModel;
import com.torderel.saturn.R;

public class CouponsFixedDaysBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_count, 2);
        sViewsWithIds.put(R.id.btn_save, 3);
    }
    // views
    public final android.widget.Button btnSave;
    public final android.widget.EditText etAmount;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvCount;
    // variables
    private ValidDaysViewModel viewModel;
    /**
     * On each text change in etAmount, stores the new text into viewModel.text when both the view
     * model and that field are non-null; otherwise the edit stays only in the view.
     */
    private android.databinding.InverseBindingListener
            etAmountandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.text.get()
            String viewModelTextGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(etAmount);
            // viewModel.text != null
            boolean viewModelTextJavaLangObjectNull = false;
            // viewModel
            ValidDaysViewModel viewModel = CouponsFixedDaysBinding.this.viewModel;
            // viewModel.text
            android.databinding.ObservableField<String> viewModelText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelText = viewModel.text;

                viewModelTextJavaLangObjectNull = (viewModelText) != (null);
                if (viewModelTextJavaLangObjectNull) {
                    viewModelText.set(((java.lang.String) viewModelTextGet));
                }
            }
        }
    };
    // state: 0x1 text, 0x2 viewModel, 0x4 initial bind
    private long mDirtyFlags = -1L;

    public CouponsFixedDaysBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the single observable slot, local id 0, used for viewModel.text.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnSave = (android.widget.Button) bindings[3];
        this.etAmount = (android.widget.EditText) bindings[1];
        this.etAmount.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[2];
        // tvCount and btnSave are looked up by id through sViewsWithIds, so their tags are not
        // cleared the way etAmount's and rootLayout's are.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the initial-bind bit; because it lies inside the 0x7 mask below, it forces
            // the text to be reread and the watcher to be attached.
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
                setViewModel((ValidDaysViewModel) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ValidDaysViewModel viewModel) {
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
                return onChangeViewModelText((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(android.databinding.ObservableField<String> ViewModelText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ValidDaysViewModel viewModel = this.viewModel;
        // viewModel.text.get()
        java.lang.String viewModelTextGet = null;

        // 0x7 covers every bit, so any pass with a pending change rereads viewModel.text. A
        // text-only change (0x1) reregisters the field and updates the view.
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.ObservableField<String> viewModelText = null;
            if (viewModel != null) {
                // read viewModel.text
                viewModelText = viewModel.text;
            }
            // Moves the listener for local id 0 onto the current model's text field; a null view
            // model leaves nothing registered.
            updateRegistration(0, viewModelText);

            // A missing view model or text field gives null, which is passed on to both setText
            // and setCursorToEnd.
            viewModelTextGet = viewModelText != null ? viewModelText.get() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAmount, viewModelTextGet);
            com.torderel.storevalue.BindingAdapters.setCursorToEnd(this.etAmount, viewModelTextGet);
        }
        // Only the initial-bind bit attaches the watcher, so it is not reattached on ordinary text
        // or model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAmount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etAmountandroidTextAttrChanged);
        }
    }
    public static CouponsFixedDaysBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout tag is rejected with a RuntimeException.
        if (!"layout/activity_coupons_fixed_days_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponsFixedDaysBinding(bindingComponent, view);
    }
}
