/*
 * Keeps the store-value screen's views in step with a StoreValuePresenter through Android data
 * binding. The constructor collects the views from the layout and schedules a full rebind. Each
 * observable field of the presenter is watched in its own slot, and a change to it sets one bit in
 * dirtyFlags. executeBindings then takes and clears those bits under the object's lock, reads only
 * the affected presenter fields, and pushes the values into the matching views. A single reusable
 * click listener forwards confirm-button clicks to the presenter.
 */
package com.torderel.storevalue.binding;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.storevalue.presenter.StoreValuePresenter;

public class StoreValueActivityBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts are declared, so mapBindings receives null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids that have no binding tag to their slots in the bindings array; slots 0 to 10
     * are filled from tagged views instead.
     */
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // Slots 11 to 13 sit after the eleven tagged views, which is why mapBindings is asked for
        // 14 slots.
        viewIndexMap.put(R.id.et_phone_number, 11);
        viewIndexMap.put(R.id.tv_title_balance, 12);
        viewIndexMap.put(R.id.rv_store_values, 13);
    }

    public final Button confirmButton;
    public final Button cancelButton;
    public final EditText phoneNumberEdit;
    public final ImageButton scanButton;
    public final SimpleDraweeView avatarImage;
    private final LinearLayout contentLayout;
    private final LinearLayout footerLayout;
    private final TextView tipText;
    private final RelativeLayout memberLayout;
    public final RecyclerView storeValueList;
    public final TextView memberBalanceText;
    public final TextView memberNameText;
    public final TextView memberMobileText;
    public final TextView titleBalanceText;
    /**
     * Created on the first rebind that sees a non-null view model, then reused; each rebind only
     * swaps the presenter it forwards to.
     */
    private ConfirmClickListener clickListener;
    // one bit per observable field (0x1-0x400), 0x800 for the view model, 0x1000 for a full rebind
    private long dirtyFlags = -1;
    /**
     * Read without the lock in executeBindings; each setViewModel call also marks bit 0x800 so the
     * next rebind rereads every field from it.
     */
    private StoreValuePresenter viewModel;

    /**
     * Builds the binding over an inflated root whose tag has already been checked by bind.
     */
    public StoreValueActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 11 passed here is the number of observable slots, matching the local field ids 0 to
        // 10 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 11);
        // mapBindings walks the view tree and returns the views indexed by slot; the indexes below
        // must match that layout's tags and viewIndexMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewIndexMap);
        this.confirmButton = (Button) bindings[10];
        // Each tagged view has its binding tag cleared once it has been captured; the three views
        // found by id (slots 11, 12, 13) carry no such tag and are left alone.
        this.confirmButton.setTag(null);
        this.cancelButton = (Button) bindings[9];
        this.cancelButton.setTag(null);
        this.phoneNumberEdit = (EditText) bindings[11];
        this.scanButton = (ImageButton) bindings[3];
        this.scanButton.setTag(null);
        this.avatarImage = (SimpleDraweeView) bindings[5];
        this.avatarImage.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        this.tipText = (TextView) bindings[2];
        this.tipText.setTag(null);
        this.memberLayout = (RelativeLayout) bindings[4];
        this.memberLayout.setTag(null);
        this.storeValueList = (RecyclerView) bindings[13];
        this.memberBalanceText = (TextView) bindings[8];
        this.memberBalanceText.setTag(null);
        this.memberNameText = (TextView) bindings[6];
        this.memberNameText.setTag(null);
        this.memberMobileText = (TextView) bindings[7];
        this.memberMobileText.setTag(null);
        this.titleBalanceText = (TextView) bindings[12];
        // Tags the root with this binding so the data binding library can find it from the view
        // later.
        setRootTag(root);
        // Ensures the first executeBindings run pushes every value, not only the changed ones.
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit 0x1000. That bit is part of every mask in executeBindings, so
     * one pass refreshes all views and re-registers all observers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Stays true from any bit set by a change until executeBindings resets dirtyFlags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 44 is accepted; any other id returns false so the caller knows this binding
     * does not hold that variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 44:
                setViewModel((StoreValuePresenter) variable);
                return true;
        }
        return false;
    }

    /**
     * The field is written before the lock and the flag after it, so the next rebind sees the new
     * presenter together with bit 0x800.
     */
    public void setViewModel(StoreValuePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that variable 44 changed, then asks for a rebind.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Dispatches by the slot passed to updateRegistration in executeBindings; a true result tells
     * the caller a rebind is needed. Slot 0, for example, is registered with mobileText, so a
     * change there sets bit 0x1 and refreshes memberMobileText.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBalance((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeListVisible((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeEnabled((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeVisible((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeNotice((android.databinding.ObservableField<String>) object, fieldId);
            case 6:
                return onChangeHint((android.databinding.ObservableField<String>) object, fieldId);
            case 7:
                return onChangeScanIcon((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 8:
                return onChangeFooterVisible((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 9:
                return onChangeTipText((android.databinding.ObservableField<String>) object, fieldId);
            case 10:
                return onChangeProgressVisible((android.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only property id 0, the whole field, counts as a change; any other id returns false and
     * leaves dirtyFlags untouched.
     */
    private boolean onChangeBalance(android.databinding.ObservableField<String> Balance, int fieldId) {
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

    /**
     * Slot 1 is registered with confirmText; bit 0x2 causes only the confirm button's text to be
     * reread.
     */
    private boolean onChangeTitle(android.databinding.ObservableField<String> Title, int fieldId) {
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

    /**
     * Slot 2 is registered with isMemberInfoVisible, whose bit 0x4 is part of the 0x180c mask that
     * decides whether the confirm button is visible.
     */
    private boolean onChangeListVisible(android.databinding.ObservableField<Boolean> ListVisible, int fieldId) {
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

    /**
     * Slot 3 is registered with isMemberFound; bit 0x8 is in both the 0x180c and the 0x1808 masks.
     */
    private boolean onChangeEnabled(android.databinding.ObservableField<Boolean> Enabled, int fieldId) {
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

    private boolean onChangeVisible(android.databinding.ObservableField<Boolean> Visible, int fieldId) {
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

    private boolean onChangeNotice(android.databinding.ObservableField<String> Notice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHint(android.databinding.ObservableField<String> Hint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 is registered with isSearching; bit 0x80 leads to the scan button's icon being
     * swapped.
     */
    private boolean onChangeScanIcon(android.databinding.ObservableField<Boolean> ScanIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFooterVisible(android.databinding.ObservableField<Boolean> FooterVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTipText(android.databinding.ObservableField<String> TipText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeProgressVisible(android.databinding.ObservableField<Boolean> ProgressVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the UI thread after requestRebind. Every block checks its own field bit plus 0x800
     * and 0x1000, so a presenter swap or a full rebind reads everything, while a single field
     * change reads only that field.
     */
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String confirmTextRead = null;
        android.databinding.ObservableField<String> mobileText = null;
        ConfirmClickListener viewModelOnConfirm = null;
        String mobileTextRead = null;
        boolean memberFoundRead = false;
        StoreValuePresenter viewModel = this.viewModel;
        boolean rechargeVisibleRead;
        String nameTextRead;
        boolean confirmEnabledRead;
        String avatarUrlRead;
        boolean ruleInvalidRead;
        String balanceTextRead;
        Drawable scanIcon;

        // 0x1fff covers every field bit plus the view-model and full-rebind bits. When none is
        // set, the else branch gives all values defaults, and every setter below is then skipped
        // because its mask does not match.
        if ((dirtyFlags & 0x1fffL) != 0) {
            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    mobileText = viewModel.mobileText;
                }
                // Re-registering on every read moves the slot's observer to the current
                // presenter's field, or detaches it when the field or presenter is null.
                updateRegistration(0, mobileText);
                if (mobileText != null) {
                    mobileTextRead = mobileText.get();
                }
            }
            // With a null presenter the listener stays null, so the button's click handler is
            // cleared below.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                if (clickListener == null) {
                    clickListener = new ConfirmClickListener();
                }
                viewModelOnConfirm = clickListener.bindViewModel(viewModel);
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                android.databinding.ObservableField<String> confirmText = null;
                if (viewModel != null) {
                    confirmText = viewModel.confirmText;
                }
                updateRegistration(1, confirmText);
                if (confirmText != null) {
                    confirmTextRead = confirmText.get();
                }
            }
            // 0x180c combines isMemberFound (0x8) and isMemberInfoVisible (0x4), so a change in
            // either rereads isMemberFound. For example, if only slot 2 changes, the mask still
            // matches and memberFoundRead is recomputed.
            if ((dirtyFlags & 0x180cL) != 0) {
                android.databinding.ObservableField<Boolean> isMemberFound = null;
                if (viewModel != null) {
                    isMemberFound = viewModel.isMemberFound;
                }
                updateRegistration(3, isMemberFound);
                // safeUnbox turns a null Boolean into false, so a missing field or presenter reads
                // as not found.
                memberFoundRead = android.databinding.DynamicUtil.safeUnbox(
                        isMemberFound != null ? isMemberFound.get() : null);
                // Records the outcome as a local bit: 0x4000 when true, 0x2000 when false. Only
                // 0x4000 is tested later, to decide whether isMemberInfoVisible is read at all.
                if ((dirtyFlags & 0x180cL) != 0) {
                    if (memberFoundRead) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                android.databinding.ObservableField<Boolean> isRechargeVisible = null;
                if (viewModel != null) {
                    isRechargeVisible = viewModel.isRechargeVisible;
                }
                updateRegistration(4, isRechargeVisible);
                rechargeVisibleRead = android.databinding.DynamicUtil.safeUnbox(
                        isRechargeVisible != null ? isRechargeVisible.get() : null);
            } else {
                rechargeVisibleRead = false;
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                android.databinding.ObservableField<String> avatarUrl = null;
                if (viewModel != null) {
                    avatarUrl = viewModel.avatarUrl;
                }
                updateRegistration(5, avatarUrl);
                if (avatarUrl != null) {
                    avatarUrlRead = avatarUrl.get();
                } else {
                    avatarUrlRead = null;
                }
            } else {
                avatarUrlRead = null;
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                android.databinding.ObservableField<String> nameText = null;
                if (viewModel != null) {
                    nameText = viewModel.nameText;
                }
                updateRegistration(6, nameText);
                if (nameText != null) {
                    nameTextRead = nameText.get();
                } else {
                    nameTextRead = null;
                }
            } else {
                nameTextRead = null;
            }
            // Example: when isSearching turns true, bit 0x80 matches 0x1880, searchingRead is true
            // and the scan button gets the ic_top_close drawable; when it is false, the button
            // gets ic_scan.
            if ((dirtyFlags & 0x1880L) != 0) {
                android.databinding.ObservableField<Boolean> isSearching = null;
                if (viewModel != null) {
                    isSearching = viewModel.isSearching;
                }
                updateRegistration(7, isSearching);
                boolean searchingRead = android.databinding.DynamicUtil.safeUnbox(
                        isSearching != null ? isSearching.get() : null);
                if ((dirtyFlags & 0x1880L) != 0) {
                    if (searchingRead) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                scanIcon = searchingRead ? getDrawableFromResource(scanButton, R.drawable.ic_top_close)
                        : getDrawableFromResource(scanButton, R.drawable.ic_scan);
            } else {
                scanIcon = null;
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                android.databinding.ObservableField<Boolean> isConfirmEnabled = null;
                if (viewModel != null) {
                    isConfirmEnabled = viewModel.isConfirmEnabled;
                }
                updateRegistration(8, isConfirmEnabled);
                confirmEnabledRead = android.databinding.DynamicUtil.safeUnbox(
                        isConfirmEnabled != null ? isConfirmEnabled.get() : null);
            } else {
                confirmEnabledRead = false;
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                android.databinding.ObservableField<String> balanceText = null;
                if (viewModel != null) {
                    balanceText = viewModel.balanceText;
                }
                updateRegistration(9, balanceText);
                if (balanceText != null) {
                    balanceTextRead = balanceText.get();
                } else {
                    balanceTextRead = null;
                }
            } else {
                balanceTextRead = null;
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                android.databinding.ObservableField<Boolean> isRuleInvalid = null;
                if (viewModel != null) {
                    isRuleInvalid = viewModel.isRuleInvalid;
                }
                updateRegistration(10, isRuleInvalid);
                ruleInvalidRead = android.databinding.DynamicUtil.safeUnbox(
                        isRuleInvalid != null ? isRuleInvalid.get() : null);
            } else {
                ruleInvalidRead = false;
            }
        } else {
            // Defaults for a pass in which no bit of 0x1fff is set; none of these are applied
            // because every setter mask below also fails.
            nameTextRead = null;
            rechargeVisibleRead = false;
            confirmEnabledRead = false;
            memberFoundRead = false;
            scanIcon = null;
            balanceTextRead = null;
            mobileTextRead = null;
            viewModelOnConfirm = null;
            ruleInvalidRead = false;
            confirmTextRead = null;
            avatarUrlRead = null;
        }
        // member info visibility is only read while a member is found
        Boolean memberInfoVisibleRead = null;
        // Entered only when isMemberFound was read as true in this pass, so slot 2 is registered
        // only in that case.
        if ((dirtyFlags & 0x4000L) != 0) {
            android.databinding.ObservableField<Boolean> isMemberInfoVisible = null;
            if (viewModel != null) {
                isMemberInfoVisible = viewModel.isMemberInfoVisible;
            }
            updateRegistration(2, isMemberInfoVisible);
            if (isMemberInfoVisible != null) {
                memberInfoVisibleRead = isMemberInfoVisible.get();
            }
        }
        // The confirm button is shown only when a member is found and isMemberInfoVisible holds
        // true. When no member is found the value is false, whatever isMemberInfoVisible holds.
        boolean confirmVisible = (dirtyFlags & 0x180cL) != 0
                ? android.databinding.DynamicUtil.safeUnbox(
                        Boolean.valueOf(memberFoundRead ? memberInfoVisibleRead.booleanValue() : false))
                : false;

        // The button's enabled state follows isRechargeVisible, which is slot 4, bit 0x10.
        if ((dirtyFlags & 0x1810L) != 0) {
            this.confirmButton.setEnabled(rechargeVisibleRead);
        }
        // Runs on each presenter swap or full rebind; passing null detaches the previous listener.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.confirmButton.setOnClickListener(viewModelOnConfirm);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, confirmTextRead);
        }
        if ((dirtyFlags & 0x180cL) != 0) {
            com.torderel.storevalue.BindingAdapters.setVisible(this.confirmButton, confirmVisible);
        }
        // The cancel button's visibility follows isConfirmEnabled, which is slot 8, bit 0x100.
        if ((dirtyFlags & 0x1900L) != 0) {
            com.torderel.storevalue.BindingAdapters.setVisible(this.cancelButton, confirmEnabledRead);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.scanButton, scanIcon);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            com.torderel.storevalue.BindingAdapters.setImageUri(this.avatarImage, avatarUrlRead);
        }
        // The footer's visibility follows isRuleInvalid, which is slot 10, bit 0x400.
        if ((dirtyFlags & 0x1c00L) != 0) {
            com.torderel.storevalue.BindingAdapters.setVisible(this.footerLayout, ruleInvalidRead);
        }
        // Depends on no field, so it is applied only on a full rebind, once after construction and
        // again after each invalidateAll.
        if ((dirtyFlags & 0x1000L) != 0) {
            com.torderel.storevalue.BindingAdapters.setUnderline(this.tipText, true);
        }
        // Uses 0x1808 rather than 0x180c, so a change to isMemberInfoVisible alone does not touch
        // memberLayout.
        if ((dirtyFlags & 0x1808L) != 0) {
            com.torderel.storevalue.BindingAdapters.setVisible(this.memberLayout, memberFoundRead);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // The balanceText field is shown in memberBalanceText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.memberBalanceText, balanceTextRead);
        }
        // nameText is slot 6, bit 0x40; a null read clears the text.
        if ((dirtyFlags & 0x1840L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.memberNameText, nameTextRead);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // The mobileText field is shown in memberMobileText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.memberMobileText, mobileTextRead);
        }
    }

    /**
     * Holds one presenter at a time and forwards clicks to it; executeBindings rebinds it whenever
     * the view model changes.
     */
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private StoreValuePresenter viewModel;
        /**
         * Returns null for a null presenter so that setOnClickListener removes the handler instead
         * of installing one that would forward to nothing.
         */
        public ConfirmClickListener bindViewModel(StoreValuePresenter value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            // Reports the click to the GrowingIO agent before the presenter's onConfirm handles
            // it.
            VdsAgent.onClick(this,arg0);
            this.viewModel.onConfirm(arg0);
        }
    }

    /**
     * Accepts only a view whose tag marks it as the root of activity_store_value; any other tag,
     * including null, throws before any view is cast.
     */
    public static StoreValueActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_store_value_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreValueActivityBinding(bindingComponent, view);
    }
}
