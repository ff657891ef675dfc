/*
 * Binds the verification-code screen layout to a BankCardModifyVerifyCodeActivity. Its only
 * dynamic binding routes clicks on the next button to the activity's next method, while the code
 * input gets a fixed set of attributes including a timer button. No observable fields are tracked,
 * so mDirtyFlags holds just two bits: 0x1 for a new activity and 0x2 for full invalidation.
 * Setters raise bits and schedule a rebind, and executeBindings later applies whatever its
 * snapshot of those bits asks for.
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.widget.EditTextView;
import com.torderel.saturn.R;
import com.torderel.saturn.my.BankCardModifyVerifyCodeActivity;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityBankCardModifyVerifyCodeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is found by id, in slot 3; slots 0 to 2 come from layout tags.
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public final Button btnNext;
    public final EditTextView etVerifyCode;
    private BankCardModifyVerifyCodeActivity mAct;
    private OnClickListenerImpl mActNextAndroidViewViewOnClickListener;
    /**
     * Starts all set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final Titlebar toolbar;

    public ActivityBankCardModifyVerifyCodeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[2];
        this.btnNext.setTag(null);
        this.etVerifyCode = (EditTextView) bindings[1];
        this.etVerifyCode.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (Titlebar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone runs both blocks, since the listener block tests 0x3 and the attribute
            // block tests 0x2.
            mDirtyFlags = 2L;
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
            // Variable id 2 is act; unknown ids are reported with false.
            case 2:
                setAct((BankCardModifyVerifyCodeActivity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setAct(BankCardModifyVerifyCodeActivity Act) {
        this.mAct = Act;
        synchronized (this) {
            // A new activity sets 0x1, which rebinds the click listener but leaves the fixed
            // attributes alone: 0x1 & 0x3 is 1, while 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public BankCardModifyVerifyCodeActivity getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock the setters use, so bits raised during the pass
        // survive for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener actNextAndroidViewViewOnClickListener = null;
        // act != null
        boolean actJavaLangObjectNull = false;
        // act
        com.torderel.saturn.my.BankCardModifyVerifyCodeActivity act = mAct;

        if (((dirtyFlags & 0x3L) != 0)) {

                actJavaLangObjectNull = (act) != (null);
                // With no activity the listener stays null and the button gets no click handler.
                if (actJavaLangObjectNull) {


                    // Reuses the cached adapter, changing only its target.
                    actNextAndroidViewViewOnClickListener = (((mActNextAndroidViewViewOnClickListener == null) ? (mActNextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActNextAndroidViewViewOnClickListener).setValue(act));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnNext.setOnClickListener(actNextAndroidViewViewOnClickListener);
        }
        // Applied on full invalidation only; the timer button background is loaded from a drawable
        // resource through the view.
        if ((dirtyFlags & 0x2L) != 0) {

            this.etVerifyCode.setHideBottomLine(true);
            this.etVerifyCode.setHideCheckBox(true);
            this.etVerifyCode.setMainTextSize(13.0f);
            this.etVerifyCode.setShowTimeButton(true);
            this.etVerifyCode.setTimeButtonBg(getDrawableFromResource(this.etVerifyCode, R.drawable.core_btn_corner_fetch_verify_code_shape));
            this.etVerifyCode.setTimeButtonTextSize(13.0f);
        }
    }

    public static ActivityBankCardModifyVerifyCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankCardModifyVerifyCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBankCardModifyVerifyCodeBinding) DataBindingUtil.<ActivityBankCardModifyVerifyCodeBinding>inflate(inflater, com.torderel.saturn.R.layout.activity_bank_card_modify_verify_code, root, attachToRoot, bindingComponent);
    }

    public static ActivityBankCardModifyVerifyCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankCardModifyVerifyCodeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag in bind.
        return bind(inflater.inflate(com.torderel.saturn.R.layout.activity_bank_card_modify_verify_code, null, false), bindingComponent);
    }

    public static ActivityBankCardModifyVerifyCodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankCardModifyVerifyCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, including a view with no tag.
        if (!"layout/activity_bank_card_modify_verify_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankCardModifyVerifyCodeBinding(bindingComponent, view);
    }

    /**
     * setValue returns the adapter itself, or null when given a null target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private BankCardModifyVerifyCodeActivity value;

        public OnClickListenerImpl setValue(BankCardModifyVerifyCodeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(final View view) {
            // Runs after the VdsAgent hook; value is the activity set by the most recent binding
            // pass.
            VdsAgent.onClick(this, view);
            value.next(view);
        }
    }
}
