/*
 * Wires the remark screen's layout to a RemarkActivity. The constructor maps the inflated views
 * into fields, and setViewModel stores the activity and marks it dirty. executeBindings later
 * attaches a click listener to the complete button that forwards to the activity's addRemark.
 * Dirty state lives in mDirtyFlags, guarded by synchronizing on the binding: setters and
 * invalidateAll set bits and request a rebind, and executeBindings snapshots and clears them.
 * Instances come from the static inflate or bind entry points, and bind checks the root tag before
 * constructing.
 */
package com.torderel.books.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.torderel.books.R;

public class ActivityRemarkBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to their slots in the array that mapBindings returns; slot 0 (the root)
        // and slot 1 (the button) are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.et_remark_content, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
    }

    public final android.widget.Button btnComplete;
    public final android.widget.EditText etRemarkContent;
    /**
     * Created on the first bind that has a view model and reused on later binds, with only its
     * target swapped through setValue.
     */
    private com.torderel.books.databinding.ActivityRemarkBinding.OnClickListenerImpl mAddRemarkListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 2; bit 0x1
     * tracks the view model and 0x2 marks a full rebind.
     */
    private long mDirtyFlags = -1L;
    private com.torderel.saturn.book.orderrecord.activity.RemarkActivity mViewModel;
    private final android.widget.LinearLayout mboundView0;
    public final com.torderel.wallet.kits.widget.Titlebar toolbar;
    public final android.widget.TextView tvCount;

    public ActivityRemarkBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, indexed as in sViewsWithIds plus the root at 0 and the button at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnComplete = (android.widget.Button) bindings[1];
        this.btnComplete.setTag(null);
        this.etRemarkContent = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (com.torderel.wallet.kits.widget.Titlebar) bindings[2];
        this.tvCount = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the button listener even
        // before a view model is supplied; that listener is then null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the full-rebind bit left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 30, so a caller can tell the variable does not belong to
     * this layout; a value of another type for id 30 throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 30:
                setViewModel((com.torderel.saturn.book.orderrecord.activity.RemarkActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.torderel.saturn.book.orderrecord.activity.RemarkActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks only the view-model bit; the rebind requested below picks it up in
            // executeBindings.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public com.torderel.saturn.book.orderrecord.activity.RemarkActivity getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during the bind sets
        // fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelAddRemarkAndroidViewViewOnClickListener = null;
        com.torderel.saturn.book.orderrecord.activity.RemarkActivity viewModel = mViewModel;

        // Mask 0x3 covers both the view-model bit and the full-rebind bit: flags 1 after
        // setViewModel and flags 2 after invalidateAll both enter. With a null view model the
        // listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel::addRemark
                    viewModelAddRemarkAndroidViewViewOnClickListener = (((mAddRemarkListener == null) ? (mAddRemarkListener = new com.torderel.books.databinding.ActivityRemarkBinding.OnClickListenerImpl()) : mAddRemarkListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Called even when the listener is null, which removes any earlier listener from the
            // button.
            this.btnComplete.setOnClickListener(viewModelAddRemarkAndroidViewViewOnClickListener);
        }
    }

    public static ActivityRemarkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRemarkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityRemarkBinding) DataBindingUtil.inflate(inflater, com.torderel.saturn.R.layout.activity_remark,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityRemarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRemarkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind's tag check.
        return bind(inflater.inflate(com.torderel.saturn.R.layout.activity_remark, null, false), bindingComponent);
    }

    public static ActivityRemarkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRemarkBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws, so only a root inflated from
        // activity_remark is accepted.
        if (!"layout/activity_remark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRemarkBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torderel.saturn.book.orderrecord.activity.RemarkActivity value;
        /**
         * Returns null rather than this for a null value, so executeBindings then passes null to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.torderel.saturn.book.orderrecord.activity.RemarkActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @com.growingio.android.sdk.instrumentation.Instrumented
        public void onClick(android.view.View view) {
            // Reports the click to VdsAgent first, then forwards it with the clicked view to the
            // held activity's addRemark.
            VdsAgent.onClick(this, view);
            this.value.addRemark(view);
        }
    }
}
