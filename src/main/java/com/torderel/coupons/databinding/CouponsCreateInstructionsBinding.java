/*
 * Binds the coupon-instructions layout to an InputStateViewModel. etAmount shows viewModel.text
 * and writes edits back into it, and tvCount shows viewModel.count followed by "/160".
 * setViewModel, invalidateAll and the observable callbacks routed through onFieldChange record
 * changes as bits in mDirtyFlags and request a rebind. executeBindings then reads and clears those
 * bits and updates only the views whose inputs changed. The constructor maps the views and calls
 * invalidateAll, so the first pass sets every binding and attaches the text watcher.
 */
package com.torderel.coupons.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.torderel.coupons.viewmodel.InputStateViewModel;
import com.torderel.saturn.R;

public class CouponsCreateInstructionsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_save, 3);
    }
    // views
    public final android.widget.Button btnSave;
    public final android.widget.EditText etAmount;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvCount;
    // variables
    private InputStateViewModel viewModel;
    /**
     * Runs when etAmount's text changes and copies the new text into viewModel.text, doing nothing
     * if the view model or its text field is null. That write fires onChangeViewModelText, so the
     * next pass pushes the value back into etAmount.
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
            InputStateViewModel viewModel = CouponsCreateInstructionsBinding.this.viewModel;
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
    // state: 0x1 count, 0x2 text, 0x4 viewModel, 0x8 initial bind
    private long mDirtyFlags = -1L;

    public CouponsCreateInstructionsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Collects the layout's 4 views into an array by index, using sViewsWithIds for btnSave
        // and binding tags for the rest; the views found by tag then have their tags cleared
        // below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnSave = (android.widget.Button) bindings[3];
        this.etAmount = (android.widget.EditText) bindings[1];
        this.etAmount.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[2];
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the initial-bind bit instead of OR-ing it in. Because 0x8
            // lies inside both masks 0xd and 0xe in executeBindings, this one bit alone recomputes
            // every binding and reattaches the watcher.
            mDirtyFlags = 0x8L;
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
                setViewModel((InputStateViewModel) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(InputStateViewModel viewModel) {
        // The 0x4 bit makes the next pass reread both count and text from the new model and move
        // the listener registrations onto its fields.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCount((android.databinding.ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelText((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(android.databinding.ObservableField<Integer> ViewModelCount, int fieldId) {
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
    private boolean onChangeViewModelText(android.databinding.ObservableField<String> ViewModelText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Copying and clearing under the lock means a change that arrives during this pass sets
        // its bit again and is handled by a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InputStateViewModel viewModel = this.viewModel;
        // viewModel.count + "/160"
        java.lang.String viewModelCountAndridstring160 = null;
        // viewModel.text.get()
        java.lang.String viewModelTextGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers count, view model and initial bind. For example, a text-only change sets
            // just 0x2, which fails this test and passes the 0xe one below, so tvCount is left
            // alone.
            if ((dirtyFlags & 0xdL) != 0) {
                android.databinding.ObservableField<Integer> viewModelCount = null;
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.count;
                }
                // Registers the listener under local id 0 on the current count field, replacing
                // any earlier one; with no view model, the null argument drops the registration.
                updateRegistration(0, viewModelCount);

                // String.valueOf turns the count into text before "/160" is appended: a count of
                // 12 gives "12/160", while a null field or value gives "null/160".
                viewModelCountAndridstring160 = (java.lang.String.valueOf(viewModelCount != null ? viewModelCount.get() : null)) + ("/160");
            }
            if ((dirtyFlags & 0xeL) != 0) {
                android.databinding.ObservableField<String> viewModelText = null;
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                }
                updateRegistration(1, viewModelText);

                viewModelTextGet = viewModelText != null ? viewModelText.get() : null;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAmount, viewModelTextGet);
            com.torderel.storevalue.BindingAdapters.setCursorToEnd(this.etAmount, viewModelTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher that drives the inverse listener is attached only on passes that carry
            // the initial-bind bit, not on every text change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAmount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etAmountandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, viewModelCountAndridstring160);
        }
    }
    public static CouponsCreateInstructionsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag; any other tag, including none, makes bind
        // throw a RuntimeException naming the tag it found.
        if (!"layout/activity_coupons_create_instructions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponsCreateInstructionsBinding(bindingComponent, view);
    }
}
