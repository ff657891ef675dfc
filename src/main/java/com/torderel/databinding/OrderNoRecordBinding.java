/*
 * Binds the order search result screen to a TransactionRecord, a Boolean that chooses between the
 * content and an empty view, and the OrderSearchConditionResultActivity. Each setter marks its bit
 * in dirtyFlags and schedules a rebind. executeBindings takes the flags and refreshes only the
 * groups whose mask (9, 10 or 12) overlaps them, with bit 8 forcing all three. The record is
 * handed to the activity's static applyRecords to fill the list. The Boolean switches the content
 * layout against the empty view, and the activity's store name fills the message text and shows or
 * hides it along with the divider.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.R;
import com.torderel.saturn.book.io.model.TransactionRecord;
import com.torderel.saturn.book.orderrecord.OrderSearchConditionResultActivity;
import com.torderel.saturn.book.view.EmptyView;
import com.torderel.wallet.kits.widget.Titlebar;

public class OrderNoRecordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar is found by ID, into slot 6, which is stored as titlebar.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private OrderSearchConditionResultActivity activity;
    // bit 1: transaction record, bit 2: empty view flag, bit 4: activity, bit 8: rebind everything
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    private final LinearLayout contentLayout;
    private final TextView messageText;
    private final View divider;
    private final EmptyView emptyView;
    public final PullToRefreshListView recordList;
    private Boolean showEmptyView;
    private TransactionRecord transactionRecord;
    public final Titlebar titlebar;

    static {
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    /**
     * Accepts only a root tagged as the activity_order_no_record layout; any other tag, including
     * null, throws a RuntimeException.
     */
    public static OrderNoRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_order_no_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new OrderNoRecordBinding(bindingComponent, view);
        }
    }

    public OrderNoRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Seven slots: 0 to 5 are bound views and have their tags cleared below; the titlebar in
        // slot 6 keeps its tag.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.emptyView = (EmptyView) bindings[5];
        this.emptyView.setTag(null);
        this.recordList = (PullToRefreshListView) bindings[4];
        this.recordList.setTag(null);
        this.titlebar = (Titlebar) bindings[6];
        this.setRootTag(root);
        // invalidateAll sets bit 8, so the first pass refreshes all three groups.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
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
        boolean variableSet = true;
        switch (variableId) {
            case 44:
                this.setActivity((OrderSearchConditionResultActivity) variable);
                break;
            case 31:
                this.setShowEmptyView((Boolean) variable);
                break;
            case 33:
                this.setTransactionRecord((TransactionRecord) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * Marks bit 1, so the next pass reapplies the records to the list (mask 9) and leaves the
     * other groups alone.
     */
    public void setTransactionRecord(TransactionRecord transactionRecord) {
        this.transactionRecord = transactionRecord;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Taking and clearing under the lock keeps a bit set during this pass for the next
            // one.
            this.dirtyFlags = 0;
        }

        TransactionRecord transactionRecord = this.transactionRecord;
        String activityStoreName = null;
        Boolean showEmptyView = this.showEmptyView;
        OrderSearchConditionResultActivity activity = this.activity;
        int emptyViewVisibility = 0;
        int contentVisibility = 0;
        int storeNameVisibility = 0;

        if ((10 & dirty) != 0) {
            // safeUnbox turns a null Boolean into false, so with no value set the content layout
            // shows and the empty view is gone.
            boolean showEmptyViewBool = android.databinding.DynamicUtil.safeUnbox(showEmptyView);
            if ((10 & dirty) != 0) {
                if (showEmptyViewBool) {
                    dirty |= 32;
                    dirty |= 128;
                } else {
                    dirty |= 16;
                    dirty |= 64;
                }
            }

            // Exactly one of the two is visible: true gives content 8 (GONE) and empty view 0
            // (VISIBLE), and false gives the reverse.
            contentVisibility = showEmptyViewBool ? 8 : 0;
            emptyViewVisibility = showEmptyViewBool ? 0 : 8;
        }

        if ((12 & dirty) != 0) {
            // A null activity leaves the store name null, which TextUtils.isEmpty treats as empty.
            if (activity != null) {
                activityStoreName = activity.getStoreName();
            }

            boolean storeNameEmpty = TextUtils.isEmpty(activityStoreName);
            if ((12 & dirty) != 0) {
                if (storeNameEmpty) {
                    dirty |= 512;
                } else {
                    dirty |= 256;
                }
            }

            // An empty or null store name hides both the message text and the divider; a name such
            // as "Store A" shows both.
            storeNameVisibility = storeNameEmpty ? 8 : 0;
        }

        if ((10 & dirty) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
            this.emptyView.setVisibility(emptyViewVisibility);
        }

        if ((12 & dirty) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, activityStoreName);
            this.messageText.setVisibility(storeNameVisibility);
            this.divider.setVisibility(storeNameVisibility);
        }

        if ((9 & dirty) != 0) {
            // The list contents are delegated to the activity's static applyRecords, which
            // receives the record even when it is null.
            OrderSearchConditionResultActivity.applyRecords(this.recordList, transactionRecord);
        }

    }

    public void setActivity(OrderSearchConditionResultActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Marks bit 2, so only the content and empty view visibilities are recomputed.
     */
    public void setShowEmptyView(Boolean showEmptyView) {
        this.showEmptyView = showEmptyView;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(31);
        super.requestRebind();
    }
}
