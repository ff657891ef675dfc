/*
 * Binds the password-check screen layout to a BankCardModifyValidOldPwdActivity. The activity's
 * pwd observable field and the password input are kept in sync both ways, the next button is
 * enabled only while pwd is non-empty, and clicks on that button go to the activity's next method.
 * Changes are recorded as bits in mDirtyFlags (0x1 pwd value changed, 0x2 activity replaced, 0x4
 * full invalidation) and are applied later in executeBindings, which reruns only the blocks whose
 * bits are set. The static inflate and bind methods check the root view tag and build the binding,
 * whose constructor schedules a first full pass.
 */
package com.torderel.saturn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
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
import com.torderel.saturn.my.BankCardModifyValidOldPwdActivity;
import com.torderel.saturn.usercenter.LoginActivity;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityBankCardModifyValidPwdBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views found by resource id rather than by binding tag to their slot in the bindings
     * array; the toolbar takes slot 3, after the three tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public final Button btnNext;
    public final EditTextView etPassword;
    /**
     * Activity supplied through setAct; it is null until set, and each use inside the bindings
     * checks for null first.
     */
    private BankCardModifyValidOldPwdActivity mAct;
    /**
     * Cached click adapter, created on first need and reused by later passes with only its target
     * swapped.
     */
    private OnClickListenerImpl mActNextAndroidViewViewOnClickListener;
    /**
     * Inverse half of the two-way binding: handed to LoginActivity.setEditText along with the
     * view, it copies the text read from etPassword back into act.pwd, doing nothing when the
     * activity or its pwd field is null. Setting pwd fires the field's change callback, so
     * onChangeActPwd raises bit 0x1 and a later pass updates the button.
     */
    private InverseBindingListener etPasswordafterTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String etPasswordGetText = LoginActivity.getEditText(etPassword);
            // act != null
            boolean actJavaLangObjectNull = false;
            // act
            BankCardModifyValidOldPwdActivity act = mAct;
            // act.pwd != null
            boolean actPwdJavaLangObjectNull = false;
            // act.pwd
            android.databinding.ObservableField<java.lang.String> actPwd = null;



            actJavaLangObjectNull = (act) != (null);
            if (actJavaLangObjectNull) {


                actPwd = act.pwd;

                actPwdJavaLangObjectNull = (actPwd) != (null);
                if (actPwdJavaLangObjectNull) {




                    actPwd.set(((java.lang.String) (etPasswordGetText)));
                }
            }
        }
    };
    /**
     * Pending-work bits; starts all set and is replaced with 0x4 by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final Titlebar toolbar;

    public ActivityBankCardModifyValidPwdBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observable fields this binding tracks; act.pwd is tracked as local
        // field 0.
        super(bindingComponent, root, 1);
        // Collects the 4 bound views: slots 0 to 2 come from tags written into the layout, slot 3
        // from the toolbar id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[2];
        // Clears the binding tag once the view has been resolved, leaving the view's tag free.
        this.btnNext.setTag(null);
        this.etPassword = (EditTextView) bindings[1];
        this.etPassword.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (Titlebar) bindings[3];
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 0x4 alone makes every block in executeBindings run,
            // because the other tests mask with 0x7 and 0x6, both of which include 0x4.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one raised while a pass is running, counts as pending.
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
            // 2 is the id of the act variable; any other id returns false so the caller learns
            // this layout has no such variable.
            case 2:
                setAct((BankCardModifyValidOldPwdActivity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setAct(BankCardModifyValidOldPwdActivity Act) {
        this.mAct = Act;
        synchronized (this) {
            // Bit 0x2 reruns the listener and password blocks but not the fixed attributes. From a
            // clean state setAct leaves flags at 0x2: 0x2 & 0x7 and 0x2 & 0x6 are non-zero, 0x2 &
            // 0x4 is zero.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 2 changed before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public BankCardModifyValidOldPwdActivity getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is act.pwd, registered in executeBindings; other ids are ignored.
                return onChangeActPwd((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActPwd(android.databinding.ObservableField<java.lang.String> ActPwd, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole value changed, which is what ObservableField.set reports;
            // bit 0x1 refreshes only the password-dependent views.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock the setters use, so a change arriving
        // during this pass sets fresh bits for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener actNextAndroidViewViewOnClickListener = null;
        // act != null
        boolean actJavaLangObjectNull = false;
        // act.pwd.get()
        java.lang.String actPwdGet = null;
        // act
        com.torderel.saturn.my.BankCardModifyValidOldPwdActivity act = mAct;
        // act.pwd
        android.databinding.ObservableField<java.lang.String> actPwd = null;
        // !TextUtils.isEmpty(act.pwd.get())
        boolean textUtilsIsEmptyActPwd = false;
        // act != null
        boolean actJavaLangObjectNull_1 = false;
        // act.pwd != null
        boolean actPwdJavaLangObjectNull_1 = false;

        if (((dirtyFlags & 0x7L) != 0)) {
            // The listener depends only on the activity reference, so it is rebuilt for 0x2 or 0x4
            // but not when only pwd changed.
            if (((dirtyFlags & 0x6L) != 0)) {
                actJavaLangObjectNull = (act) != (null);
                // With no activity this branch is skipped and the listener stays null, leaving the
                // button without a click handler.
                if (actJavaLangObjectNull) {


                    actNextAndroidViewViewOnClickListener = (((mActNextAndroidViewViewOnClickListener == null) ? (mActNextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActNextAndroidViewViewOnClickListener).setValue(act));
                }
            }
            actJavaLangObjectNull_1 = (act) != (null);
            if (actJavaLangObjectNull_1) {


                actPwd = act.pwd;
            }
            // Points local field 0 at the current pwd field, so a new activity's field is watched
            // and a replaced one is not; a null actPwd just drops the watch.
            updateRegistration(0, actPwd);




                actPwdJavaLangObjectNull_1 = (actPwd) != (null);
                if (actPwdJavaLangObjectNull_1) {
                    // read act.pwd.get()
                    actPwdGet = actPwd.get();
                }


                // A null or empty password gives false: pwd "" leaves the button disabled, pwd "1"
                // enables it.
                textUtilsIsEmptyActPwd = !TextUtils.isEmpty(actPwdGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnNext.setOnClickListener(actNextAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnNext.setEnabled(textUtilsIsEmptyActPwd);
            // Passing the inverse listener lets text typed into etPassword flow back to act.pwd;
            // when act or pwd is null, actPwdGet stays null.
            LoginActivity.setEditText(this.etPassword, actPwdGet, etPasswordafterTextChanged);
        }
        // Fixed view attributes, applied only on a full invalidation such as the constructor's.
        if ((dirtyFlags & 0x4L) != 0) {

            this.etPassword.setHideBottomLine(true);
            this.etPassword.setMainTextSize(13.0f);
        }
    }

    public static ActivityBankCardModifyValidPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankCardModifyValidPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets the framework inflate and bind in one step, attaching to root when asked.
        return (ActivityBankCardModifyValidPwdBinding) DataBindingUtil.<ActivityBankCardModifyValidPwdBinding>inflate(inflater, com.torderel.saturn.R.layout.activity_bank_card_modify_valid_pwd, root, attachToRoot, bindingComponent);
    }

    public static ActivityBankCardModifyValidPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankCardModifyValidPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs the tag check in bind.
        return bind(inflater.inflate(com.torderel.saturn.R.layout.activity_bank_card_modify_valid_pwd, null, false), bindingComponent);
    }

    public static ActivityBankCardModifyValidPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBankCardModifyValidPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from another layout; a mismatched or missing tag
        // throws.
        if (!"layout/activity_bank_card_modify_valid_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankCardModifyValidPwdBinding(bindingComponent, view);
    }

    /**
     * Click adapter reused across passes; setValue swaps the target and returns the adapter
     * itself, or null when given null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private BankCardModifyValidOldPwdActivity value;

        public OnClickListenerImpl setValue(BankCardModifyValidOldPwdActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(final View view) {
            // Reports the click to the VdsAgent hook first, then hands the view to the activity's
            // next method.
            VdsAgent.onClick(this, view);
            value.next(view);
        }
    }
}
