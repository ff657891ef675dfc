/*
 * Keeps the bonus activation screen in step with a BonusActivateViewModel. Three observable fields
 * of the view model sit in listener slots, and a change to any of them, or a new view model, sets
 * a bit in mDirtyFlags. executeBindings later takes and clears those bits and updates only the
 * views tied to them. Slot 0 (bonusAvailable) sets the activate button's visibility, slot 1
 * (bonus) the value text, and slot 2 (enabled) the button's label. The toolbar and the two rule
 * text views are only looked up, never bound.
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

import com.torderel.bonus.viewmodel.BonusActivateViewModel;
import com.torderel.saturn.R;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityBonusActivateBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indices 3 to 5 of the array mapBindings fills; indices 0 to 2 hold the
     * container, value text and button, as the constructor's casts show.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button activateButton;
    public final Titlebar toolbar;
    public final TextView valueText;
    public final TextView givingConditionsText;
    public final TextView rulesNameText;
    private final LinearLayout container;
    private BonusActivateViewModel viewModel;
    /**
     * Bits: 0x1 bonusAvailable changed, 0x2 bonus changed, 0x4 enabled changed, 0x8 view model
     * replaced, 0x10 full refresh; starting at -1 keeps every bit pending until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_bonus_rules_name, 4);
        sViewsWithIds.put(R.id.tv_bonus_giving_conditions, 5);
    }

    public ActivityBonusActivateBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable slots used by updateRegistration.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.activateButton = ((Button) bindings[2]);
        // Tags used to find the bound views are cleared once mapped; setRootTag then stores this
        // binding on the root.
        this.activateButton.setTag(null);
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.toolbar = ((Titlebar) bindings[3]);
        this.valueText = ((TextView) bindings[1]);
        this.valueText.setTag(null);
        this.givingConditionsText = ((TextView) bindings[5]);
        this.rulesNameText = ((TextView) bindings[4]);
        setRootTag(root);
        // Schedules the first full bind, so views are filled even with no view model: the button
        // is then hidden and the value text set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone matches every mask in executeBindings, so all
            // three values are recomputed.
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
        // Any id other than 44 returns false, telling the caller the variable does not belong to
        // this layout.
        switch (variableId) {
            // variable id of the view model
            case 44:
                setViewModel((BonusActivateViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BonusActivateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is in every mask, so a new view model reregisters all three fields and refreshes
            // every view; notifyPropertyChanged(44) reports the variable change to this binding's
            // listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, whatever the handler is called:
        // slot 0 holds bonusAvailable, slot 1 bonus, slot 2 enabled; unknown slots report no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeEnabled((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeStatusText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeVisible((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole field value, marks the bit; returning true makes the
     * framework schedule a rebind.
     */
    private boolean onChangeEnabled(ObservableField<Boolean> Enabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeStatusText(ObservableField<String> statusText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeVisible(ObservableField<Boolean> Visible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving while views are updated sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEnabledGet = false;
        ObservableField<Boolean> viewModelEnabled = null;
        String viewModelStatusTextGet = null;
        ObservableField<String> viewModelStatusText = null;
        BonusActivateViewModel viewModel = this.viewModel;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        String viewModelEnabledActivateButtonAndroidStringUnableActivateButtonAndroidStringEnable = null;
        ObservableField<Boolean> viewModelVisible = null;
        boolean viewModelVisibleGet = false;

        // 0x1f covers the five bits. Trace: bonusAvailable.set(true) gives dirtyFlags 0x1, which
        // passes only the 0x19 mask, so the button turns VISIBLE while the value text and label
        // are left alone.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelVisible = viewModel.bonusAvailable;
                    }
                    // Moves slot 0's listener to the current field, or drops it when null, so set
                    // calls on a previous view model's field no longer reach this binding.
                    updateRegistration(0, viewModelVisible);


                    // safeUnbox turns a null field or null value into false, which gives GONE.
                    viewModelVisibleGet = DynamicUtil.safeUnbox(viewModelVisible != null ? viewModelVisible.get() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelVisibleGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                    viewModelVisibleViewVISIBLEViewGONE = viewModelVisibleGet ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        viewModelStatusText = viewModel.bonus;
                    }
                    updateRegistration(1, viewModelStatusText);


                    viewModelStatusTextGet = viewModelStatusText != null ? viewModelStatusText.get() : null;
            }

            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        viewModelEnabled = viewModel.enabled;
                    }
                    updateRegistration(2, viewModelEnabled);


                    viewModelEnabledGet = DynamicUtil.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelEnabledGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                    // true shows R.string.unable and false R.string.enable; with no view model
                    // enabled reads as false, so the enable string appears.
                    viewModelEnabledActivateButtonAndroidStringUnableActivateButtonAndroidStringEnable = viewModelEnabledGet ? activateButton.getResources().getString(R.string.unable) : activateButton.getResources().getString(R.string.enable);
            }
        }

        // Each view is written under the same mask that computed its value, so a bit for one field
        // leaves the other views untouched.
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.activateButton, viewModelEnabledActivateButtonAndroidStringUnableActivateButtonAndroidStringEnable);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.activateButton.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.valueText, viewModelStatusTextGet);
        }
    }

    public static ActivityBonusActivateBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check confirms the view came from this layout before the constructor casts its
        // children; any other tag throws.
        if ("layout/activity_bonus_activate_0".equals(view.getTag())) {
            return new ActivityBonusActivateBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
