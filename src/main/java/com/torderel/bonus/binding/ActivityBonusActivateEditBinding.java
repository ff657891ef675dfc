/*
 * Two-way binding between the amount entry screen and a BonusActivateEditViewModel. Slot 0
 * observes viewModel.bonus and fills the amount EditText; slot 1 observes viewModel.enabled and
 * enables or disables the submit button. Typing runs amountWatcher, which writes the text back
 * into viewModel.bonus; that marks bit 0x1 and rebinds the same text. Bit 0x4 marks a new view
 * model and 0x8 a full refresh, and executeBindings takes and clears the bits under the lock.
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

import com.torderel.bonus.viewmodel.BonusActivateEditViewModel;
import com.torderel.saturn.R;
import com.torderel.storevalue.BindingAdapters;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityBonusActivateEditBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button submitButton;
    public final EditText amountEdit;
    public final Titlebar toolbar;
    public final TextView givingConditionsText;
    public final TextView rulesNameText;
    private final LinearLayout container;
    // Writes the edited text back into the view model
    private InverseBindingListener amountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String data = TextViewBindingAdapter.getTextString(amountEdit);
            ObservableField<String> observable = null;
            // Reads the current view model on each change, so the watcher installed once follows
            // later setViewModel calls; with no view model or no bonus field the edit is dropped.
            BonusActivateEditViewModel viewModel = ActivityBonusActivateEditBinding.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                observable = viewModel.bonus;
            }
            boolean observableNotNull = observable != null;
            if (observableNotNull) {
                observable.set(data);
            }
        }
    };
    private BonusActivateEditViewModel viewModel;
    /**
     * Bits: 0x1 bonus changed, 0x2 enabled changed, 0x4 view model replaced, 0x8 full refresh; -1
     * keeps everything pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_bonus_rules_name, 4);
        sViewsWithIds.put(R.id.tv_bonus_giving_conditions, 5);
    }

    public ActivityBonusActivateEditBinding(DataBindingComponent bindingComponent, View root) {
        // 2 observable slots, for bonus and enabled.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.submitButton = ((Button) bindings[2]);
        this.submitButton.setTag(null);
        this.amountEdit = ((EditText) bindings[1]);
        this.amountEdit.setTag(null);
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.toolbar = ((Titlebar) bindings[3]);
        this.givingConditionsText = ((TextView) bindings[5]);
        this.rulesNameText = ((TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 matches both value masks and is the only bit that installs the text watcher, so
            // the watcher is attached on this full refresh.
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
            // variable id of the view model
            case 44:
                setViewModel((BonusActivateEditViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BonusActivateEditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is in both value masks (0xd, 0xe) but is not 0x8, so a new view model refreshes
            // the text and button without reinstalling the watcher.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is bonus (bit 0x1) and slot 1 enabled (bit 0x2), as registered in
        // executeBindings; unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeAmount((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a replaced field value, counts; returning true makes the framework schedule
     * a rebind.
     */
    private boolean onChangeAmount(ObservableField<String> amount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableField<Boolean> Enabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
            // Cleared under the lock so changes made during binding lead to a further pass.
            mDirtyFlags = 0;
        }
        boolean viewModelEnabledGet = false;
        BonusActivateEditViewModel viewModel = this.viewModel;
        String viewModelAmountGet = null;
        ObservableField<String> viewModelAmount = null;
        ObservableField<Boolean> viewModelEnabled = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1. Trace: typing "12" sets bonus to "12", giving dirtyFlags 0x1, so
            // only this branch and the text update run and submitButton keeps its state.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelAmount = viewModel.bonus;
                    }
                    updateRegistration(0, viewModelAmount);


                    viewModelAmountGet = viewModelAmount != null ? viewModelAmount.get() : null;
            }

            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        viewModelEnabled = viewModel.enabled;
                    }
                    updateRegistration(1, viewModelEnabled);


                    // A null field or value unboxes to false, leaving submitButton disabled.
                    viewModelEnabledGet = DynamicUtil.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.submitButton.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setText leaves the EditText alone when its content already equals the value, so the
            // round trip from amountWatcher does not rewrite what was typed.
            TextViewBindingAdapter.setText(this.amountEdit, viewModelAmountGet);
            BindingAdapters.setCursorToEnd(this.amountEdit, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Registered only on a full refresh; the three null callbacks leave just
            // amountWatcher, which runs on each text change.
            TextViewBindingAdapter.setTextWatcher(this.amountEdit, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    amountWatcher);
        }
    }

    public static ActivityBonusActivateEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check confirms the view came from this layout before its children are cast; any
        // other tag throws.
        if ("layout/activity_bonus_activate_edit_0".equals(view.getTag())) {
            return new ActivityBonusActivateEditBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
