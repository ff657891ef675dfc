/*
 * Holds view references for one unsettled trade row: a pay type icon and text, a date, an amount,
 * a status text and a divider, all found by id under the root RelativeLayout. setItem only stores
 * the SettlementItem, and executeBindings only takes and clears the dirty flags. As a result,
 * nothing in this class writes the item's values into the views; the public fields are the way to
 * reach them.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.saturn.book.settlementrecord.item.SettlementItem;

public class ItemUnsettlementTradeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every child view is found by id through this table at slots 1 to 6, while slot 0 is the root
     * layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView payTypeIcon;
    public final View line;
    public final TextView dateText;
    public final TextView amountText;
    public final TextView payTypeText;
    public final TextView statusText;
    private final RelativeLayout rootLayout;
    private SettlementItem item;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_pay_type, 1);
        sViewsWithIds.put(R.id.tv_pay_type, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_pay_amount, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.line, 6);
    }

    public ItemUnsettlementTradeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots; only the root layout has its tag cleared, because the other views are
        // located by id rather than by binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.payTypeIcon = (ImageView) bindings[1];
        this.line = (View) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.amountText = (TextView) bindings[4];
        this.payTypeText = (TextView) bindings[2];
        this.statusText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor's call sets 0x2 here; setItem sets no bit, so pending bindings come
            // only from this method.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 44:
                setItem((SettlementItem) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(SettlementItem _Item) {
        // Stores the reference without setting a flag or requesting a rebind.
        this.item = _Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are cleared and no view is changed, so hasPendingBindings returns false
            // afterwards until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }

    public static ItemUnsettlementTradeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_unsettlement_trade_0 is accepted; any other tag throws.
        if (!"layout/item_unsettlement_trade_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUnsettlementTradeBinding(bindingComponent, view);
    }
}
