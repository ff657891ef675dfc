/*
 * Binds one EditText to an AmountInputViewModel. It observes three boolean fields of the model:
 * focused, hasContent and errorVisible. Each source sets one bit in mDirtyFlags, and
 * executeBindings recomputes and writes only the view properties whose group mask overlaps the
 * bits collected since the last pass. A focus change updates only the hint, a hasContent change
 * updates the text size, and an errorVisible change updates the enabled state and hint colour.
 * Replacing the model or calling invalidateAll refreshes all of them, including the focus listener
 * and text watcher, which are read once and not observed.
 */
package com.torderel.storevalue.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.torderel.saturn.R;
import com.torderel.storevalue.BindingAdapters;
import com.torderel.storevalue.presenter.AmountInputViewModel;

public class StoreValueInputBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final EditText amountInput;
    private AmountInputViewModel viewModel;
    /**
     * Bit layout: 0x1 focused changed, 0x2 hasContent changed, 0x4 errorVisible changed, 0x8 view
     * model replaced, 0x10 full refresh. The initial -1 never survives, because the constructor's
     * invalidateAll overwrites it with 0x10.
     */
    private long mDirtyFlags = -1;

    public StoreValueInputBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots, matching localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Only one view is collected; bindings[0] is the EditText, and its tag is cleared right
        // after.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        amountInput = (EditText) bindings[0];
        amountInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every group mask used in executeBindings (0x18, 0x19, 0x1a, 0x1c),
            // so the next pass recomputes everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including the 0x10 left by the constructor, until
            // executeBindings clears the field.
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
            // Only id 44 is accepted; any other id returns false so the caller knows the variable
            // does not belong here. A value of the wrong type fails the cast with
            // ClassCastException.
            case 44:
                setViewModel((AmountInputViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AmountInputViewModel viewModel) {
        // 0x8 falls inside all four group masks, so a new model (or null) refreshes listeners,
        // hint, text size and enabled state together.
        this.viewModel = viewModel;
        synchronized (this) {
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
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0 is
        // viewModel.focused, 1 is viewModel.hasContent, 2 is viewModel.errorVisible. Any other
        // slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAmount((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelFocused((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAmount(ObservableField<Boolean> ViewModelAmount, int fieldId) {
        // Only fieldId 0, the id a plain ObservableField reports on set, marks the slot dirty and
        // returns true. Other ids return false and cause no rebind.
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

    private boolean onChangeViewModelFocused(ObservableField<Boolean> ViewModelFocused, int fieldId) {
        // Slot 1 sets 0x2, which only the text-size group (mask 0x1a) reacts to.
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
        // Slot 2 sets 0x4, which only the 0x1c group reads: enabled state and hint colour.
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
        // Snapshot and clear under the same lock the change handlers use. A change arriving during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnFocusChangeListener viewModelFocusListener = null;
        ObservableField<Boolean> viewModelFocused = null;
        TextWatcher viewModelTextWatcher = null;
        boolean viewModelEnabledGetJavaLangObjectNullViewModelEnabledAndroidDatabindingEnumObservableFieldsGetViewModelErrorVisible = false;
        boolean viewModelEnabledJavaLangObjectNullViewModelEnabledAndroidDatabindingEnumObservableFieldsGetViewModelErrorVisible = false;
        boolean viewModelFocusedGetJavaLangObjectNullViewModelFocusedAndroidDatabindingEnumObservableFieldsGetViewModelAmountEmpty = false;
        float amountInputEmptyStringAmountInputGetResourcesGetDimensionViewModelFocusedTextSizeFocusAmountInputGetResourcesGetDimensionTextSizeNotFocus = 0;
        ObservableField<Boolean> viewModelEnabled = null;
        String amountInputEmptyStringAmountInputGetResourcesGetStringViewModelFocusedAny_amount = null;
        Boolean viewModelFocusedValue = null;
        Boolean viewModelHasContentValue = null;
        Boolean viewModelErrorVisibleValue = null;
        AmountInputViewModel viewModel = this.viewModel;
        ObservableField<Boolean> viewModelErrorVisible = null;
        int viewModelEnabledJavaLangObjectNullAmountInputGetColorResAmountInputGetColorCoreTextMainAmountInputGetColorCoreTextMainLight = 0;

        // Example: a focus change sets only 0x1. 0x1 & 0x18, 0x1a and 0x1c are all zero, so only
        // the 0x19 group runs and only the hint is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The listener and watcher are plain fields with no slot, so they are re-read only
            // when the model is replaced or on a full refresh.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.focusListener
                    viewModelFocusListener = viewModel.focusListener;
                    // read viewModel.textWatcher
                    viewModelTextWatcher = viewModel.textWatcher;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.focused
                    viewModelFocused = viewModel.focused;
                }
                // Registration runs even when the model is null and passes null, so slot 0 always
                // follows the field of the current model.
                updateRegistration(0, viewModelFocused);


                if (viewModelFocused != null) {
                    viewModelFocusedValue = viewModelFocused.get();
                }

                // safeUnbox turns a null Boolean into false. With no model, or an unset focused
                // field, the hint shows the any_amount string; while focused the hint is empty.
                viewModelFocusedGetJavaLangObjectNullViewModelFocusedAndroidDatabindingEnumObservableFieldsGetViewModelAmountEmpty = (DynamicUtil.safeUnbox(viewModelFocusedValue));
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelFocusedGetJavaLangObjectNullViewModelFocusedAndroidDatabindingEnumObservableFieldsGetViewModelAmountEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read DynamicUtil.safeUnbox(viewModel.focused.get()) ? "" : amountInput.getResources().getString(R.string.any_amount)
                amountInputEmptyStringAmountInputGetResourcesGetStringViewModelFocusedAny_amount = (viewModelFocusedGetJavaLangObjectNullViewModelFocusedAndroidDatabindingEnumObservableFieldsGetViewModelAmountEmpty) ? ("") : (amountInput.getResources().getString(R.string.any_amount));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasContent
                    viewModelEnabled = viewModel.hasContent;
                }
                // Despite the local name, slot 1 observes viewModel.hasContent.
                updateRegistration(1, viewModelEnabled);


                if (viewModelEnabled != null) {
                    viewModelHasContentValue = viewModelEnabled.get();
                }

                // hasContent true picks the text_size_focus dimension. False or null picks
                // text_size_not_focus.
                viewModelEnabledGetJavaLangObjectNullViewModelEnabledAndroidDatabindingEnumObservableFieldsGetViewModelErrorVisible = (DynamicUtil.safeUnbox(viewModelHasContentValue));
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelEnabledGetJavaLangObjectNullViewModelEnabledAndroidDatabindingEnumObservableFieldsGetViewModelErrorVisible) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // read DynamicUtil.safeUnbox(viewModel.hasContent.get()) ? amountInput.getResources().getDimension(R.dimen.text_size_focus) : amountInput.getResources().getDimension(R.dimen.text_size_not_focus)
                amountInputEmptyStringAmountInputGetResourcesGetDimensionViewModelFocusedTextSizeFocusAmountInputGetResourcesGetDimensionTextSizeNotFocus = (viewModelEnabledGetJavaLangObjectNullViewModelEnabledAndroidDatabindingEnumObservableFieldsGetViewModelErrorVisible) ? (amountInput.getResources().getDimension(R.dimen.text_size_focus)) : (amountInput.getResources().getDimension(R.dimen.text_size_not_focus));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorVisible
                    viewModelErrorVisible = viewModel.errorVisible;
                }
                // Slot 2 observes viewModel.errorVisible.
                updateRegistration(2, viewModelErrorVisible);


                if (viewModelErrorVisible != null) {
                    viewModelErrorVisibleValue = viewModelErrorVisible.get();
                }

                // errorVisible true enables the input and colours the hint with core_text_main.
                // False or null disables it and uses core_text_main_light.
                viewModelEnabledJavaLangObjectNullViewModelEnabledAndroidDatabindingEnumObservableFieldsGetViewModelErrorVisible = (DynamicUtil.safeUnbox(viewModelErrorVisibleValue));
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelEnabledJavaLangObjectNullViewModelEnabledAndroidDatabindingEnumObservableFieldsGetViewModelErrorVisible) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read DynamicUtil.safeUnbox(viewModel.errorVisible.get()) ? R.color.core_text_main : R.color.core_text_main_light
                viewModelEnabledJavaLangObjectNullAmountInputGetColorResAmountInputGetColorCoreTextMainAmountInputGetColorCoreTextMainLight = (viewModelEnabledJavaLangObjectNullViewModelEnabledAndroidDatabindingEnumObservableFieldsGetViewModelErrorVisible) ? (getColorFromResource(amountInput, R.color.core_text_main)) : (getColorFromResource(amountInput, R.color.core_text_main_light));
            }
        }
        // Views are written only after every value is computed, each behind the same mask as its
        // value, so properties untouched by the change keep their current state.
        if ((dirtyFlags & 0x1cL) != 0) {

            amountInput.setEnabled(viewModelEnabledJavaLangObjectNullViewModelEnabledAndroidDatabindingEnumObservableFieldsGetViewModelErrorVisible);
            amountInput.setHintTextColor(viewModelEnabledJavaLangObjectNullAmountInputGetColorResAmountInputGetColorCoreTextMainAmountInputGetColorCoreTextMainLight);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            amountInput.setHint(amountInputEmptyStringAmountInputGetResourcesGetStringViewModelFocusedAny_amount);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setTextSize(this.amountInput, amountInputEmptyStringAmountInputGetResourcesGetDimensionViewModelFocusedTextSizeFocusAmountInputGetResourcesGetDimensionTextSizeNotFocus);
        }
        // With no model, both the focus listener and the text watcher are passed as null.
        if ((dirtyFlags & 0x18L) != 0) {

            amountInput.setOnFocusChangeListener(viewModelFocusListener);
            BindingAdapters.addTextWatcher(this.amountInput, viewModelTextWatcher);
        }
    }

    public static StoreValueInputBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws a
        // RuntimeException quoting the tag it found.
        if ("layout/item_store_value_input_0".equals(view.getTag())) {
            return new StoreValueInputBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
