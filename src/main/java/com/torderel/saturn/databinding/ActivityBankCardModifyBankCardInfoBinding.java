/*
 * Binds the views of the activity_bank_card_modify_bank_card_info layout and connects four of them
 * to click methods on the activity: the location row, bank name row, branch row and next button.
 * The constructor fetches each view once. setAct and invalidateAll set dirty bits and request a
 * rebind, and executeBindings consumes those bits. Bit 0x1 (act) rewires the four cached
 * listeners, while bit 0x2 (full invalidate) also reapplies fixed labels, colors and line
 * settings, so those are written only on the first pass or after invalidateAll. Instances come
 * from the static inflate and bind methods, which check the root's layout tag.
 */
package com.torderel.saturn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.widget.EditTextView;
import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.saturn.R;
import com.torderel.saturn.my.BankCardModifyBankCardInfoActivity;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityBankCardModifyBankCardInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only toolbar and lineCash are found by id, in slots 7 and 8; slots 0 to 6 are found through
     * layout tags, which is why those seven views get setTag(null) in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.line_cash, 8);
    }

    // views
    public final LineItemLinearLayout bankLocation;
    public final Button btnNext;
    public final EditTextView etPhoneNo;
    public final View lineCash;
    /**
     * Card holder row: it receives a label, color and line setting in executeBindings but never a
     * click listener.
     */
    private final LineItemLinearLayout mboundView1;
    /**
     * Bank name row, whose clicks go through OnClickListenerImpl3 to bankName.
     */
    private final LineItemLinearLayout mboundView3;
    /**
     * Branch row, whose clicks go through OnClickListenerImpl1 to bankBranch.
     */
    private final LineItemLinearLayout mboundView5;
    public final RelativeLayout rlModifyBankCard;
    public final Titlebar toolbar;
    // variables
    private BankCardModifyBankCardInfoActivity mAct;
    /**
     * Listeners are created on first need and kept for reuse; the numeric suffixes don't follow
     * row order: Impl calls bankLocation, Impl1 bankBranch, Impl2 next, Impl3 bankName.
     */
    private OnClickListenerImpl mActBankLocationAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActBankBranchAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mActNextAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mActBankNameAndroidViewViewOnClickListener;

    public ActivityBankCardModifyBankCardInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, indexes 0 to 8, the highest being lineCash.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bankLocation = (LineItemLinearLayout) bindings[4];
        this.bankLocation.setTag(null);
        this.btnNext = (Button) bindings[6];
        this.btnNext.setTag(null);
        this.etPhoneNo = (EditTextView) bindings[2];
        this.etPhoneNo.setTag(null);
        this.lineCash = (View) bindings[8];
        this.mboundView1 = (LineItemLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LineItemLinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LineItemLinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rlModifyBankCard = (RelativeLayout) bindings[0];
        this.rlModifyBankCard.setTag(null);
        this.toolbar = (Titlebar) bindings[7];
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass writes both the listeners and the static
        // attributes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1; that is harmless because 0x2
                // also passes the 0x3 listener test and rebinds from the current mAct.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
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
            // Only id 2, the act variable, is accepted; other ids return false.
            case 2 :
                setAct((com.torderel.saturn.my.BankCardModifyBankCardInfoActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAct(BankCardModifyBankCardInfoActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Sets only 0x1, so changing the activity rewires listeners without rewriting labels,
            // colors or lines.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public BankCardModifyBankCardInfoActivity getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing observable is registered, matching the zero passed to the
        // super constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, then applies outside it, so a setAct during
            // this pass sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BankCardModifyBankCardInfoActivity act = mAct;
        OnClickListenerImpl actBankLocationAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 actBankBranchAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 actNextAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 actBankNameAndroidViewViewOnClickListener = null;

        // Example: setAct(a) after the first pass leaves flags at 0x1; 0x1 & 0x3 is nonzero so
        // this block runs, but 0x1 & 0x2 is zero so the label block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            if (act != null) {
                // read act::bankLocation
                actBankLocationAndroidViewViewOnClickListener = (mActBankLocationAndroidViewViewOnClickListener == null) ? (mActBankLocationAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActBankLocationAndroidViewViewOnClickListener;
                // read act::bankBranch
                actBankBranchAndroidViewViewOnClickListener = (mActBankBranchAndroidViewViewOnClickListener == null) ? (mActBankBranchAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActBankBranchAndroidViewViewOnClickListener;
                // read act::next
                actNextAndroidViewViewOnClickListener = (mActNextAndroidViewViewOnClickListener == null) ? (mActNextAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mActNextAndroidViewViewOnClickListener;
                // read act::bankName
                actBankNameAndroidViewViewOnClickListener = (mActBankNameAndroidViewViewOnClickListener == null) ? (mActBankNameAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mActBankNameAndroidViewViewOnClickListener;
        
                // This branch runs only with a non-null act, so each setValue returns its own
                // listener here; the null return only matters for other callers.
                actBankLocationAndroidViewViewOnClickListener = actBankLocationAndroidViewViewOnClickListener.setValue(act);
                actBankBranchAndroidViewViewOnClickListener = actBankBranchAndroidViewViewOnClickListener.setValue(act);
                actNextAndroidViewViewOnClickListener = actNextAndroidViewViewOnClickListener.setValue(act);
                actBankNameAndroidViewViewOnClickListener = actBankNameAndroidViewViewOnClickListener.setValue(act);
        
            }
        }
        // With a null act all four locals are still null, so these calls remove any earlier
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.bankLocation.setOnClickListener(actBankLocationAndroidViewViewOnClickListener);
            this.btnNext.setOnClickListener(actNextAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(actBankNameAndroidViewViewOnClickListener);
            // mboundView1 and etPhoneNo are never given a listener.
            this.mboundView5.setOnClickListener(actBankBranchAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the location row shows a bottom line; the other three rows turn it off.
            this.bankLocation.setBottomLine(true);
            // Labels and colors are read through each view's resources at bind time, and only when
            // the 0x2 bit is set.
            this.bankLocation.setMainText(bankLocation.getResources().getString(R.string.bank_location));
            this.bankLocation.setMainTextColor(getColorFromResource(bankLocation, R.color.core_text_main_light));
            this.etPhoneNo.setHideBottomLine(true);
            this.etPhoneNo.setHideCheckBox(true);
            this.etPhoneNo.setMainTextSize(13f);
            this.mboundView1.setBottomLine(false);
            this.mboundView1.setMainText(mboundView1.getResources().getString(R.string.card_holder));
            this.mboundView1.setMainTextColor(getColorFromResource(mboundView1, R.color.core_text_main_light));
            this.mboundView3.setBottomLine(false);
            this.mboundView3.setMainText(mboundView3.getResources().getString(R.string.bank_name));
            this.mboundView3.setMainTextColor(getColorFromResource(mboundView3, R.color.core_text_main_light));
            this.mboundView5.setBottomLine(false);
            this.mboundView5.setMainText(mboundView5.getResources().getString(R.string.bank_branch));
            this.mboundView5.setMainTextColor(getColorFromResource(mboundView5, R.color.core_text_main_light));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BankCardModifyBankCardInfoActivity value;
        /**
         * Returns null for a null activity so the caller would install no listener rather than one
         * that throws on click.
         */
        public OnClickListenerImpl setValue(BankCardModifyBankCardInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            // Reports the click to VdsAgent first, then passes the clicked view to the activity's
            // bankLocation method.
            VdsAgent.onClick(this,arg0);
            this.value.bankLocation(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BankCardModifyBankCardInfoActivity value;
        public OnClickListenerImpl1 setValue(BankCardModifyBankCardInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            // Same sequence, forwarding to bankBranch; this listener sits on the branch row
            // mboundView5.
            VdsAgent.onClick(this,arg0);
            this.value.bankBranch(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private BankCardModifyBankCardInfoActivity value;
        public OnClickListenerImpl2 setValue(BankCardModifyBankCardInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            // Same sequence, forwarding to next; this listener sits on btnNext.
            VdsAgent.onClick(this,arg0);
            this.value.next(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private BankCardModifyBankCardInfoActivity value;
        public OnClickListenerImpl3 setValue(BankCardModifyBankCardInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            // Same sequence, forwarding to bankName; this listener sits on the bank name row
            // mboundView3.
            VdsAgent.onClick(this,arg0);
            this.value.bankName(arg0); 
        }
    }
    /**
     * Initializers run before the constructor body, so invalidateAll replaces this all-ones value
     * before any executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityBankCardModifyBankCardInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBankCardModifyBankCardInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for the inflated root; the cast relies on that
        // layout mapping to this class.
        return (ActivityBankCardModifyBankCardInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_bank_card_modify_bank_card_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityBankCardModifyBankCardInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBankCardModifyBankCardInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then checks the root
        // through bind.
        return bind(inflater.inflate(R.layout.activity_bank_card_modify_bank_card_info, null, false), bindingComponent);
    }
    public static ActivityBankCardModifyBankCardInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBankCardModifyBankCardInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag; any other tag, including none, throws
        // before construction.
        if(!"layout/activity_bank_card_modify_bank_card_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankCardModifyBankCardInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): null
    flag mapping end*/
}
