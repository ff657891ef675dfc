/*
 * Wraps one inflated item_unsettlement_trade layout as a binding object: the static inflate and
 * bind methods produce the root view, and the constructor fills six public fields from child views
 * looked up by ID. An UnSettlementTradeViewModel reference can be stored and read back.
 * setViewModel only stores that reference, and executeBindings only takes and clears the pending
 * flags, so no text or image in the row is written here.
 */
package com.torderel.books.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderel.books.R;
import com.torderel.saturn.book.settlementrecord.viewmodel.UnSettlementTradeViewModel;

public class ItemUnsettlementTradeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view ID to its slot in the array that mapBindings returns. Slot 0 is the
     * root, so the six IDs take slots 1 to 6 and the array size passed is 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_pay_type, 1);
        sViewsWithIds.put(R.id.tv_pay_type, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_pay_amount, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.line, 6);
    }

    public final android.widget.ImageView ivPayType;
    public final View line;
    public final TextView tvDate;
    public final TextView tvPayAmount;
    public final TextView tvPayType;
    public final TextView tvStatus;
    private final RelativeLayout mboundView0;
    private UnSettlementTradeViewModel mViewModel;
    /**
     * Bit flags of pending work, where invalidateAll sets 0x2. Starting at -1 marks every bit
     * pending until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemUnsettlementTradeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root , 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivPayType = (android.widget.ImageView) bindings[1];
        this.line = (android.view.View) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once the views have been mapped into their slots.
        this.mboundView0.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[3];
        this.tvPayAmount = (android.widget.TextView) bindings[4];
        this.tvPayType = (android.widget.TextView) bindings[2];
        this.tvStatus = (android.widget.TextView) bindings[5];
        // Attaches this binding to the root view so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier pending bits are replaced by the single
            // invalidate-all bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit counts as pending, and the flags are read under the same lock the
            // writers use.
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
            // 30 is the only variable ID accepted. Any other ID returns false so the caller knows
            // the value was not taken, and a value of another type fails the cast with
            // ClassCastException.
            case 30:
                setViewModel((UnSettlementTradeViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(UnSettlementTradeViewModel ViewModel) {
        // Stores the reference only; no flag is changed and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    public UnSettlementTradeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a change made while this runs
            // marks fresh work instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemUnsettlementTradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUnsettlementTradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding for it, and the cast relies
        // on that binding being this type.
        return (ItemUnsettlementTradeBinding) DataBindingUtil.inflate(inflater, com.torderel.saturn.R.layout.item_unsettlement_trade, root, attachToRoot, bindingComponent);
    }

    public static ItemUnsettlementTradeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUnsettlementTradeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then hands the view to bind, which checks its
        // tag.
        return bind(inflater.inflate(com.torderel.saturn.R.layout.item_unsettlement_trade, null, false), bindingComponent);
    }

    public static ItemUnsettlementTradeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUnsettlementTradeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag is this layout's marker. Any other tag, or none, throws
        // with the tag found; for example, a null tag gives "view tag isn't correct on view:null".
        if (!"layout/item_unsettlement_trade_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUnsettlementTradeBinding(bindingComponent, view);
    }
}
