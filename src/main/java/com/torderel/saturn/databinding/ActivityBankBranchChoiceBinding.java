/*
 * Binds the views of the activity_bank_branch_choice layout to fields and wires the next button to
 * the activity's commit method. The constructor looks up each view once from the inflated layout.
 * setAct stores the activity, sets a dirty bit and asks for a rebind. executeBindings later reads
 * and clears those bits and attaches a cached click listener. Instances come from the static
 * inflate or bind methods, and bind rejects any root whose tag does not name this layout.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.my.BankBranchChoiceActivity;
import com.torderel.wallet.kits.widget.ClearEditView;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityBankBranchChoiceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array returned by mapBindings; slots 2 to 7 are found by id,
     * while slot 0 (root) and slot 1 (btnNext) are found through layout tags, which is why only
     * those two get setTag(null).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.tv_result, 4);
        sViewsWithIds.put(R.id.tv_no_result, 5);
        sViewsWithIds.put(R.id.tv_search_branch_tips, 6);
        sViewsWithIds.put(R.id.lv_result, 7);
    }

    // views
    public final Button btnNext;
    public final ClearEditView etPassword;
    public final ListView lvResult;
    private final LinearLayout mboundView0;
    public final Titlebar toolbar;
    public final TextView tvNoResult;
    public final TextView tvResult;
    public final TextView tvSearchBranchTips;
    // variables
    private BankBranchChoiceActivity mAct;
    private OnClickListenerImpl mActCommitAndroidViewViewOnClickListener;

    public ActivityBankBranchChoiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Allocates eight slots, indexes 0 to 7, matching the highest index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[1];
        this.btnNext.setTag(null);
        this.etPassword = (ClearEditView) bindings[3];
        this.lvResult = (ListView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (Titlebar) bindings[2];
        this.tvNoResult = (TextView) bindings[5];
        this.tvResult = (TextView) bindings[4];
        this.tvSearchBranchTips = (TextView) bindings[6];
        setRootTag(root);
        // Schedules the first executeBindings, so the button listener is resolved even if setAct
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; that is harmless
                // because executeBindings tests 0x3 and rebinds the listener from the current mAct
                // on 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, act changed or full invalidate, means executeBindings still has work to
            // do.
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
            // Id 2 is the act variable; any other id returns false so the caller knows the value
            // was not taken.
            case 2 :
                setAct((com.torderel.saturn.my.BankBranchChoiceActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAct(BankBranchChoiceActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Bit 0x1 records that act changed; the lock keeps this update from racing with
            // executeBindings clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public BankBranchChoiceActivity getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the zero passed to the super constructor, so
        // no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, then applies outside it; a setAct arriving
            // meanwhile sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BankBranchChoiceActivity act = mAct;
        OnClickListenerImpl actCommitAndroidViewViewOnClickListener = null;

        // Example: after construction flags are 0x2 and mAct is null, so the listener stays null;
        // a later setAct leaves 0x1, and 0x1 & 0x3 is nonzero, so the cached listener is pointed
        // at the activity.
        if ((dirtyFlags & 0x3L) != 0) {
            if (act != null) {
                // read act::commit
                actCommitAndroidViewViewOnClickListener = (mActCommitAndroidViewViewOnClickListener == null) ? (mActCommitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActCommitAndroidViewViewOnClickListener;
        
                // One listener object is reused across rebinds; setValue only swaps the activity
                // it forwards to.
                actCommitAndroidViewViewOnClickListener = actCommitAndroidViewViewOnClickListener.setValue(act);
        
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When act is null the local is still null here, so this removes any earlier listener
            // from the button.
            this.btnNext.setOnClickListener(actCommitAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BankBranchChoiceActivity value;
        public OnClickListenerImpl setValue(BankBranchChoiceActivity value) {
            this.value = value;
            // Returns null for a null activity so the caller installs no listener rather than one
            // that would throw on click.
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            // Reports the click to VdsAgent first, then forwards the clicked view to the
            // activity's commit method.
            VdsAgent.onClick(this,arg0);
            this.value.commit(arg0); 
        }
    }
    /**
     * Field initializers run before the constructor body, so this all-ones value is replaced by
     * invalidateAll and never reaches executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityBankBranchChoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBankBranchChoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for the inflated root; the cast relies on that layout
        // mapping to this class.
        return (ActivityBankBranchChoiceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_bank_branch_choice, root, attachToRoot, bindingComponent);
    }
    public static ActivityBankBranchChoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBankBranchChoiceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied, then validates the
        // root through bind.
        return bind(inflater.inflate(R.layout.activity_bank_branch_choice, null, false), bindingComponent);
    }
    public static ActivityBankBranchChoiceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBankBranchChoiceBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including none, throws.
        if(!"layout/activity_bank_branch_choice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankBranchChoiceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): null
    flag mapping end*/
}
