/*
 * Two-way binds the activity_bonus_consume_edit layout to a BonusConsumeEditViewModel. From model
 * to view, observable callbacks OR bits into dirtyFlags; executeBindings takes and clears them,
 * re-reads the changed fields and writes them into three EditTexts and the submit button's enabled
 * state. From view to model, three InverseBindingListener fields are attached as text watchers on
 * the first pass after invalidateAll. Each copies edits back into the matching model field, which
 * then notifies and sets a bit for the next pass. Bits 0x1 to 0x8 mark the four watched fields,
 * 0x10 a new view model and 0x20 a full refresh.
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

import com.torderel.bonus.viewmodel.BonusConsumeEditViewModel;
import com.torderel.saturn.R;
import com.torderel.storevalue.BindingAdapters;
import com.torderel.wallet.kits.widget.Titlebar;

/**
 * activity_bonus_consume_edit 布局的绑定类
 */
public class ActivityBonusConsumeEditBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Lists the views without binding expressions, with their bindings-array slots 5 to 9; the
     * four bound views sit at slots 1 to 4 and the root at 0.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final Button submitButton;
    public final EditText ruleNameInput;
    public final EditText givingConditionsInput;
    public final EditText givingMaxInput;
    private final LinearLayout rootLayout;
    public final Titlebar titlebar;
    public final TextView givingConditionsText;
    public final TextView givingConditionsTitle;
    public final TextView ruleNameText;
    public final TextView ruleNameTitle;
    private BonusConsumeEditViewModel viewModel;
    // Writes the text of ruleNameInput back to viewModel.bonus
    private InverseBindingListener ruleNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the model through the binding each time the text changes, so the listener
            // keeps working after setViewModel swaps the model; with a null model or field, the
            // typed text is dropped.
            String ruleNameInputText = TextViewBindingAdapter.getTextString(ActivityBonusConsumeEditBinding.this.ruleNameInput);
            BonusConsumeEditViewModel viewModel = ActivityBonusConsumeEditBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> bonus = viewModel.bonus;
                if (bonus != null) {
                    bonus.set(ruleNameInputText);
                }
            }
        }
    };
    // Writes the text of givingConditionsInput back to viewModel.maxBonus
    private InverseBindingListener givingConditionsWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as above, writing into maxBonus; this text later comes back through
            // slot 1.
            String givingConditionsInputText = TextViewBindingAdapter.getTextString(ActivityBonusConsumeEditBinding.this.givingConditionsInput);
            BonusConsumeEditViewModel viewModel = ActivityBonusConsumeEditBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> maxBonus = viewModel.maxBonus;
                if (maxBonus != null) {
                    maxBonus.set(givingConditionsInputText);
                }
            }
        }
    };
    // Writes the text of givingMaxInput back to viewModel.amount
    private InverseBindingListener givingMaxWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is stored as typed, without parsing, so amount can hold any string,
            // including an empty one.
            String givingMaxInputText = TextViewBindingAdapter.getTextString(ActivityBonusConsumeEditBinding.this.givingMaxInput);
            BonusConsumeEditViewModel viewModel = ActivityBonusConsumeEditBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> amount = viewModel.amount;
                if (amount != null) {
                    amount.set(givingMaxInputText);
                }
            }
        }
    };
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x20 before the
     * first pass.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.toolbar, 5);
        viewsWithIds.put(R.id.tv_bonus_rules_name_title, 6);
        viewsWithIds.put(R.id.tv_bonus_rules_name, 7);
        viewsWithIds.put(R.id.tv_bonus_giving_conditions_title, 8);
        viewsWithIds.put(R.id.tv_bonus_giving_conditions, 9);
    }

    public ActivityBonusConsumeEditBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots, ids 0 to 3, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // Array of 10 views: 0 is the root, 1 givingConditionsInput, 2 givingMaxInput, 3
        // ruleNameInput, 4 submitButton, and 5 to 9 come from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        this.ruleNameInput = (EditText) bindings[3];
        this.ruleNameInput.setTag(null);
        this.givingConditionsInput = (EditText) bindings[1];
        this.givingConditionsInput.setTag(null);
        this.givingMaxInput = (EditText) bindings[2];
        this.givingMaxInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titlebar = (Titlebar) bindings[5];
        this.givingConditionsText = (TextView) bindings[9];
        this.givingConditionsTitle = (TextView) bindings[8];
        this.ruleNameText = (TextView) bindings[7];
        this.ruleNameTitle = (TextView) bindings[6];
        setRootTag(root);
        // Sets 0x20 so the first pass fills all fields and attaches the three text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 appears in every mask of executeBindings, and it is the only bit that attaches
            // the text watchers.
            dirtyFlags = 0x20L;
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
        switch (variableId) {
            // Only variable id 44 is accepted, and other ids return false; a value of another type
            // under 44 fails the cast.
            case 44:
                setViewModel((BonusConsumeEditViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(BonusConsumeEditViewModel viewModel) {
        // A new model sets 0x10, which refreshes all four slots but does not re-attach the
        // watchers. They need no change because they read this.viewModel when they fire.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 is bonus, 1 maxBonus, 2 amount and 3 enabled.
        switch (localFieldId) {
            case 0:
                return onChangeRuleName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeGivingConditions((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeGivingMax((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRuleName(ObservableField<String> RuleName, int fieldId) {
        // Only fieldId 0 marks the field dirty; returning true asks the base class to schedule a
        // rebind. The other three handlers use bits 0x2, 0x4 and 0x8.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeGivingConditions(ObservableField<String> GivingConditions, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeGivingMax(ObservableField<String> GivingMax, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableField<Boolean> Enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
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
            // Snapshot and clear under the lock, so a watcher write that lands during this pass
            // sets a new bit and is handled in the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelRuleNameGet1 = null;
        ObservableField<String> RuleNameGet0 = null;
        String viewModelGivingConditionsGet3 = null;
        String viewModelGivingMaxGet5 = null;
        ObservableField<String> GivingConditionsGet2 = null;
        ObservableField<Boolean> EnabledGet6 = null;
        // Stays false unless enabled is present, so a null model or field leaves the submit button
        // disabled.
        boolean viewModelEnabledGet7 = false;
        ObservableField<String> GivingMaxGet4 = null;

        BonusConsumeEditViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    RuleNameGet0 = viewModel.bonus;
                }
                // Moves slot 0's listener to the current bonus field, or leaves the slot unwatched
                // when there is none.
                updateRegistration(0, RuleNameGet0);

                if (RuleNameGet0 != null) {
                    viewModelRuleNameGet1 = RuleNameGet0.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    GivingConditionsGet2 = viewModel.maxBonus;
                }
                updateRegistration(1, GivingConditionsGet2);

                if (GivingConditionsGet2 != null) {
                    viewModelGivingConditionsGet3 = GivingConditionsGet2.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    GivingMaxGet4 = viewModel.amount;
                }
                updateRegistration(2, GivingMaxGet4);

                if (GivingMaxGet4 != null) {
                    viewModelGivingMaxGet5 = GivingMaxGet4.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    EnabledGet6 = viewModel.enabled;
                }
                updateRegistration(3, EnabledGet6);

                if (EnabledGet6 != null) {
                    Boolean Enabled1 = EnabledGet6.get();

                    // safeUnbox turns a null Boolean into false.
                    viewModelEnabledGet7 = DynamicUtil.safeUnbox(Enabled1);
                }
            }
        }
        // Views are written after all reads, each under the mask that read its value: 0x38 for
        // enabled, 0x31 bonus, 0x32 maxBonus and 0x34 amount.
        if ((dirtyFlags & 0x38L) != 0) {

            this.submitButton.setEnabled(viewModelEnabledGet7);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Round-trip example: the user types into ruleNameInput, and ruleNameWatcher stores
            // the text in bonus. bonus notifies slot 0 and bit 0x1 is set, so the next pass writes
            // the same text back. The library's setText leaves the view alone when the text is
            // unchanged, so the loop stops there.
            TextViewBindingAdapter.setText(this.ruleNameInput, viewModelRuleNameGet1);
        }
        // Only a full refresh attaches the watchers, so they are set once after construction or
        // invalidateAll rather than on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.ruleNameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, ruleNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.givingConditionsInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, givingConditionsWatcher);
            TextViewBindingAdapter.setTextWatcher(this.givingMaxInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, givingMaxWatcher);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.givingConditionsInput, viewModelGivingConditionsGet3);
            // Runs after setText with the value just set, and only for givingConditionsInput; the
            // other two inputs get no such call.
            BindingAdapters.setCursorToEnd(this.givingConditionsInput, viewModelGivingConditionsGet3);

        }
        if ((dirtyFlags & 0x34L) != 0) {

            // givingMaxInput shows viewModel.amount, the same field its watcher writes.
            TextViewBindingAdapter.setText(this.givingMaxInput, viewModelGivingMaxGet5);
        }
    }

    public static ActivityBonusConsumeEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's, including null, throws before a binding is built.
        if (!"layout/activity_bonus_consume_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBonusConsumeEditBinding(bindingComponent, view);
    }
}
