/*
 * Binds the remark entry screen's submit button to a RemarkActivity. setActivity marks bit 1 and
 * schedules a rebind. executeBindings runs for that bit or the full-rebind bit 2 and points the
 * button at a reused RemarkClickListener that calls the activity's addRemark, or clears the
 * listener when no activity is set. The edit text, count text and title bar are found by ID and
 * exposed for the activity to handle directly.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.book.orderrecord.RemarkActivity;
import com.torderel.wallet.kits.widget.Titlebar;

public class RemarkBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private RemarkActivity activity;
    public final Button submitButton;
    // bit 1: activity, bit 2: rebind everything
    private long dirtyFlags;
    /**
     * Created on the first pass that has an activity and reused afterward; only its activity is
     * replaced.
     */
    private RemarkClickListener clickListener;
    public final EditText remarkEdit;
    private final LinearLayout rootLayout;
    public final Titlebar titlebar;
    public final TextView countText;

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.et_remark_content, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
    }

    /**
     * Accepts only a root tagged as the activity_remark layout; any other tag, including null,
     * throws a RuntimeException.
     */
    public static RemarkBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_remark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RemarkBinding(bindingComponent, view);
        }
    }

    public RemarkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Slots 0 and 1 are the root and the bound submit button, whose tags are cleared; slots 2
        // to 4 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[1];
        this.submitButton.setTag(null);
        this.remarkEdit = (EditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titlebar = (Titlebar) bindings[2];
        this.countText = (TextView) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside mask 3, so the first pass sets the button's listener.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the activity ID is accepted; a value that is not a RemarkActivity fails the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 44:
                this.setActivity((RemarkActivity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setActivity(RemarkActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Marks bit 1, which mask 3 in executeBindings picks up on the next pass.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty = 0;
        RemarkClickListener listener = null;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RemarkActivity activity = this.activity;

        // Mask 3 covers the activity bit and the full-rebind bit; with a null activity, listener
        // stays null.
        if ((3 & dirty) != 0 && activity != null) {
            RemarkClickListener clickListenerInstance = null;
            if (this.clickListener != null) {
                clickListenerInstance = this.clickListener;
            } else {
                clickListenerInstance = new RemarkClickListener();
                this.clickListener = clickListenerInstance;
            }
            listener = clickListenerInstance.withActivity(activity);
        }
        if ((3 & dirty) != 0) {
            // Runs even without an activity, so a null activity removes any earlier listener from
            // the button.
            this.submitButton.setOnClickListener(listener);
        }

    }

    public static class RemarkClickListener implements View.OnClickListener {
        private RemarkActivity activity;

        public RemarkClickListener withActivity(RemarkActivity activity) {
            this.activity = activity;
            // Null for a null activity, so the binding never installs a listener without an
            // activity to call.
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Reports the click to VdsAgent first, then hands the clicked view to addRemark.
            this.activity.addRemark(v);
        }
    }
}
