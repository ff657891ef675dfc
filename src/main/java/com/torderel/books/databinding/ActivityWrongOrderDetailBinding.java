/*
 * Maps the wrong-order detail layout onto public fields under a root LinearLayout. The fields
 * cover a status image, an amount text, divider lines, the amount and cash sections, and four
 * HorizontalItemView rows. The binding declares no variables, so setVariable rejects every id, and
 * executeBindings only clears the dirty flag set by invalidateAll. Callers fill the views directly
 * through the fields after getting an instance from a static inflate or bind overload; bind checks
 * the root's layout tag first.
 */
package com.torderel.books.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torderel.books.R;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityWrongOrderDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 13 are found by id. The ids of the four item rows come from
        // com.torderel.saturn.R and the rest from this module's R, so each id must exist in the
        // class it is read from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_trade_status, 2);
        sViewsWithIds.put(R.id.tv_amount, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.line_worry, 5);
        sViewsWithIds.put(R.id.ll_amount, 6);
        sViewsWithIds.put(com.torderel.saturn.R.id.discountAmount, 7);
        sViewsWithIds.put(com.torderel.saturn.R.id.actualReceived, 8);
        sViewsWithIds.put(R.id.line_cash, 9);
        sViewsWithIds.put(R.id.ll_cash, 10);
        sViewsWithIds.put(com.torderel.saturn.R.id.cashActualAmount, 11);
        sViewsWithIds.put(com.torderel.saturn.R.id.cashChangeAmount, 12);
        sViewsWithIds.put(R.id.line2, 13);
    }

    public final com.torderel.saturn.book.view.HorizontalItemView actualReceived;
    public final com.torderel.saturn.book.view.HorizontalItemView cashActualAmount;
    public final com.torderel.saturn.book.view.HorizontalItemView cashChangeAmount;
    public final com.torderel.saturn.book.view.HorizontalItemView discountAmount;
    public final android.widget.ImageView ivTradeStatus;
    public final View line;
    public final View line2;
    public final View lineCash;
    public final View lineWorry;
    public final android.widget.LinearLayout llAmount;
    public final android.widget.LinearLayout llCash;
    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 1, the only bit this
     * binding uses.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    public final Titlebar toolbar;
    public final android.widget.TextView tvAmount;

    public ActivityWrongOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: the root at 0 plus the thirteen ids above. Each slot is cast to its
        // field type, so a layout change to a view's class makes the matching cast throw
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.actualReceived = (com.torderel.saturn.book.view.HorizontalItemView) bindings[8];
        this.cashActualAmount = (com.torderel.saturn.book.view.HorizontalItemView) bindings[11];
        this.cashChangeAmount = (com.torderel.saturn.book.view.HorizontalItemView) bindings[12];
        this.discountAmount = (com.torderel.saturn.book.view.HorizontalItemView) bindings[7];
        this.ivTradeStatus = (android.widget.ImageView) bindings[2];
        this.line = (View) bindings[4];
        this.line2 = (View) bindings[13];
        this.lineCash = (View) bindings[9];
        this.lineWorry = (View) bindings[5];
        this.llAmount = (android.widget.LinearLayout) bindings[6];
        this.llCash = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the child views keep their tags.
        this.mboundView0.setTag(null);
        this.toolbar = (Titlebar) bindings[1];
        this.tvAmount = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind; executeBindings reads no bit, so it only keeps
            // hasPendingBindings true until the next pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; after this, hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityWrongOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWrongOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityWrongOrderDetailBinding) DataBindingUtil.inflate(inflater,
                com.torderel.saturn.R.layout.activity_wrong_order_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityWrongOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWrongOrderDetailBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind's tag check.
        return bind(inflater.inflate(com.torderel.saturn.R.layout.activity_wrong_order_detail, null, false),
                bindingComponent);
    }

    public static ActivityWrongOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWrongOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws a RuntimeException that shows the actual
        // tag, so only roots inflated from activity_wrong_order_detail are accepted.
        if (!"layout/activity_wrong_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWrongOrderDetailBinding(bindingComponent, view);
    }
}
