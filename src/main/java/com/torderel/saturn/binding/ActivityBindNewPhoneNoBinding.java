/*
 * Holds the views of the bind-new-phone screen and wires its submit button to the activity. The
 * constructor maps the tagged views by index, clears their tags and marks everything dirty.
 * setActivity stores the activity and raises bit 1. executeBindings, run later by the
 * ViewDataBinding base, reads and clears the flags under the lock and sets or removes the click
 * listener when bit 1 or 2 is set. Only the submit button gets a handler; the phone and code
 * fields are public so the activity can read them directly.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.my.BindNewPhoneNoActivity;

/**
 * Binding of activity_bind_new_phone_no, in the shape the databinding compiler generates: the activity variable
 * wires the click handlers. Dirty bits: 1 activity replaced, 2 full refresh.
 */
public class ActivityBindNewPhoneNoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar and lineCash have ids but no binding expression, so they take slots 4 and 5,
        // after the root at 0 and the three bound views.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.line_cash, 5);
    }

    private final android.widget.LinearLayout rootLayout;
    public final com.torderel.core.widget.EditTextView phoneEdit;
    public final com.torderel.core.widget.EditTextView codeEdit;
    public final android.widget.Button submitButton;
    public final com.torderel.wallet.kits.widget.Titlebar toolbar;
    public final android.view.View lineCash;
    private BindNewPhoneNoActivity activity;
    private CompleteListener completeListener;
    /**
     * Starts at -1, all bits set. The constructor's invalidateAll then narrows it to 2 before the
     * first bind.
     */
    private long mDirtyFlags = -1;

    public ActivityBindNewPhoneNoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is the total number of slots: the root, three tagged views, the toolbar and lineCash.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEdit = (com.torderel.core.widget.EditTextView) bindings[1];
        this.phoneEdit.setTag(null);
        this.codeEdit = (com.torderel.core.widget.EditTextView) bindings[2];
        this.codeEdit.setTag(null);
        this.submitButton = (android.widget.Button) bindings[3];
        this.submitButton.setTag(null);
        this.toolbar = (com.torderel.wallet.kits.widget.Titlebar) bindings[4];
        this.lineCash = (android.view.View) bindings[5];
        // The root tag lets DataBindingUtil find this binding again for the same view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, not or-ed. 2 alone still matches the mask 3 in
            // executeBindings, so a full refresh always rebinds the listener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is registered by id, so this generic setter always returns false; the
        // activity must be passed through setActivity.
        return false;
    }

    public void setActivity(BindNewPhoneNoActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // requestRebind only schedules executeBindings. The listener changes on the next frame or
        // on executePendingBindings, not during this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags together under the lock means a setActivity that
            // races with this pass stays pending for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        BindNewPhoneNoActivity activity = this.activity;
        CompleteListener submitButtonListener = null;
        if ((dirtyFlags & 3L) != 0) {
            // A null activity leaves submitButtonListener null, so the button's click listener is
            // removed.
            if (activity != null) {
                // The single CompleteListener is created on first use and then reused. Binding a
                // new activity just points it at the new one.
                submitButtonListener = (completeListener == null ? (completeListener = new CompleteListener()) : completeListener).setValue(activity);
            }
            this.submitButton.setOnClickListener(submitButtonListener);
        }
    }

    public static ActivityBindNewPhoneNoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check refuses a view from another layout and reports the tag it found.
        if (!"layout/activity_bind_new_phone_no_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindNewPhoneNoBinding(bindingComponent, view);
    }

    /** Forwards a click to BindNewPhoneNoActivity.complete. */
    public static class CompleteListener implements View.OnClickListener {
        private BindNewPhoneNoActivity value;

        public CompleteListener setValue(BindNewPhoneNoActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller installs no listener at all rather
            // than one that would throw on click.
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // VdsAgent.onClick gets the listener and view first; the click then goes to complete.
            VdsAgent.onClick(this, view);
            this.value.complete(view);
        }
    }
}
