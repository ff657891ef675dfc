/*
 * Holds the views of the bank verification code screen and wires its next button to
 * BankVerifyCodeActivity. The tips text and the code input are mapped and made public but get no
 * binding expression, so the activity fills and reads them itself. setView stores the activity and
 * raises bit 1. executeBindings, run later by the ViewDataBinding base, reads and clears the flags
 * under the lock, then sets or removes the button's listener when bit 1 or 2 is set.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.bank.BankVerifyCodeActivity;

/**
 * Binding of activity_bank_verify_code, in the shape the databinding compiler generates: the view variable
 * wires the click handlers. Dirty bits: 1 view replaced, 2 full refresh.
 */
public class BankVerifyCodeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id but no binding expression, so it takes slot 4, after the root at 0
        // and the three bound views.
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvVerifyTips;
    public final com.torderel.core.widget.EditTextView verifyCodeInput;
    public final android.widget.Button nextButton;
    public final com.torderel.wallet.kits.widget.Titlebar toolbar;
    private BankVerifyCodeActivity view;
    private NextListener nextListener;
    /**
     * Starts at -1, all bits set. The constructor's invalidateAll then narrows it to 2 before the
     * first bind.
     */
    private long mDirtyFlags = -1;

    public BankVerifyCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is the total number of slots: the root, the tips text, the code input, the next button
        // and the toolbar.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvVerifyTips = (android.widget.TextView) bindings[1];
        this.tvVerifyTips.setTag(null);
        this.verifyCodeInput = (com.torderel.core.widget.EditTextView) bindings[2];
        this.verifyCodeInput.setTag(null);
        this.nextButton = (android.widget.Button) bindings[3];
        this.nextButton.setTag(null);
        this.toolbar = (com.torderel.wallet.kits.widget.Titlebar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, not or-ed. 2 alone still matches the mask 3 in
            // executeBindings, so a full refresh rebinds the listener.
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
        // activity must be passed through setView.
        return false;
    }

    public void setView(BankVerifyCodeActivity view) {
        this.view = view;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // requestRebind only schedules executeBindings, so the listener changes on the next frame
        // or on executePendingBindings.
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
            // Reading and clearing the flags together under the lock keeps a racing setView
            // pending for the next pass.
            mDirtyFlags = 0;
        }
        BankVerifyCodeActivity view = this.view;
        NextListener nextButtonListener = null;
        if ((dirtyFlags & 3L) != 0) {
            // A null view leaves nextButtonListener null, so the button's click listener is
            // removed.
            if (view != null) {
                // The single NextListener is created on first use, reused, and repointed when a
                // new activity is bound.
                nextButtonListener = (nextListener == null ? (nextListener = new NextListener()) : nextListener).setValue(view);
            }
            this.nextButton.setOnClickListener(nextButtonListener);
        }
    }

    public static BankVerifyCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check refuses a view from another layout and reports the tag it found.
        if (!"layout/activity_bank_verify_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BankVerifyCodeBinding(bindingComponent, view);
    }

    /** Forwards a click to BankVerifyCodeActivity.next. */
    public static class NextListener implements View.OnClickListener {
        private BankVerifyCodeActivity value;

        public NextListener setValue(BankVerifyCodeActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller installs no listener rather than one
            // that would throw on click.
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // VdsAgent.onClick gets the listener and view first; the click then goes to next.
            VdsAgent.onClick(this, view);
            this.value.next(view);
        }
    }
}
