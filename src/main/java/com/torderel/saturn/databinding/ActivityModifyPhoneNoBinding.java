/*
 * Binds the modify-phone-number layout to a ModifyPhoneNoActivity: the constructor finds the
 * layout's views and stores them in fields, and executeBindings connects the next button's click
 * to the activity's next method. Setting the activity through setAct or setVariable, or calling
 * invalidateAll, sets bits in mDirtyFlags and requests a rebind. The next executeBindings pass
 * reads and clears those bits under the object lock, then reapplies only the bindings they cover.
 * Instances come from the static inflate and bind helpers, which require the root view to carry
 * this layout's tag.
 */
package com.torderel.saturn.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.my.ModifyPhoneNoActivity;

public class ActivityModifyPhoneNoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that have no binding expression, with their slot in the bindings array: the
     * toolbar at slot 2 and the password field at slot 3. Slots 0 and 1 are found through their
     * layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.et_password, 3);
    }
    // views
    public final android.widget.Button btnNext;
    public final android.widget.EditText etPassword;
    public final android.widget.LinearLayout rlModifyPhoneNo;
    public final com.torderel.wallet.kits.widget.Titlebar toolbar;
    // variables
    @Nullable
    private ModifyPhoneNoActivity mAct;
    // listeners
    private OnClickListenerImpl mNextListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits in one locked step. A setAct that arrives during this
        // pass sets a new bit and triggers another rebind, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl nextListenerAndroidViewViewOnClickListener = null;

        ModifyPhoneNoActivity act = mAct;
        // 0x3 covers a changed activity (0x1) and a full invalidate (0x2). The constructor calls
        // invalidateAll, so the first pass always applies the listener.
        if ((dirtyFlags & 0x3L) != 0) {
                // When the activity is null, the local listener stays null and the button's click
                // listener is cleared.
                if (act != null) {
                    // read act::next
                    if (mNextListener == null) {
                        // One listener object is reused across rebinds; only its target activity
                        // changes.
                        mNextListener = new OnClickListenerImpl();
                    }
                    nextListenerAndroidViewViewOnClickListener = mNextListener.setValue(act);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnNext.setOnClickListener(nextListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ModifyPhoneNoActivity value;
        /**
         * Returns null for a null activity, so the caller clears the click listener instead of
         * installing one with no target.
         */
        public OnClickListenerImpl setValue( ModifyPhoneNoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View view) {
            VdsAgent.onClick(this, view);
            // value is non-null here, because setValue only hands out this object after it has
            // been given a non-null activity.
            this.value.next(view);
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1;
    public ActivityModifyPhoneNoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that this layout has no observable fields to track, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Four slots: the root LinearLayout at 0, the button at 1, the toolbar at 2 and the
        // password field at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnNext = (android.widget.Button) bindings[1];
        this.btnNext.setTag(null);
        this.etPassword = (android.widget.EditText) bindings[3];
        this.rlModifyPhoneNo = (android.widget.LinearLayout) bindings[0];
        this.rlModifyPhoneNo.setTag(null);
        this.toolbar = (com.torderel.wallet.kits.widget.Titlebar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x2 alone already forces every binding in
                // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {

            // 2 is the id of the act variable, the same id passed to notifyPropertyChanged in
            // setAct. Any other id returns false, telling the caller that this layout has no such
            // variable.
            case 2 :
                setAct((ModifyPhoneNoActivity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setAct(@Nullable ModifyPhoneNoActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers, then schedules executeBindings instead of updating the button right
        // away.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ModifyPhoneNoActivity getAct() {
        return mAct;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never needs a rebind.
        return false;
    }

    @NonNull
    public static ActivityModifyPhoneNoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyPhoneNoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityModifyPhoneNoBinding>inflate(inflater, com.torderel.saturn.R.layout.activity_modify_phone_no, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityModifyPhoneNoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyPhoneNoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still runs.
        return bind(inflater.inflate(com.torderel.saturn.R.layout.activity_modify_phone_no, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityModifyPhoneNoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyPhoneNoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that was not inflated from activity_modify_phone_no, for example the
        // root of another layout.
        if (!"layout/activity_modify_phone_no_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyPhoneNoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): null
    flag mapping end*/
}
