/*
 * Binds one wrong-order row. A WrongOrderItem supplies a payment icon, trade time, amount text,
 * payment method name and processing result text for four text views and an icon, and a tap on the
 * root layout calls the item's openOrderDetail. setItem marks bit 0x1 and invalidateAll sets bit
 * 0x2. executeBindings reads and clears both bits under the lock, refreshes all five views on
 * either bit, and attaches the shared click listener only on 0x2. The constructor ends with
 * invalidateAll, so the first pass does both.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.saturn.book.settlementrecord.item.WrongOrderItem;

public class ItemUnsettlementWrongBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * arrow and line have no binding expression and are found by id at slots 6 and 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView arrowView;
    public final ImageView iconView;
    public final View line;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView statusText;
    private final RelativeLayout rootLayout;
    private final View.OnClickListener clickListener;
    private WrongOrderItem item;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.arrow, 6);
        sViewsWithIds.put(R.id.line, 7);
    }

    public ItemUnsettlementWrongBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the root, 1 the icon, 2 to 5 the texts, 6 the arrow and 7 the line.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.arrowView = (ImageView) bindings[6];
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.line = (View) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only 0x2, which lies inside the 0x3 mask, so a full pass both refreshes the
            // views and attaches the listener.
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
            // 44 is the id accepted for the item and reported through notifyPropertyChanged; other
            // ids return false.
            case 44:
                setItem((WrongOrderItem) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(WrongOrderItem _Item) {
        this.item = _Item;
        synchronized (this) {
            // Bit 0x1 refreshes the five views on the next pass but does not reattach the
            // listener, which reads this.item at click time.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemStatus = null;
        String itemDate = null;
        // Defaults to 0 when there is no item, and that 0 is still passed to
        // WrongOrderItem.setIcon.
        int itemIcon = 0;
        String itemMoneyHandled = null;
        WrongOrderItem item = this.item;
        String itemFlag = null;

        if ((dirtyFlags & 0x3L) != 0) {


                {


                    // Each value keeps its default, null or 0, when item is null, so a cleared row
                    // shows empty text rather than old data.
                    if (item != null) {
                        // read item.getDate()
                        itemDate = item.getTradeTime();
                        // read item.getIcon()
                        itemIcon = item.getPaymentIcon();
                        // read item.getMoneyHandled()
                        itemMoneyHandled = item.getAmountText();
                        // read item.getFlag()
                        itemFlag = item.getPaymentMethodName();
                        // read item.getStatus()
                        itemStatus = item.getProcessingResultText();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon goes through the static WrongOrderItem.setIcon, which receives the
            // ImageView and the int from getPaymentIcon.
            WrongOrderItem.setIcon(this.iconView, itemIcon);
            TextViewBindingAdapter.setText(this.subtitleText, itemMoneyHandled);
            // timeText receives the payment method name, and titleText below receives the trade
            // time, as read above.
            TextViewBindingAdapter.setText(this.timeText, itemFlag);
            TextViewBindingAdapter.setText(this.statusText, itemStatus);
            TextViewBindingAdapter.setText(this.titleText, itemDate);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on full invalidation because the listener object is fixed for the life
            // of the binding.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        WrongOrderItem item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;


        // The item is read once into a local so the null check and the call use the same object; a
        // tap with no item does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.openOrderDetail(getRoot().getContext());
        }
    }

    public static ItemUnsettlementWrongBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_unsettlement_wrong_0 is accepted; any other tag throws.
        if (!"layout/item_unsettlement_wrong_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUnsettlementWrongBinding(bindingComponent, view);
    }
}
