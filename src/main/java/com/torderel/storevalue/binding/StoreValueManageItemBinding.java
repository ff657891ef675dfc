/*
 * Keeps one rule item's action button in step with a RuleItemViewModel: its background follows
 * selected, its text follows text, and its clicks go to the view model. setViewModel and the two
 * observable-field callbacks only set dirty bits and request a rebind. executeBindings later
 * snapshots the bits, reads the view model, re-registers listeners on its current fields and
 * writes only the view properties whose masks match. All bit changes happen under the binding's
 * own lock, and view writes happen after the lock is released.
 */
package com.torderel.storevalue.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.storevalue.presenter.RuleItemViewModel;

/**
 * Binds a rule item's action button to a RuleItemViewModel. Dirty bits: 0x1 selected, 0x2 text,
 * 0x4 the view model, 0x8 full rebind.
 */
public class StoreValueManageItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView actionButton;
    private RuleItemViewModel viewModel;
    private ManageClickListener clickListener;
    /**
     * Starts at -1 so hasPendingBindings is true even before the constructor's invalidateAll
     * narrows the bits to 0x8.
     */
    private long mDirtyFlags = -1;

    public StoreValueManageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 is registered to selected, 1 to text.
        super(bindingComponent, root, 2);
        // The button is the layout root and the only bound view, at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        actionButton = (TextView) bindings[0];
        actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone matches every mask in executeBindings (0xd, 0xe, 0xc).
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
        // Any variable id other than 44 leaves the binding untouched and returns false, telling
        // the caller the variable was not consumed.
        boolean variableSet = true;
        switch (variableId) {
            // 44 is the same id the amount bindings use for their view model. Other ids return
            // false.
            case 44:
                setViewModel((RuleItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(RuleItemViewModel viewModel) {
        // The field is written outside the lock; executeBindings reads it once into a local, so
        // each pass sees one consistent view model.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is in every mask, so a new view model refreshes background, text and click
            // listener.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that its own property 44 changed, then schedules the
        // rebind that applies the new bit.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public RuleItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: slot 0 follows
        // viewModel.selected and slot 1 follows viewModel.text. Returning true makes the framework
        // request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelected((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelected(ObservableField<Boolean> ViewModelSelected, int fieldId) {
        // Only field id 0, sent by ObservableField on every set, marks the slot dirty.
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

    /**
     * Same rule as the selected callback, but sets bit 0x2, so only the text mask 0xe matches.
     */
    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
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
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during this pass schedule a new
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTextGet = null;
        ObservableField<String> viewModelText = null;
        // Copied once so the three sections below all work from the same view model, even if
        // setViewModel runs meanwhile.
        RuleItemViewModel viewModel = this.viewModel;
        ManageClickListener viewModelJavaLangObjectNullClickListenerClickListenerSetViewModelViewModel = null;

        boolean viewModelSelectedJavaLangObjectNullViewModelSelectedAndroidDatabindingEnumObservableFieldsGetViewModelSelected = false;
        ObservableField<Boolean> viewModelSelected = null;
        Boolean viewModelSelectedGet = null;
        Drawable viewModelSelectedJavaLangObjectNullActionButtonGetBackgroundDrawableActionButtonGetDrawableResSrcDrawableSelButtonWhiteSActionButtonGetDrawableResSrcDrawableSelItemsBg = null;

        // Example: a text change leaves 0x2; 0x2 & 0xd is 0, 0x2 & 0xe is 2 and 0x2 & 0xc is 0, so
        // only the text is re-read and set. A new view model leaves 0x4, which matches all three
        // masks.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 combined: a selected change, a new view model or a full
            // rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelSelected = viewModel.selected;
                }
                // Registering null when there is no view model drops the listener from any
                // previous selected field, so an old view model can no longer trigger rebinds.
                updateRegistration(0, viewModelSelected);


                if (viewModelSelected != null) {
                    viewModelSelectedGet = viewModelSelected.get();
                }

                // A null view model or null selected counts as false and gives sel_items_bg. True
                // gives sel_button_white_s.
                viewModelSelectedJavaLangObjectNullViewModelSelectedAndroidDatabindingEnumObservableFieldsGetViewModelSelected = (DynamicUtil.safeUnbox(viewModelSelectedGet));
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelSelectedJavaLangObjectNullViewModelSelectedAndroidDatabindingEnumObservableFieldsGetViewModelSelected) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read DynamicUtil.safeUnbox(viewModel.selected.get()) ? R.drawable.sel_button_white_s : R.drawable.sel_items_bg
                viewModelSelectedJavaLangObjectNullActionButtonGetBackgroundDrawableActionButtonGetDrawableResSrcDrawableSelButtonWhiteSActionButtonGetDrawableResSrcDrawableSelItemsBg = (viewModelSelectedJavaLangObjectNullViewModelSelectedAndroidDatabindingEnumObservableFieldsGetViewModelSelected) ? (getDrawableFromResource(actionButton, R.drawable.sel_button_white_s)) : (getDrawableFromResource(actionButton, R.drawable.sel_items_bg));
            }
            // 0xe is 0x2, 0x4 and 0x8 combined: a text change, a new view model or a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelText = viewModel.text;
                }
                // Moves slot 1's listener to the current text field, or clears it when there is
                // none.
                updateRegistration(1, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextGet = viewModelText.get();
                }
            }
            // 0xc applies because the listener depends only on the view model reference, not on
            // its observable fields.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel == null ? null : new ManageClickListener().setViewModel(viewModel)
                    if (clickListener == null) {
                        clickListener = new ManageClickListener();
                    }
                    // One listener instance is reused across rebinds and retargeted to the current
                    // view model.
                    viewModelJavaLangObjectNullClickListenerClickListenerSetViewModelViewModel = clickListener.setViewModel(viewModel);
                }
            }
        }
        // View properties are written only after every value is computed. Each write is guarded by
        // the same mask that computed its value, so when a mask does not match, that property
        // keeps its old value.
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapter.setBackground(this.actionButton, viewModelSelectedJavaLangObjectNullActionButtonGetBackgroundDrawableActionButtonGetDrawableResSrcDrawableSelButtonWhiteSActionButtonGetDrawableResSrcDrawableSelItemsBg);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With no view model the local stays null, so the previous listener is removed.
            this.actionButton.setOnClickListener(viewModelJavaLangObjectNullClickListenerClickListenerSetViewModelViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A missing view model or text field passes null here, which clears the button text.
            TextViewBindingAdapter.setText(this.actionButton, viewModelTextGet);
        }
    }

    public static StoreValueManageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_store_value_manage through DataBindingUtil and casts the result to this
     * binding; root and attachToRoot behave as in LayoutInflater.inflate.
     */
    public static StoreValueManageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StoreValueManageItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_store_value_manage, root, attachToRoot, bindingComponent);
    }

    public static StoreValueManageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of item_store_value_manage can be bound. Any other tag
        // throws.
        if ("layout/item_store_value_manage_0".equals(view.getTag())) {
            return new StoreValueManageItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards clicks on the button to the view model's openDetails.
     */
    public static class ManageClickListener implements View.OnClickListener {
        private RuleItemViewModel viewModel;

        /**
         * Returns this for a non-null view model, so the caller can install the listener in one
         * expression.
         */
        public ManageClickListener setViewModel(RuleItemViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null view model, so no listener that would dereference null is
            // installed.
            return (viewModel == null) ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // Reports the click to the GrowingIO agent before forwarding it.
            VdsAgent.onClick(this, view);
            // The view model is read at click time, so the one set by the latest rebind receives
            // the click.
            this.viewModel.openDetails(view);
        }
    }

}
