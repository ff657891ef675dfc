/*
 * Binds one settlement query row. A SettlementQueryItem supplies six text values, which go to two
 * labels, two HorizontalItemView values and two more text views, and a tap on the content layout
 * calls the item's openDetail. The constructor gets the view references from mapBindings and then
 * calls invalidateAll, so the first executeBindings both attaches the click listener and fills
 * every view. setItem marks bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and
 * clears these bits under the lock, refreshes the text whenever either bit is set, and attaches
 * the listener only on 0x2.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.saturn.book.io.model.SettlementQueryResponse;
import com.torderel.saturn.book.orderrecord.viewmodel.BindingAdapters;
import com.torderel.saturn.book.settlementrecord.item.SettlementQueryItem;
import com.torderel.saturn.book.view.HorizontalItemView;

public class ItemSettlementViewBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that have an id but no binding expression; R.id.line is placed at slot 8 of
     * the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View line;
    private final View.OnClickListener clickListener;
    private final FrameLayout container;
    private final LinearLayout contentLayout;
    private final TextView labelOne;
    private final TextView labelTwo;
    private final HorizontalItemView itemFirst;
    private final HorizontalItemView itemSecond;
    private final TextView valueOne;
    private final TextView valueTwo;
    private SettlementQueryItem item;
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation; the constructor's invalidateAll
     * replaces the starting -1 with 0x2.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.line, 8);
    }

    public ItemSettlementViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: indexes 0 to 7 are the tagged views assigned below, and 8 is the line view
        // found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.line = (View) bindings[8];
        this.container = (FrameLayout) bindings[0];
        // Each bound view has its binding tag cleared once it has been mapped into a field.
        this.container.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.labelOne = (TextView) bindings[2];
        this.labelOne.setTag(null);
        this.labelTwo = (TextView) bindings[3];
        this.labelTwo.setTag(null);
        this.itemFirst = (HorizontalItemView) bindings[4];
        this.itemFirst.setTag(null);
        this.itemSecond = (HorizontalItemView) bindings[5];
        this.itemSecond.setTag(null);
        this.valueOne = (TextView) bindings[6];
        this.valueOne.setTag(null);
        this.valueTwo = (TextView) bindings[7];
        this.valueTwo.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only 0x2 remains; executeBindings treats that bit as
            // both attach the listener and refresh the text, since 0x2 lies inside the 0x3 mask.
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
            // 44 is the id this binding accepts for its item and also reports through
            // notifyPropertyChanged; any other id returns false so the caller can tell the
            // variable was not taken.
            case 44:
                setItem((SettlementQueryItem) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(SettlementQueryItem _Item) {
        this.item = _Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a setItem arriving during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemScale = null;
        String itemSettleAmount = null;
        SettlementQueryResponse.SettlementQueryInfo itemInfo = null;
        String itemCharge = null;
        String itemInfoSettlementAccount = null;
        String itemPayments = null;
        String itemSettleTime = null;
        SettlementQueryItem item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all six strings stay null, so every view is set to null text
                // rather than keeping a previous row's values.
                if (item != null) {
                    // read item.getDateRangeText()
                    itemScale = item.getDateRangeText();
                    // read item.getInfo()
                    itemInfo = item.getInfo();
                    // read item.getFeeText()
                    itemCharge = item.getFeeText();
                    // read item.getIncomeText()
                    itemPayments = item.getIncomeText();
                    // read item.getDateText()
                    itemSettleTime = item.getDateText();
                    // read item.getSettleAmountText()
                    itemSettleAmount = item.getSettleAmountText();
                }


                // settlementAccount is read directly from the object returned by getInfo and stays
                // null when either item or info is null.
                if (itemInfo != null) {
                    // read item.getInfo().settlementAccount
                    itemInfoSettlementAccount = itemInfo.settlementAccount;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on full invalidation because the listener object never changes and
            // reads this.item at click time, so a new item needs no reattach.
            this.contentLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelOne, itemSettleTime);
            TextViewBindingAdapter.setText(this.labelTwo, itemInfoSettlementAccount);
            // Amount and date range go through BindingAdapters.setHorizontalItemValue because
            // itemFirst and itemSecond are HorizontalItemView, not TextView.
            BindingAdapters.setHorizontalItemValue(this.itemFirst, itemSettleAmount);
            BindingAdapters.setHorizontalItemValue(this.itemSecond, itemScale);
            TextViewBindingAdapter.setText(this.valueOne, itemPayments);
            TextViewBindingAdapter.setText(this.valueTwo, itemCharge);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        SettlementQueryItem item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;


        // The item was read once into a local, so a setItem on another thread cannot make the null
        // check and the call see different objects; a tap with no item does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.openDetail(getRoot().getContext());
        }
    }

    public static ItemSettlementViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSettlementViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates R.layout.item_settlement_view through DataBindingUtil, which returns the
        // binding for that layout.
        return DataBindingUtil.inflate(inflater, R.layout.item_settlement_view, root, attachToRoot, bindingComponent);
    }

    public static ItemSettlementViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_settlement_view_0 is accepted; any other tag, including
        // null, throws.
        if (!"layout/item_settlement_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSettlementViewBinding(bindingComponent, view);
    }
}
