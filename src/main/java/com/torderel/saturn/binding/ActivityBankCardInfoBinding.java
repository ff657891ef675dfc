/*
 * Binds the bank card info screen to a BankCardInfoActivity. The activity is its only variable and
 * nothing is observed, so setActivity and invalidateAll are the only triggers. executeBindings
 * attaches four cached click listeners that forward bank name, location, branch and next taps to
 * the activity. On a full invalidate it also applies fixed texts, colors, sizes and line options
 * to the line items and the card number input, and bind checks the layout tag first.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.bank.BankCardInfoActivity;

public class ActivityBankCardInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds =
        new SparseIntArray();

    static {
        // toolbar and line_cash are found by id at indexes 7 and 8, so the constructor leaves
        // their tags alone.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.line_cash, 8);
    }

    // views
    public final com.torderel.core.widget.LineItemLinearLayout bankBranchItem;
    public final com.torderel.core.widget.LineItemLinearLayout bankLocationItem;
    public final android.widget.Button nextButton;
    public final com.torderel.core.widget.LineItemLinearLayout cardHolderItem;
    public final com.torderel.core.widget.EditTextView cardNumberInput;
    public final android.view.View cashLine;
    public final com.torderel.core.widget.LineItemLinearLayout bankNameItem;
    public final android.widget.RelativeLayout rootLayout;
    public final com.torderel.wallet.kits.widget.Titlebar toolbar;
    // variables
    private BankCardInfoActivity activity;
    // listeners
    private BankNameClickListener bankNameClickListener;
    private NextClickListener nextClickListener;
    private BankLocationClickListener bankLocationClickListener;
    private BankBranchClickListener bankBranchClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityBankCardInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bankBranchItem = (com.torderel.core.widget.LineItemLinearLayout) bindings[5];
        this.bankBranchItem.setTag(null);
        this.bankLocationItem = (com.torderel.core.widget.LineItemLinearLayout) bindings[4];
        this.bankLocationItem.setTag(null);
        this.nextButton = (android.widget.Button) bindings[6];
        this.nextButton.setTag(null);
        this.cardHolderItem = (com.torderel.core.widget.LineItemLinearLayout) bindings[1];
        this.cardHolderItem.setTag(null);
        this.cardNumberInput = (com.torderel.core.widget.EditTextView) bindings[2];
        this.cardNumberInput.setTag(null);
        this.cashLine = (android.view.View) bindings[8];
        this.bankNameItem = (com.torderel.core.widget.LineItemLinearLayout) bindings[3];
        this.bankNameItem.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (com.torderel.wallet.kits.widget.Titlebar) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full bit drives both the listener step and the fixed-styling step.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than the activity's returns false, so the caller knows the variable was not
        // taken.
        switch (variableId) {
            case 3 :
                setActivity((BankCardInfoActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setActivity(BankCardInfoActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Only 0x1 is set, so a new activity reattaches the listeners without reapplying the
            // fixed styling.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateRegistration, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torderel.saturn.bank.BankCardInfoActivity activity = this.activity;
        com.torderel.saturn.binding.ActivityBankCardInfoBinding.NextClickListener activityNextAndroidViewViewOnClickListener = null;
        com.torderel.saturn.binding.ActivityBankCardInfoBinding.BankNameClickListener activityBankNameAndroidViewViewOnClickListener = null;
        com.torderel.saturn.binding.ActivityBankCardInfoBinding.BankBranchClickListener activityBankBranchAndroidViewViewOnClickListener = null;
        com.torderel.saturn.binding.ActivityBankCardInfoBinding.BankLocationClickListener activityBankLocationAndroidViewViewOnClickListener = null;

        // 0x3 means the activity was set or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null activity leaves all four listener locals null, clearing the click
                // listeners below; otherwise the cached listener objects are reused with the new
                // activity.
                if (activity != null) {
                    // read activity::bankName
                    activityBankNameAndroidViewViewOnClickListener = (((bankNameClickListener == null) ? (bankNameClickListener = new BankNameClickListener()) : bankNameClickListener).setActivity(activity));
                    // read activity::next
                    activityNextAndroidViewViewOnClickListener = (((nextClickListener == null) ? (nextClickListener = new NextClickListener()) : nextClickListener).setActivity(activity));
                    // read activity::bankLocation
                    activityBankLocationAndroidViewViewOnClickListener = (((bankLocationClickListener == null) ? (bankLocationClickListener = new BankLocationClickListener()) : bankLocationClickListener).setActivity(activity));
                    // read activity::bankBranch
                    activityBankBranchAndroidViewViewOnClickListener = (((bankBranchClickListener == null) ? (bankBranchClickListener = new BankBranchClickListener()) : bankBranchClickListener).setActivity(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener removes any listener attached earlier.
            this.bankBranchItem.setOnClickListener(activityBankBranchAndroidViewViewOnClickListener);
            this.bankLocationItem.setOnClickListener(activityBankLocationAndroidViewViewOnClickListener);
            this.nextButton.setOnClickListener(activityNextAndroidViewViewOnClickListener);
            this.bankNameItem.setOnClickListener(activityBankNameAndroidViewViewOnClickListener);
        }
        // Runs only when the 0x2 bit is set, as in the first pass after construction. Each label
        // string and color is read through that view's own resources.
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: each line item gets a label size of 13 and a right-text size of 15;
            // bankLocationItem is the only one of them told to draw a bottom line.
            this.bankBranchItem.setBottomLine(false);
            this.bankBranchItem.setMainText(bankBranchItem.getResources().getString(R.string.bank_branch));
            this.bankBranchItem.setMainTextColor(getColorFromResource(bankBranchItem, R.color.core_text_main_light));
            this.bankBranchItem.setMainTextSize(13);
            this.bankBranchItem.setRightTextColor(getColorFromResource(bankBranchItem, R.color.core_text_main));
            this.bankBranchItem.setRightTextSize(15);
            this.bankLocationItem.setBottomLine(true);
            this.bankLocationItem.setMainText(bankLocationItem.getResources().getString(R.string.bank_location));
            this.bankLocationItem.setMainTextColor(getColorFromResource(bankLocationItem, R.color.core_text_main_light));
            this.bankLocationItem.setMainTextSize(13);
            this.bankLocationItem.setRightTextColor(getColorFromResource(bankLocationItem, R.color.core_text_main));
            this.bankLocationItem.setRightTextSize(15);
            this.cardHolderItem.setBottomLine(false);
            this.cardHolderItem.setMainText(cardHolderItem.getResources().getString(R.string.card_holder));
            this.cardHolderItem.setMainTextColor(getColorFromResource(cardHolderItem, R.color.core_text_main_light));
            this.cardHolderItem.setMainTextSize(13);
            this.cardHolderItem.setRightTextColor(getColorFromResource(cardHolderItem, R.color.core_text_main));
            this.cardHolderItem.setRightTextSize(15);
            // The card number input is told to hide its bottom line and check box, with a label
            // size of 13f.
            this.cardNumberInput.setHideBottomLine(true);
            this.cardNumberInput.setHideCheckBox(true);
            this.cardNumberInput.setMainTextSize(13.0f);
            this.bankNameItem.setBottomLine(false);
            this.bankNameItem.setMainText(bankNameItem.getResources().getString(R.string.bank_name));
            this.bankNameItem.setMainTextColor(getColorFromResource(bankNameItem, R.color.core_text_main_light));
            this.bankNameItem.setMainTextSize(13);
            this.bankNameItem.setRightTextColor(getColorFromResource(bankNameItem, R.color.core_text_main));
            this.bankNameItem.setRightTextSize(15);
        }
    }
    // Listener Stub Implementations
    public static class NextClickListener implements android.view.View.OnClickListener{
        private BankCardInfoActivity activity;

        /**
         * Returns null for a null activity, so no listener gets attached without an activity to
         * call.
         */
        public NextClickListener setActivity(BankCardInfoActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            // VdsAgent receives the click before the activity's next method runs.
            VdsAgent.onClick(this, arg0);
            this.activity.next(arg0);
        }
    }
    /**
     * Same pattern as NextClickListener, forwarding taps to activity.bankName.
     */
    public static class BankNameClickListener implements android.view.View.OnClickListener{
        private BankCardInfoActivity activity;

        public BankNameClickListener setActivity(BankCardInfoActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this, arg0);
            this.activity.bankName(arg0);
        }
    }
    /**
     * Same pattern, forwarding taps to activity.bankLocation.
     */
    public static class BankLocationClickListener implements android.view.View.OnClickListener{
        private BankCardInfoActivity activity;

        public BankLocationClickListener setActivity(BankCardInfoActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this, arg0);
            this.activity.bankLocation(arg0);
        }
    }
    /**
     * Same pattern, forwarding taps to activity.bankBranch.
     */
    public static class BankBranchClickListener implements android.view.View.OnClickListener{
        private BankCardInfoActivity activity;

        public BankBranchClickListener setActivity(BankCardInfoActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this, arg0);
            this.activity.bankBranch(arg0);
        }
    }
    public static ActivityBankCardInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, or none, throws.
        if (!"layout/activity_bank_card_info_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankCardInfoBinding(bindingComponent, view);
    }
}
