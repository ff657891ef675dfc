/*
 * Binds the bonus exchange edit screen's views to a BonusExchangeEditViewModel in both directions.
 * A new view model, or a change to any of its five observable fields, sets a bit in dirtyFlags and
 * requests a rebind. executeBindings then takes the pending bits under the lock and re-reads only
 * the fields whose bits are set. It re-registers listeners on those fields and pushes their values
 * into the four EditTexts and the submit button's enabled state. In the other direction, text
 * watchers installed on a full rebind copy every edit back into the matching view model field.
 */
package com.torderel.bonus.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.bonus.viewmodel.BonusExchangeEditViewModel;
import com.torderel.saturn.R;
import com.torderel.storevalue.BindingAdapters;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityBonusExchangeEditBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to slots 6 to 10 of the bindings array. These views are only looked up by id
     * and carry no bound value, while slots 0 to 5 are the tagged views whose tags the constructor
     * clears.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final Button submitButton;
    public final EditText amountEdit;
    public final EditText maxBonusEdit;
    public final EditText bonusEdit;
    public final EditText minAmountEdit;
    public final Titlebar titlebar;
    public final TextView givingConditionsText;
    public final TextView givingConditionsTitle;
    public final TextView rulesNameText;
    public final TextView rulesNameTitle;
    private final LinearLayout rootLayout;
    /**
     * May be null; every read of it in the listeners and in executeBindings is guarded.
     */
    private BonusExchangeEditViewModel viewModel;
    /**
     * Copies the amount EditText's text into viewModel.amount on each edit. With no view model, or
     * a null amount field, the edit stays only in the view.
     */
    private InverseBindingListener amountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String amountValue = TextViewBindingAdapter.getTextString(amountEdit);
            BonusExchangeEditViewModel viewModel = ActivityBonusExchangeEditBinding.this.viewModel;
            boolean viewModelRequiredFlag = (viewModel != null) ? true : false;
            if (viewModelRequiredFlag) {
                ObservableField<String> amountField = viewModel.amount;
                boolean amountFieldRequiredFlag = (amountField == null) ? false : true;
                if (amountFieldRequiredFlag) {
                    amountField.set(amountValue);
                }
            }
        }
    };
    /**
     * Same write-back as amountListener, from maxBonusEdit into viewModel.maxBonus.
     */
    private InverseBindingListener maxBonusListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String maxBonusValue = TextViewBindingAdapter.getTextString(maxBonusEdit);
            BonusExchangeEditViewModel viewModel = ActivityBonusExchangeEditBinding.this.viewModel;
            boolean viewModelRequiredFlag = (viewModel != null) ? true : false;
            if (viewModelRequiredFlag) {
                ObservableField<String> maxBonusField = viewModel.maxBonus;
                boolean maxBonusFieldRequiredFlag = (maxBonusField == null) ? false : true;
                if (maxBonusFieldRequiredFlag) {
                    maxBonusField.set(maxBonusValue);
                }
            }
        }
    };
    /**
     * Same write-back as amountListener, from bonusEdit into viewModel.bonus.
     */
    private InverseBindingListener bonusListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String bonusValue = TextViewBindingAdapter.getTextString(bonusEdit);
            BonusExchangeEditViewModel viewModel = ActivityBonusExchangeEditBinding.this.viewModel;
            boolean viewModelRequiredFlag = (viewModel != null) ? true : false;
            if (viewModelRequiredFlag) {
                ObservableField<String> bonusField = viewModel.bonus;
                boolean bonusFieldRequiredFlag = (bonusField == null) ? false : true;
                if (bonusFieldRequiredFlag) {
                    bonusField.set(bonusValue);
                }
            }
        }
    };
    /**
     * Same write-back as amountListener, from minAmountEdit into viewModel.minAmount.
     */
    private InverseBindingListener minAmountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String minAmountValue = TextViewBindingAdapter.getTextString(minAmountEdit);
            BonusExchangeEditViewModel viewModel = ActivityBonusExchangeEditBinding.this.viewModel;
            boolean viewModelRequiredFlag = (viewModel != null) ? true : false;
            if (viewModelRequiredFlag) {
                ObservableField<String> minAmountField = viewModel.minAmount;
                boolean minAmountFieldRequiredFlag = (minAmountField == null) ? false : true;
                if (minAmountFieldRequiredFlag) {
                    minAmountField.set(minAmountValue);
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 bonus, 0x2 maxBonus, 0x4 minAmount, 0x8 amount, 0x10 enabled, 0x20
     * new view model, 0x40 full rebind. It starts at -1, but the constructor's invalidateAll
     * replaces that with 0x40 before any binding runs.
     */
    private long dirtyFlags = -1;


    static {
        // Slot numbers here must match the casts in the constructor; for example R.id.toolbar
        // lands in slot 6, which is cast to Titlebar.
        viewsWithIds.put(R.id.toolbar, 6);
        viewsWithIds.put(R.id.tv_bonus_rules_name_title, 7);
        viewsWithIds.put(R.id.tv_bonus_rules_name, 8);
        viewsWithIds.put(R.id.tv_bonus_giving_conditions_title, 9);
        viewsWithIds.put(R.id.tv_bonus_giving_conditions, 10);
    }

    public ActivityBonusExchangeEditBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of observable registration slots, 0 to 4, that executeBindings passes to
        // updateRegistration.
        super(bindingComponent, root, 5);
        // 11 slots in total: 0 to 5 come from tagged views and 6 to 10 from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.submitButton = (Button) bindings[5];
        this.submitButton.setTag(null);
        this.amountEdit = (EditText) bindings[4];
        this.amountEdit.setTag(null);
        this.maxBonusEdit = (EditText) bindings[2];
        this.maxBonusEdit.setTag(null);
        this.bonusEdit = (EditText) bindings[3];
        this.bonusEdit.setTag(null);
        this.minAmountEdit = (EditText) bindings[1];
        this.minAmountEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titlebar = (Titlebar) bindings[6];
        this.givingConditionsText = (TextView) bindings[10];
        this.givingConditionsTitle = (TextView) bindings[9];
        this.rulesNameText = (TextView) bindings[8];
        this.rulesNameTitle = (TextView) bindings[7];
        setRootTag(root);
        // Sets only bit 0x40, which every mask in executeBindings includes, so the first pass
        // reads all fields and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is written by field callbacks and setters and swapped out by executeBindings,
        // so every access holds this lock.
        synchronized (this) {
            dirtyFlags = 0x40l;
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
        // Only variable id 44 is accepted and routed to setViewModel. Any other id returns false,
        // telling the caller this layout has no such variable.
        boolean variableSet = true;
        switch(variableId) {
            case 44 :
                setViewModel((BonusExchangeEditViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BonusExchangeEditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is in every field mask, so the next pass re-reads all five fields from the
            // new model. It also moves each registration off the old model's fields.
            dirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 bonus, 1
        // maxBonus, 2 minAmount, 3 amount, 4 enabled. Returning true makes the base class schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onBonusChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onMaxBonusChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onMinAmountChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onAmountChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onBonusChanged(ObservableField<String> Bonus, int fieldId) {
        // Only fieldId 0 marks bit 0x1; ObservableField.set notifies with that id. Any other id is
        // ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMaxBonusChanged(ObservableField<String> MaxBonus, int fieldId) {
        // As in onBonusChanged, marking bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2l;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMinAmountChanged(ObservableField<String> MinAmount, int fieldId) {
        // As in onBonusChanged, marking bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4l;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAmountChanged(ObservableField<String> Amount, int fieldId) {
        // As in onBonusChanged, marking bit 0x8.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8l;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableField<Boolean> Enabled, int fieldId) {
        // As in onBonusChanged, marking bit 0x10.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change arriving during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String BonusValueString = null;
        String MaxBonusValueString = null;
        String MinAmountValueString = null;
        boolean enabledValue = false;
        String AmountValueString = null;
        ObservableField<String> Bonus = null;
         // read viewModel.maxBonus
        ObservableField<String> viewModelMaxBonus = null;
         // read viewModel.minAmount
        ObservableField<String> viewModelMinAmount = null;
         // read viewModel.amount
        ObservableField<String> viewModelAmount = null;
         // read viewModel
        BonusExchangeEditViewModel viewModel = this.viewModel;
        // viewModel.enabled.get()
        Boolean viewModelEnabledGet = null;
        // viewModel != null ? viewModel.enabled : null
        ObservableField<Boolean> viewModelEnabled1 = null;

        // 0x7f covers every bit; with none set, nothing is read and nothing below writes to a
        // view.
        if ((dirtyFlags & 0x7fl) != 0) {


            // 0x61 is bonus change (0x1), new model (0x20) or full rebind (0x40). After
            // setViewModel only 0x20 is set, so 0x20 & 0x61 is nonzero and bonus is re-read. After
            // a maxBonus edit only 0x2 is set, so this block is skipped.
            if ((dirtyFlags & 0x61l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bonus
                        Bonus = viewModel.bonus;
                    }
                // Runs even with a null field, so a listener left on a previous model's bonus
                // field in slot 0 is removed.
                updateRegistration(0, Bonus);


                if (Bonus != null) {
                    // read viewModel.bonus.get()
                    BonusValueString = Bonus.get();
                }
            }
            if ((dirtyFlags & 0x62l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxBonus
                        viewModelMaxBonus = viewModel.maxBonus;
                    }
                updateRegistration(1, viewModelMaxBonus);


                if (viewModelMaxBonus != null) {
                    // read viewModel.maxBonus.get()
                    MaxBonusValueString = viewModelMaxBonus.get();
                }
            }
            if ((dirtyFlags & 0x64l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minAmount
                        viewModelMinAmount = viewModel.minAmount;
                    }
                updateRegistration(2, viewModelMinAmount);


                if (viewModelMinAmount != null) {
                    // read viewModel.minAmount.get()
                    MinAmountValueString = viewModelMinAmount.get();
                }
            }
            if ((dirtyFlags & 0x68l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.amount;
                    }
                updateRegistration(3, viewModelAmount);


                if (viewModelAmount != null) {
                    // read viewModel.amount.get()
                    AmountValueString = viewModelAmount.get();
                }
            }
            // A null enabled value unboxes to false through safeUnbox. The submit button is
            // therefore disabled with no model, or before setEnabled is called.
            if ((dirtyFlags & 0x70l) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled1 = viewModel.enabled;
                    }
                updateRegistration(4, viewModelEnabled1);


                if (viewModelEnabled1 != null) {
                    // read viewModel.enabled.get()
                    viewModelEnabledGet = viewModelEnabled1.get();
                }


                // read safeUnbox(viewModel.enabled.get())
                enabledValue = DynamicUtil.safeUnbox(viewModelEnabledGet);
            }
        }
        // All reads finish before any view is written, and each write uses the same mask as its
        // read.
        if ((dirtyFlags & 0x70l) != 0) {

            this.submitButton.setEnabled(enabledValue);
        }
        if ((dirtyFlags & 0x68l) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged. An
            // edit echoed back through amountListener and bit 0x8 therefore does not reset the
            // EditText.
            TextViewBindingAdapter.setText(this.amountEdit, AmountValueString);
        }
        // Watchers are installed only on a full rebind, not on individual field changes.
        if ((dirtyFlags & 0x40l) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.amountEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, amountListener);
            TextViewBindingAdapter.setTextWatcher(this.maxBonusEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, maxBonusListener);
            TextViewBindingAdapter.setTextWatcher(this.bonusEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, bonusListener);
            TextViewBindingAdapter.setTextWatcher(this.minAmountEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, minAmountListener);
        }
        if ((dirtyFlags & 0x62l) != 0) {

            TextViewBindingAdapter.setText(this.maxBonusEdit, MaxBonusValueString);
        }
        if ((dirtyFlags & 0x61l) != 0) {

            TextViewBindingAdapter.setText(this.bonusEdit, BonusValueString);
        }
        if ((dirtyFlags & 0x64l) != 0) {

            TextViewBindingAdapter.setText(this.minAmountEdit, MinAmountValueString);
            // Only the minimum amount field also gets its cursor moved through
            // BindingAdapters.setCursorToEnd after its text is set.
            BindingAdapters.setCursorToEnd(this.minAmountEdit, MinAmountValueString);
        }
    }

    public static ActivityBonusExchangeEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker is rejected, so the binding is never built
        // over another layout's views.
        if (!"layout/activity_bonus_exchange_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBonusExchangeEditBinding(bindingComponent, view);
    }
}
