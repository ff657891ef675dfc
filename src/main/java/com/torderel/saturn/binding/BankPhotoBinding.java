/*
 * Holds the views of the bank photo screen and wires its three click targets, the two card images
 * and the commit button, to BankPhotoActivity. The constructor maps the tagged views by index,
 * clears their tags and marks everything dirty. setView stores the activity and raises bit 1.
 * executeBindings, run later by the ViewDataBinding base, reads and clears the flags under the
 * lock; when bit 1 or 2 is set it sets or removes all three listeners in one pass.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.bank.BankPhotoActivity;

/**
 * Binding of activity_bank_photo, in the shape the databinding compiler generates: the view variable
 * wires the click handlers. Dirty bits: 1 view replaced, 2 full refresh.
 */
public class BankPhotoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id but no binding expression, so it takes slot 4, after the root at 0
        // and the three bound views.
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    private final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView ivBankCard;
    public final android.widget.ImageView ivPersonHoldBankCard;
    public final android.widget.Button commitButton;
    public final com.torderel.wallet.kits.widget.Titlebar toolbar;
    private BankPhotoActivity view;
    private ChoseBankCardListener choseBankCardListener;
    private PersonHoldBankCardListener personHoldBankCardListener;
    private CommitListener commitListener;
    /**
     * Starts at -1, all bits set. The constructor's invalidateAll then narrows it to 2 before the
     * first bind.
     */
    private long mDirtyFlags = -1;

    public BankPhotoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is the total number of slots: the root, the two images, the commit button and the
        // toolbar.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBankCard = (android.widget.ImageView) bindings[1];
        this.ivBankCard.setTag(null);
        this.ivPersonHoldBankCard = (android.widget.ImageView) bindings[2];
        this.ivPersonHoldBankCard.setTag(null);
        this.commitButton = (android.widget.Button) bindings[3];
        this.commitButton.setTag(null);
        this.toolbar = (com.torderel.wallet.kits.widget.Titlebar) bindings[4];
        // The root tag lets DataBindingUtil find this binding again for the same view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, not or-ed. 2 alone still matches the mask 3 in
            // executeBindings, so a full refresh rewires all three listeners.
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

    public void setView(BankPhotoActivity view) {
        this.view = view;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // requestRebind only schedules executeBindings. The listeners change on the next frame or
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
            // Reading and clearing the flags together under the lock means a setView that races
            // with this pass stays pending for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        BankPhotoActivity view = this.view;
        ChoseBankCardListener ivBankCardListener = null;
        PersonHoldBankCardListener ivPersonHoldBankCardListener = null;
        CommitListener commitButtonListener = null;
        if ((dirtyFlags & 3L) != 0) {
            // A null view leaves all three locals null, so the lines below remove every click
            // listener together.
            if (view != null) {
                // Each listener is created on first use and then reused. Binding a new activity
                // repoints all three at once, so no target keeps the old activity.
                ivBankCardListener = (choseBankCardListener == null ? (choseBankCardListener = new ChoseBankCardListener()) : choseBankCardListener).setValue(view);
                ivPersonHoldBankCardListener = (personHoldBankCardListener == null ? (personHoldBankCardListener = new PersonHoldBankCardListener()) : personHoldBankCardListener).setValue(view);
                commitButtonListener = (commitListener == null ? (commitListener = new CommitListener()) : commitListener).setValue(view);
            }
            // All three are set in the same pass, so the images and the button always forward to
            // the same activity.
            this.ivBankCard.setOnClickListener(ivBankCardListener);
            this.ivPersonHoldBankCard.setOnClickListener(ivPersonHoldBankCardListener);
            this.commitButton.setOnClickListener(commitButtonListener);
        }
    }

    public static BankPhotoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check refuses a view from another layout and reports the tag it found.
        if (!"layout/activity_bank_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BankPhotoBinding(bindingComponent, view);
    }

    /** Forwards a click to BankPhotoActivity.choseBankCard. */
    public static class ChoseBankCardListener implements View.OnClickListener {
        private BankPhotoActivity value;

        public ChoseBankCardListener setValue(BankPhotoActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller installs no listener rather than one
            // that would throw on click.
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // VdsAgent.onClick gets the listener and view first; the click then goes to
            // choseBankCard.
            VdsAgent.onClick(this, view);
            this.value.choseBankCard(view);
        }
    }

    /** Forwards a click to BankPhotoActivity.personHoldBankCard. */
    public static class PersonHoldBankCardListener implements View.OnClickListener {
        private BankPhotoActivity value;

        public PersonHoldBankCardListener setValue(BankPhotoActivity value) {
            this.value = value;
            // Same null rule as the other listeners: no activity means no listener on the image.
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // VdsAgent.onClick comes first, then the click goes to personHoldBankCard.
            VdsAgent.onClick(this, view);
            this.value.personHoldBankCard(view);
        }
    }

    /** Forwards a click to BankPhotoActivity.commit. */
    public static class CommitListener implements View.OnClickListener {
        private BankPhotoActivity value;

        public CommitListener setValue(BankPhotoActivity value) {
            this.value = value;
            // Same null rule: no activity means the commit button gets no listener.
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // VdsAgent.onClick comes first, then the click goes to commit.
            VdsAgent.onClick(this, view);
            this.value.commit(view);
        }
    }
}
