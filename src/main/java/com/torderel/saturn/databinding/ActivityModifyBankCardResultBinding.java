/*
 * Binds the bank card modification result layout to a BankCardModifyResultActivity whose toMy
 * method handles clicks on the fetchVerifyCode button. setAct sets dirty bit 0x1 and invalidateAll
 * sets 0x2; executeBindings, run after either, rebuilds the button's click listener from the
 * current activity. One OnClickListenerImpl is created lazily and reused, with setValue swapping
 * its target. Static inflate and bind create the binding after checking the root view's layout
 * tag.
 */
package com.torderel.saturn.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;

public class ActivityModifyBankCardResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar gets slot 2; the root in slot 0 and the button in slot 1 are found by their
        // tags.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    public final android.widget.Button fetchVerifyCode;
    private final android.widget.LinearLayout mboundView0;
    public final com.torderel.wallet.kits.widget.Titlebar toolbar;
    // variables
    private com.torderel.saturn.my.BankCardModifyResultActivity mAct;
    // listeners
    private OnClickListenerImpl mActToMyClickListener;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public ActivityModifyBankCardResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fetchVerifyCode = (android.widget.Button) bindings[1];
        this.fetchVerifyCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (com.torderel.wallet.kits.widget.Titlebar) bindings[2];
        setRootTag(root);
        // Sets 0x2, which mask 0x3 in executeBindings covers, so the first pass installs the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Any other id returns false.
            case 2 :
                setAct((com.torderel.saturn.my.BankCardModifyResultActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAct(com.torderel.saturn.my.BankCardModifyResultActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Bit 0x1 is covered by mask 0x3, so the next pass rebuilds the listener for the new
            // activity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public com.torderel.saturn.my.BankCardModifyResultActivity getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observers are ever registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener actToMyClickListener = null;
        com.torderel.saturn.my.BankCardModifyResultActivity act = mAct;

        // Mask 0x3 covers both a new activity (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // A null act leaves the listener null, so the button's click listener is cleared;
                // otherwise the cached OnClickListenerImpl is retargeted rather than reallocated.
                if (act != null) {
                    // read (act)::toMy
                    actToMyClickListener = (((mActToMyClickListener == null) ? (mActToMyClickListener = new OnClickListenerImpl()) : mActToMyClickListener).setValue(act));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every pass where 0x3 matched, including with null to clear the listener.
            this.fetchVerifyCode.setOnClickListener(actToMyClickListener);
        }
    }
    public static ActivityModifyBankCardResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModifyBankCardResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityModifyBankCardResultBinding)android.databinding.DataBindingUtil.<ActivityModifyBankCardResultBinding>inflate(inflater, com.torderel.saturn.R.layout.activity_modify_bank_card_result, root, attachToRoot, bindingComponent);
    }
    public static ActivityModifyBankCardResultBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModifyBankCardResultBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.torderel.saturn.R.layout.activity_modify_bank_card_result, null, false), bindingComponent);
    }
    public static ActivityModifyBankCardResultBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModifyBankCardResultBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_modify_bank_card_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyBankCardResultBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torderel.saturn.my.BankCardModifyResultActivity value;
        /**
         * Returning null for a null value lets the caller install no listener at all.
         */
        public OnClickListenerImpl setValue(com.torderel.saturn.my.BankCardModifyResultActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View view) {
            // The VdsAgent.onClick call runs before the activity's handler.
            VdsAgent.onClick(this, view);
            // Forwards the clicked view to the activity last given to setValue.
            this.value.toMy(view); 
        }
    }
}
