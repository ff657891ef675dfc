/*
 * Binds the bonus overview screen to a BonusViewModel through six observable fields, each with its
 * own listener slot and dirty bit. Each of the three line items takes one Boolean for setIsEnable
 * and one String for setValueText: conditionItem gets activationVisible and activationText,
 * rulesItem asAmountVisible and asAmountText, amountItem consumeVisible and consumeText. Which
 * field a handler watches follows from the slot number registered in executeBindings, not from the
 * handler's name. Bit 0x40 marks a new view model and 0x80 a full refresh, and both sit in every
 * mask. The toolbar and title text are only looked up.
 */
package com.torderel.bonus.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.bonus.LineItemLinearLayoutSimple;
import com.torderel.bonus.viewmodel.BonusViewModel;
import com.torderel.saturn.R;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityBonusBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LineItemLinearLayoutSimple conditionItem;
    public final LineItemLinearLayoutSimple rulesItem;
    public final LineItemLinearLayoutSimple amountItem;
    public final TextView titleText;
    public final Titlebar toolbar;
    private final LinearLayout rootLayout;
    private BonusViewModel viewModel;
    /**
     * Bits: 0x1 asAmountText, 0x2 consumeVisible, 0x4 asAmountVisible, 0x8 consumeText, 0x10
     * activationText, 0x20 activationVisible, 0x40 view model replaced, 0x80 full refresh; -1
     * keeps all pending until invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Views found by id take array indices 4 and 5; indices 0 to 3 are the root layout and the
        // three line items, as the constructor's casts show.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.textView, 5);
    }

    public ActivityBonusBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the number of observable slots, one per bound field.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.conditionItem = ((LineItemLinearLayoutSimple) bindings[1]);
        this.conditionItem.setTag(null);
        this.rulesItem = ((LineItemLinearLayoutSimple) bindings[3]);
        this.rulesItem.setTag(null);
        this.amountItem = ((LineItemLinearLayoutSimple) bindings[2]);
        this.amountItem.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleText = ((TextView) bindings[5]);
        this.toolbar = ((Titlebar) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone matches every mask in executeBindings, so all six fields are reregistered
            // and all three items refreshed.
            mDirtyFlags = 0x80L;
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
            // variable id of the view model
            case 44:
                setViewModel((BonusViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BonusViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is set in each of the six masks, so a new view model refreshes every item and
            // moves each slot's listener to the new fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to field: 0 asAmountText, 1 consumeVisible, 2 asAmountVisible, 3 consumeText, 4
        // activationText, 5 activationVisible; each handler marks bit 1 << slot, for example slot
        // 4 marks 0x10.
        switch (localFieldId) {
            case 0:
                return onChangeConditionsValue((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeConditionsEnabled((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeAmountEnabled((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeRulesValue((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeRulesEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Marks 0x1 for slot 0, which holds asAmountText, and only on a whole-value change (fieldId
     * 0); returning true schedules a rebind.
     */
    private boolean onChangeConditionsValue(ObservableField<String> sconditionsValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeConditionsEnabled(ObservableField<Boolean> sconditionsEnabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeAmountEnabled(ObservableField<Boolean> samountEnabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeRulesValue(ObservableField<String> srulesValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> stitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 5 holds activationVisible, so this bit feeds conditionItem.setIsEnable.
     */
    private boolean onChangeRulesEnabled(ObservableField<Boolean> srulesEnabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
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
            // Clearing under the lock lets changes made during binding start a further pass.
            mDirtyFlags = 0;
        }
        boolean viewModelConsumeVisibleGet = false;
        String stringAmountValue = null;
        String viewModelActivationTextGet = null;
        boolean viewModelActivationVisibleGet = false;
        ObservableField<Boolean> viewModelActivationVisible = null;
        ObservableField<Boolean> viewModelConsumeVisible = null;
        ObservableField<Boolean> viewModelAsAmountVisible = null;
        ObservableField<String> viewModelActivationText = null;
        ObservableField<String> stringAmount = null;
        ObservableField<String> viewModelConsumeText = null;
        String viewModelConsumeTextGet = null;
        BonusViewModel viewModel = this.viewModel;
        boolean viewModelAsAmountVisibleGet = false;

        // 0xff is all eight bits. Trace: consumeText.set("x") calls onFieldChange(3, ..., 0),
        // giving 0x8; of the six masks only 0xc8 contains it, so only amountItem.setValueText
        // runs.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each branch's mask is 0xc0 plus the slot's own bit, here 0x2 for consumeVisible; the
            // same mask guards the view write below, so a value is read only when it will be
            // applied.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        viewModelConsumeVisible = viewModel.consumeVisible;
                    }
                    updateRegistration(1, viewModelConsumeVisible);


                    // A null view model, field or value unboxes to false, so the item is disabled.
                    viewModelConsumeVisibleGet = DynamicUtil.safeUnbox(viewModelConsumeVisible != null ? viewModelConsumeVisible.get() : null);

            }

            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        viewModelActivationVisible = viewModel.activationVisible;
                    }
                    updateRegistration(5, viewModelActivationVisible);


                    viewModelActivationVisibleGet = DynamicUtil.safeUnbox(viewModelActivationVisible != null ? viewModelActivationVisible.get() : null);

            }

            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        viewModelAsAmountVisible = viewModel.asAmountVisible;
                    }
                    updateRegistration(2, viewModelAsAmountVisible);


                    viewModelAsAmountVisibleGet = DynamicUtil.safeUnbox(viewModelAsAmountVisible != null ? viewModelAsAmountVisible.get() : null);

            }

            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        viewModelActivationText = viewModel.activationText;
                    }
                    updateRegistration(4, viewModelActivationText);


                    viewModelActivationTextGet = viewModelActivationText != null ? viewModelActivationText.get() : null;
            }

            if ((dirtyFlags & 0xc1L) != 0) {




                    if (viewModel != null) {
                        stringAmount = viewModel.asAmountText;
                    }
                    updateRegistration(0, stringAmount);


                // A null view model or field leaves the text null for setValueText.
                stringAmountValue = stringAmount != null ? stringAmount.get() : null;

            }

            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        viewModelConsumeText = viewModel.consumeText;
                    }
                    updateRegistration(3, viewModelConsumeText);


                    viewModelConsumeTextGet = viewModelConsumeText != null ? viewModelConsumeText.get() : null;
            }
        }
        // conditionItem is driven by slots 5 and 4, so its enable state and value text change
        // independently.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.conditionItem.setIsEnable(viewModelActivationVisibleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.conditionItem.setValueText(viewModelActivationTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // rulesItem is driven by slots 2 and 0, asAmountVisible and asAmountText.
            this.rulesItem.setIsEnable(viewModelAsAmountVisibleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.rulesItem.setValueText(stringAmountValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // amountItem is driven by slots 1 and 3, consumeVisible and consumeText.
            this.amountItem.setIsEnable(viewModelConsumeVisibleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.amountItem.setValueText(viewModelConsumeTextGet);
        }
    }

    public static ActivityBonusBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check confirms the view came from this layout before its children are cast; any
        // other tag throws.
        if ("layout/activity_bonus_0".equals(view.getTag())) {
            return new ActivityBonusBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
