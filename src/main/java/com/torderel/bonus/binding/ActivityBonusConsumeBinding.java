/*
 * Binds the activity_bonus_consume layout to a BonusConsumeViewModel. The constructor looks up the
 * views, setViewModel stores the model, and executeBindings copies four of the model's observable
 * fields onto the submit button and two text views. The shared state is the long dirtyFlags bit
 * set. Observable callbacks and setters OR bits into it under the object lock, and executeBindings
 * takes and clears it in one step. It then refreshes only the views whose bits were set: 0x1 to
 * 0x8 mark the four watched fields, 0x10 a new view model and 0x20 a full refresh, so each view's
 * mask is its own field bit plus 0x30.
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

import com.torderel.bonus.viewmodel.BonusConsumeViewModel;
import com.torderel.saturn.R;
import com.torderel.wallet.kits.widget.Titlebar;

/**
 * activity_bonus_consume 布局的绑定类
 */
public class ActivityBonusConsumeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the id of each view without a binding expression to its slot in the bindings array
     * built by mapBindings; the bound views are not listed here and are the ones whose tags the
     * constructor clears.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final Button submitButton;
    private final LinearLayout rootLayout;
    public final Titlebar titlebar;
    public final TextView givingConditionsText;
    public final TextView givingConditionsTitle;
    public final TextView ruleContentText;
    public final TextView givingMaxTitle;
    public final TextView givingMaxText;
    public final TextView ruleContentTitle;
    public final TextView ruleNameText;
    public final TextView ruleNameTitle;
    private BonusConsumeViewModel viewModel;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x20
     * before any binding pass runs.
     */
    private long dirtyFlags = -1;

    static {
        // These slot numbers must match the casts in the constructor: slot 4 is cast to Titlebar,
        // and slots 5 to 10 are cast to TextView.
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.tv_bonus_rules_name_title, 5);
        viewsWithIds.put(R.id.tv_bonus_rules_name, 6);
        viewsWithIds.put(R.id.tv_bonus_giving_conditions_title, 7);
        viewsWithIds.put(R.id.tv_bonus_giving_conditions, 8);
        viewsWithIds.put(R.id.tv_bonus_giving_max_title, 9);
        viewsWithIds.put(R.id.tv_bonus_rule_content_title, 10);
    }

    public ActivityBonusConsumeBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots this binding can watch; updateRegistration uses
        // ids 0 to 3, and onFieldChange dispatches on the same ids.
        super(bindingComponent, root, 4);
        // Builds an array of 11 views indexed 0 to 10. Index 0 is the root, 1 to 3 are the views
        // with bound values, and 4 to 10 come from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.submitButton = (Button) bindings[3];
        // Bound views and the root have their lookup tags cleared; setRootTag then attaches this
        // binding to the root view.
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titlebar = (Titlebar) bindings[4];
        this.givingConditionsText = (TextView) bindings[8];
        this.givingConditionsTitle = (TextView) bindings[7];
        this.ruleContentText = (TextView) bindings[1];
        this.ruleContentText.setTag(null);
        this.givingMaxTitle = (TextView) bindings[9];
        this.givingMaxText = (TextView) bindings[2];
        this.givingMaxText.setTag(null);
        this.ruleContentTitle = (TextView) bindings[10];
        this.ruleNameText = (TextView) bindings[6];
        this.ruleNameTitle = (TextView) bindings[5];
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, so the views get values
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone is enough: every mask tested in
            // executeBindings includes it.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including one set by a field callback that has
            // not been bound yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 44 is the only variable this layout accepts. Any other id returns false so the
            // caller knows it was not handled, and a value of another type under 44 fails the
            // cast.
            case 44:
                setViewModel((BonusConsumeViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(BonusConsumeViewModel viewModel) {
        // The field is written outside the lock. Bit 0x10 then forces every section of
        // executeBindings to re-read the model's fields and move its observable registrations to
        // the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding that variable 44 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is
        // available, 1 maxBonus, 2 bonusText and 3 enabled. Returning true asks the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVisible((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeRuleContent((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeRuleName((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeButtonState((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVisible(ObservableField<Boolean> Visible, int fieldId) {
        // Only fieldId 0 sets the bit; other ids return false and schedule nothing. The three
        // handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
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

    private boolean onChangeRuleContent(ObservableField<String> RuleContent, int fieldId) {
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

    private boolean onChangeRuleName(ObservableField<String> RuleName, int fieldId) {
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

    private boolean onChangeButtonState(ObservableField<Boolean> ButtonState, int fieldId) {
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
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<Boolean> VisibleGet0 = null;
        String viewModelRuleContentGet1 = null;
        ObservableField<Boolean> ButtonStateGet4 = null;
        ObservableField<String> RuleContentGet5 = null;
        ObservableField<String> RuleNameGet6 = null;
        String viewModelRuleNameGet8 = null;
        String submitButtonText = null;
        BonusConsumeViewModel viewModel = this.viewModel;
        int submitButtonVisibility = 0;

        // 0x3f covers every bit, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Runs when available changed (0x1), the model was replaced (0x10) or everything was
            // invalidated (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    VisibleGet0 = viewModel.available;
                }
                // Re-registering on each pass moves slot 0's listener to the current field; with a
                // null model or field, slot 0 is left unwatched.
                updateRegistration(0, VisibleGet0);

                Boolean Visible1 = null;
                if (VisibleGet0 != null) {
                    Visible1 = VisibleGet0.get();
                }

                // safeUnbox maps null to false, so a missing model, field or value hides the
                // button.
                boolean Visible2 = DynamicUtil.safeUnbox(Visible1);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (Visible2) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE. Example: setting available to false sets
                // bit 0x1. On the next pass, 0x1 & 0x31 is nonzero, so the button gets 8, while
                // the masks 0x32, 0x34 and 0x38 miss and both text views are left untouched.
                submitButtonVisibility = (Visible2) ? 0 : 8;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    RuleContentGet5 = viewModel.maxBonus;
                }
                updateRegistration(1, RuleContentGet5);

                if (RuleContentGet5 != null) {
                    viewModelRuleContentGet1 = RuleContentGet5.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    RuleNameGet6 = viewModel.bonusText;
                }
                updateRegistration(2, RuleNameGet6);

                if (RuleNameGet6 != null) {
                    viewModelRuleNameGet8 = RuleNameGet6.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    ButtonStateGet4 = viewModel.enabled;
                }
                updateRegistration(3, ButtonStateGet4);

                Boolean ButtonState1 = null;
                if (ButtonStateGet4 != null) {
                    ButtonState1 = ButtonStateGet4.get();
                }

                boolean ButtonState2 = DynamicUtil.safeUnbox(ButtonState1);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (ButtonState2) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // A true enabled value picks R.string.unable, and false or null picks
                // R.string.enable; the string is read from the button's resources.
                submitButtonText = ButtonState2 ?
                        this.submitButton.getResources().getString(R.string.unable) : this.submitButton.getResources().getString(R.string.enable);
            }

        }

        // Views are written only after all values are read, each behind the same mask that read
        // its value, so a view whose inputs did not change keeps its current state.
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.submitButton.setVisibility(submitButtonVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // ruleContentText shows viewModel.maxBonus; a null value is passed on as null.
            TextViewBindingAdapter.setText(this.ruleContentText, viewModelRuleContentGet1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // givingMaxText shows viewModel.bonusText.
            TextViewBindingAdapter.setText(this.givingMaxText, viewModelRuleNameGet8);
        }
    }

    public static ActivityBonusConsumeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other tag, including null, throws
        // before a binding is built.
        if (!"layout/activity_bonus_consume_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBonusConsumeBinding(bindingComponent, view);
    }
}
