/*
 * Binds a clickable row (a LinearLayout holding label, unit and value TextViews) to an
 * AmountInputViewModel. It observes giveAmountText for the value text, amountText for the label
 * text, and errorVisible for the row's background, clickability and the enabled state of all three
 * texts. Change callbacks set one dirty bit per source, and executeBindings rewrites only the
 * views whose group mask overlaps those bits. A tap reaches the model through the nested
 * ItemClickListener, which is attached only while a model is set.
 */
package com.torderel.storevalue.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.storevalue.presenter.AmountInputViewModel;

public class StoreValueItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView labelText;
    public final TextView valueText;
    private final LinearLayout rootLayout;
    private final TextView unitText;
    private AmountInputViewModel viewModel;
    /**
     * Created on first need and reused across passes, so rebinding does not allocate a new
     * listener.
     */
    private ItemClickListener clickListener;
    /**
     * Bit layout: 0x1 giveAmountText changed, 0x2 amountText changed, 0x4 errorVisible changed,
     * 0x8 model replaced, 0x10 full refresh.
     */
    private long mDirtyFlags = -1;

    public StoreValueItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Four views are collected: root at 0, labelText at 1, unitText at 2, valueText at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        unitText = (TextView) bindings[2];
        unitText.setTag(null);
        labelText = (TextView) bindings[1];
        labelText.setTag(null);
        valueText = (TextView) bindings[3];
        valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every group mask (0x19, 0x1a, 0x1c), so everything is recomputed.
            mDirtyFlags = 0x10L;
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
            // Only id 44 is recognised; other ids return false.
            case 44:
                setViewModel((AmountInputViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AmountInputViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is inside all three group masks, so a new model refreshes texts, background,
            // click handling and enabled states.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public AmountInputViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateRegistration in executeBindings: 0 giveAmountText, 1 amountText, 2
        // errorVisible.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelValue((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelLabel((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelValue(ObservableField<String> ViewModelValue, int fieldId) {
        // Only fieldId 0 marks the slot dirty; other ids return false and trigger nothing.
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

    private boolean onChangeViewModelLabel(ObservableField<String> ViewModelLabel, int fieldId) {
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

    private boolean onChangeViewModelEnabled(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
            // Snapshot and reset under the lock so changes arriving mid-pass set new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelValueGet = null;
        String viewModelLabelGet = null;
        String viewModelValueGetJavaLangObjectNullViewModelValueGet = null;
        boolean viewModelEnabledJavaLangObjectNullViewModelEnabledAndroidDatabindingEnumObservableFieldsGetViewModelErrorVisible = false;
        String viewModelLabelGetJavaLangObjectNullViewModelLabelGet = null;
        AmountInputViewModel viewModel = this.viewModel;
        Drawable viewModelEnabledJavaLangObjectNullRootLayoutViewModelEnabledGetRootLayoutGetDrawableSrcDrawableShapeStoreValueUnableBgRootLayoutGetDrawableSrcDrawableShapeStoreValueBg = null;
        ItemClickListener viewModelJavaLangObjectNullClickListenerClickListenerSetViewModelViewModel = null;
        ObservableField<Boolean> viewModelErrorVisible = null;
        Boolean viewModelEnabled = null;
        ObservableField<String> viewModelValue = null;
        ObservableField<String> viewModelLabel = null;

        // Example: a label change sets 0x2; only mask 0x1a overlaps it, so just labelText gets new
        // text.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    viewModelValue = viewModel.giveAmountText;
                }
                // Slot 0 tracks giveAmountText, which ends up in valueText; with no model the text
                // is set to null.
                updateRegistration(0, viewModelValue);


                if (viewModelValue != null) {
                    viewModelValueGet = viewModelValue.get();
                }

                viewModelValueGetJavaLangObjectNullViewModelValueGet = (viewModelValueGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    viewModelLabel = viewModel.amountText;
                }
                // Slot 1 tracks amountText, which ends up in labelText.
                updateRegistration(1, viewModelLabel);


                if (viewModelLabel != null) {
                    viewModelLabelGet = viewModelLabel.get();
                }

                viewModelLabelGetJavaLangObjectNullViewModelLabelGet = (viewModelLabelGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel == null ? null : new ItemClickListener().setViewModel(viewModel)
                    if (clickListener == null) {
                        clickListener = new ItemClickListener();
                    }
                    // setViewModel returns the listener itself for a non-null model. With no model
                    // this block is skipped and the row gets a null listener.
                    viewModelJavaLangObjectNullClickListenerClickListenerSetViewModelViewModel = clickListener.setViewModel(viewModel);

                    viewModelErrorVisible = viewModel.errorVisible;
                }
                updateRegistration(2, viewModelErrorVisible);


                if (viewModelErrorVisible != null) {
                    viewModelEnabled = viewModelErrorVisible.get();
                }

                // A null errorVisible value unboxes to false.
                viewModelEnabledJavaLangObjectNullViewModelEnabledAndroidDatabindingEnumObservableFieldsGetViewModelErrorVisible = (DynamicUtil.safeUnbox(viewModelEnabled));
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelEnabledJavaLangObjectNullViewModelEnabledAndroidDatabindingEnumObservableFieldsGetViewModelErrorVisible) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read DynamicUtil.safeUnbox(viewModel.errorVisible.get()) ? R.drawable.shape_store_value_bg : R.drawable.shape_store_value_unable_bg
                viewModelEnabledJavaLangObjectNullRootLayoutViewModelEnabledGetRootLayoutGetDrawableSrcDrawableShapeStoreValueUnableBgRootLayoutGetDrawableSrcDrawableShapeStoreValueBg = (viewModelEnabledJavaLangObjectNullViewModelEnabledAndroidDatabindingEnumObservableFieldsGetViewModelErrorVisible) ? (getDrawableFromResource(rootLayout, R.drawable.shape_store_value_bg)) : (getDrawableFromResource(rootLayout, R.drawable.shape_store_value_unable_bg));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // errorVisible true uses shape_store_value_bg; false uses shape_store_value_unable_bg.
            ViewBindingAdapter.setBackground(this.rootLayout, viewModelEnabledJavaLangObjectNullRootLayoutViewModelEnabledGetRootLayoutGetDrawableSrcDrawableShapeStoreValueUnableBgRootLayoutGetDrawableSrcDrawableShapeStoreValueBg);
            // The third argument is the clickable flag, so with errorVisible false the row is not
            // clickable even though a listener may be attached.
            ViewBindingAdapter.setOnClick(this.rootLayout, viewModelJavaLangObjectNullClickListenerClickListenerSetViewModelViewModel, viewModelEnabledJavaLangObjectNullViewModelEnabledAndroidDatabindingEnumObservableFieldsGetViewModelErrorVisible);
            // Only the enabled state of unitText is bound here; its text is not set by this class.
            this.unitText.setEnabled(viewModelEnabledJavaLangObjectNullViewModelEnabledAndroidDatabindingEnumObservableFieldsGetViewModelErrorVisible);
            this.labelText.setEnabled(viewModelEnabledJavaLangObjectNullViewModelEnabledAndroidDatabindingEnumObservableFieldsGetViewModelErrorVisible);
            this.valueText.setEnabled(viewModelEnabledJavaLangObjectNullViewModelEnabledAndroidDatabindingEnumObservableFieldsGetViewModelErrorVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.labelText, viewModelLabelGetJavaLangObjectNullViewModelLabelGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, viewModelValueGetJavaLangObjectNullViewModelValueGet);
        }
    }

    public static StoreValueItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout, otherwise throws a RuntimeException with the
        // found tag.
        if ("layout/item_store_value_0".equals(view.getTag())) {
            return new StoreValueItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards a row tap to the bound model's onSubmit.
     */
    public static class ItemClickListener implements View.OnClickListener {
        private AmountInputViewModel viewModel;

        /**
         * Returns null for a null model, so the binding passes no listener to the row instead of
         * one that would dereference null.
         */
        public ItemClickListener setViewModel(AmountInputViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // VdsAgent.onClick receives the listener and view before the model's onSubmit runs.
            // viewModel is non-null here whenever the listener was attached through
            // executeBindings.
            VdsAgent.onClick(this, view);
            this.viewModel.onSubmit(view);
        }
    }

}
