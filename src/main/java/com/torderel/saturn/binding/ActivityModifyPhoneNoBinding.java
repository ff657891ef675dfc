/*
 * Binds the modify-phone-number screen: a root layout, a Titlebar, a password EditText and a next
 * button whose click is forwarded to ModifyPhoneNoActivity.next. setActivity stores the activity
 * and sets dirty bit 1. executeBindings then attaches a shared NextClickListener pointed at that
 * activity, or clears the button's listener when the activity is null. Nothing observable is
 * registered, so onFieldChange always returns false.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.my.ModifyPhoneNoActivity;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityModifyPhoneNoBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final Button nextButton;
    public final EditText passwordEdit;
    public final LinearLayout rootLayout;
    public final Titlebar toolbar;
    private ModifyPhoneNoActivity activity;
    private NextClickListener clickListener;
    /**
     * Bit 1 means the activity changed and bit 2 means a full rebind from invalidateAll; mask 3 in
     * executeBindings reacts to either.
     */
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        // The toolbar takes slot 2 and et_password slot 3; the constructor reads the next button
        // from slot 1 and the root from 0.
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.et_password, 3);
    }

    public ActivityModifyPhoneNoBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, since no ObservableField is watched here.
        super(bindingComponent, root, 0);
        dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        nextButton = (Button) bindings[1];
        nextButton.setTag(null);
        passwordEdit = (EditText) bindings[3];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        toolbar = (Titlebar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                setActivity((ModifyPhoneNoActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(ModifyPhoneNoActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        NextClickListener activityJavaLangObjectOnClickListener = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ModifyPhoneNoActivity activity = this.activity;
        if ((dirtyFlags & 3L) != 0L) {
            // With no activity the button's listener becomes null, so its clicks do nothing.
            if (activity == null) {
                activityJavaLangObjectOnClickListener = null;
            } else {
                // One NextClickListener is created lazily and reused; each rebind only points it
                // at the current activity.
                if (clickListener == null) {
                    clickListener = new NextClickListener();
                }
                // For a non-null activity setActivity returns the listener itself, so the button
                // always receives this same instance.
                activityJavaLangObjectOnClickListener = clickListener.setActivity(activity);
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            nextButton.setOnClickListener(activityJavaLangObjectOnClickListener);
        }
    }

    public static ActivityModifyPhoneNoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws instead of building a binding.
        if ("layout/activity_modify_phone_no_0".equals(view.getTag())) {
            return new ActivityModifyPhoneNoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Holds the activity that clicks are forwarded to; setActivity returns null for a null
     * activity so the caller can clear the button's listener instead.
     */
    public static class NextClickListener implements View.OnClickListener {
        private ModifyPhoneNoActivity activity;

        public NextClickListener setActivity(ModifyPhoneNoActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View arg0) {
            // The click is first passed to VdsAgent.onClick, then handed to the activity together
            // with the clicked view.
            VdsAgent.onClick(this, arg0);
            activity.next(arg0);
        }
    }
}
