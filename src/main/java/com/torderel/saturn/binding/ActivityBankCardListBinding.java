/*
 * Binds the bank card list layout and exposes its card RecyclerView and empty-state layout to the
 * caller. Nothing is bound by expression: the views are found by id, setActivity only stores the
 * activity, and executeBindings just clears the pending flags. After the first pass,
 * hasPendingBindings reports false until invalidateAll is called again.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.torderel.saturn.R;
import com.torderel.saturn.bank.BankCardListActivity;

public class ActivityBankCardListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds =
        new SparseIntArray();

    static {
        // Both views are id-only, at indexes 1 and 2, so their tags are never cleared.
        sViewsWithIds.put(R.id.rv_bank_card, 1);
        sViewsWithIds.put(R.id.cards_empty, 2);
    }

    // views
    public final android.widget.RelativeLayout emptyLayout;
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView cardList;
    // variables
    private BankCardListActivity activity;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityBankCardListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyLayout = (android.widget.RelativeLayout) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardList = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit used, marking everything as stale.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 3 :
                setActivity((BankCardListActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setActivity(BankCardListActivity Activity) {
        // Stores the activity without marking anything dirty or requesting a rebind.
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since no view depends on a variable.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityBankCardListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, or none, throws.
        if (!"layout/activity_bank_card_list_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankCardListBinding(bindingComponent, view);
    }
}
