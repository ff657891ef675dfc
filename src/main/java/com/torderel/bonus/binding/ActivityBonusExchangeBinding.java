/*
 * Binds the activity_bonus_exchange layout to a BonusExchangeViewModel one way, from five
 * observable fields to the submit button and three text views. Field callbacks and setViewModel OR
 * bits into the shared dirtyFlags under the object lock. executeBindings takes and clears them,
 * re-reads only the fields whose bits are set, then writes only the matching views. Bits 0x1 to
 * 0x10 mark the five watched fields, 0x20 a new view model and 0x40 a full refresh, so each view's
 * mask is its field bit plus 0x60.
 */
package com.torderel.bonus.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.bonus.viewmodel.BonusExchangeViewModel;
import com.torderel.saturn.R;
import com.torderel.wallet.kits.widget.Titlebar;

/**
 * activity_bonus_exchange 布局的绑定类
 */
public class ActivityBonusExchangeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 5 to 12 of the bindings array hold views without bound values; the bound views sit at
     * 1 to 4 and the root at 0.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final Button submitButton;
    private final LinearLayout rootLayout;
    public final Titlebar titlebar;
    public final TextView ruleNameText;
    public final TextView exchangeMaxTitle;
    public final TextView givingConditionsText;
    public final TextView givingConditionsTitle;
    public final TextView minOrderText;
    public final TextView ruleContentTitle;
    public final TextView ruleNameText2;
    public final TextView ruleNameTitle;
    public final TextView ruleContentValue;
    public final TextView minOrderTitle;
    private BonusExchangeViewModel viewModel;
    /**
     * All ones at first, then replaced by 0x40 in the constructor through invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.toolbar, 5);
        viewsWithIds.put(R.id.tv_bonus_rules_name_title, 6);
        viewsWithIds.put(R.id.tv_bonus_rules_name, 7);
        viewsWithIds.put(R.id.tv_bonus_giving_conditions_title, 8);
        viewsWithIds.put(R.id.tv_bonus_giving_conditions, 9);
        viewsWithIds.put(R.id.tv_minimum_order_amount_title, 10);
        viewsWithIds.put(R.id.tv_bonus_exchange_max_title, 11);
        viewsWithIds.put(R.id.tv_bonus_rule_content_title, 12);
    }

    public ActivityBonusExchangeBinding(DataBindingComponent bindingComponent, View root) {
        // Five observable slots, ids 0 to 4, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // Array of 13 views: 0 is the root, 1 ruleContentValue, 2 ruleNameText, 3 minOrderText, 4
        // submitButton, and 5 to 12 come from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titlebar = (Titlebar) bindings[5];
        this.ruleNameText = (TextView) bindings[2];
        this.ruleNameText.setTag(null);
        this.exchangeMaxTitle = (TextView) bindings[11];
        this.givingConditionsText = (TextView) bindings[9];
        this.givingConditionsTitle = (TextView) bindings[8];
        this.minOrderText = (TextView) bindings[3];
        this.minOrderText.setTag(null);
        this.ruleContentTitle = (TextView) bindings[12];
        this.ruleNameText2 = (TextView) bindings[7];
        this.ruleNameTitle = (TextView) bindings[6];
        this.ruleContentValue = (TextView) bindings[1];
        this.ruleContentValue.setTag(null);
        this.minOrderTitle = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With five field bits and the model bit at 0x20, the full-refresh bit moves up to
            // 0x40; it appears in every mask of executeBindings.
            dirtyFlags = 0x40L;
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
            // Only variable id 44 is handled; other ids return false, and a value of another type
            // under 44 fails the cast.
            case 44:
                setViewModel((BonusExchangeViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(BonusExchangeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is the model bit here, so a new model refreshes every view and moves all five
            // registrations to the new model's fields.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Which field a slot holds is set by the updateRegistration calls, not by these handler
        // names: 0 is available, 1 maxBonus, 2 bonusText, 3 minAmount and 4 enabled.
        switch (localFieldId) {
            case 0:
                return onChangeVisible((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeRuleName((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeMinimumOrder((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeRuleContent((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeSubmitEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVisible(ObservableField<Boolean> Visible, int fieldId) {
        // Only fieldId 0 sets a bit; in slot order, the handlers set 0x1, 0x2, 0x4, 0x8 and 0x10.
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

    private boolean onChangeRuleName(ObservableField<String> RuleName, int fieldId) {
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

    private boolean onChangeMinimumOrder(ObservableField<String> MinimumOrder, int fieldId) {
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

    private boolean onChangeRuleContent(ObservableField<String> RuleContent, int fieldId) {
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

    private boolean onChangeSubmitEnabled(ObservableField<Boolean> SubmitEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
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
            // Snapshot and clear under the lock, so a change arriving mid-pass is kept for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<Boolean> VisibleGet0 = null;
        String Text3 = null;
        String Text1 = null;
        String viewModelMinAmountGet3 = null;
        String submitButtonText = null;
        ObservableField<String> RuleNameGet4 = null;
        int submitButtonVisibility = 0;
        ObservableField<Boolean> SubmitEnabledGet6 = null;
        ObservableField<String> MinimumOrderGet5 = null;
        ObservableField<String> RuleContentGet7 = null;

        BonusExchangeViewModel viewModel = this.viewModel;

        // 0x7f covers all seven bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is the available bit 0x1 plus the model bit 0x20 and the refresh bit 0x40.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    VisibleGet0 = viewModel.available;
                }
                updateRegistration(0, VisibleGet0);

                Boolean Visible1 = null;
                if (VisibleGet0 != null) {
                    Visible1 = VisibleGet0.get();
                }

                // A null model, field or value gives false, and the button is then hidden.
                boolean Visible2 = DynamicUtil.safeUnbox(Visible1);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (Visible2) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE.
                submitButtonVisibility = (Visible2) ? 0 : 8;
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // Slot 1 watches maxBonus, whose value ends up in ruleNameText.
                    MinimumOrderGet5 = viewModel.maxBonus;
                }
                updateRegistration(1, MinimumOrderGet5);

                if (MinimumOrderGet5 != null) {
                    Text3 = MinimumOrderGet5.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // Slot 2 watches bonusText, whose value ends up in minOrderText.
                    RuleNameGet4 = viewModel.bonusText;
                }
                updateRegistration(2, RuleNameGet4);

                if (RuleNameGet4 != null) {
                    Text1 = RuleNameGet4.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // Slot 3 watches minAmount, whose value ends up in ruleContentValue.
                    RuleContentGet7 = viewModel.minAmount;
                }
                updateRegistration(3, RuleContentGet7);

                if (RuleContentGet7 != null) {
                    viewModelMinAmountGet3 = RuleContentGet7.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    SubmitEnabledGet6 = viewModel.enabled;
                }
                updateRegistration(4, SubmitEnabledGet6);

                Boolean SubmitEnabled1 = null;
                if (SubmitEnabledGet6 != null) {
                    SubmitEnabled1 = SubmitEnabledGet6.get();
                }

                boolean SubmitEnabled2 = DynamicUtil.safeUnbox(SubmitEnabled1);
                if ((dirtyFlags & 0x70L) != 0) {
                    if (SubmitEnabled2) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // A true enabled value shows R.string.unable; false or null shows R.string.enable.
                submitButtonText = SubmitEnabled2 ?
                        this.submitButton.getResources().getString(R.string.unable) : this.submitButton.getResources().getString(R.string.enable);
            }

        }

        // Example: enabled turns true and bit 0x10 is set. 0x10 & 0x70 is nonzero, so the button
        // text changes, while 0x61, 0x62, 0x64 and 0x68 all miss, leaving visibility and the three
        // text views as they were.
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.submitButton.setVisibility(submitButtonVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.ruleNameText, Text3);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.minOrderText, Text1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.ruleContentValue, viewModelMinAmountGet3);
        }
    }

    public static ActivityBonusExchangeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag string is accepted; anything else, including
        // null, throws.
        if (!"layout/activity_bonus_exchange_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBonusExchangeBinding(bindingComponent, view);
    }
}
