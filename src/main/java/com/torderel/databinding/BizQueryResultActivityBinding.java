/*
 * Fills the business bill query result screen from three variables: the result activity, a
 * BizBillSummary model and a BizBillDetailResponse. Each setter records its own dirty bit (1 for
 * the response, 2 for the activity, 4 for the model) and invalidateAll records 8, so
 * executeBindings rebuilds only the view groups whose mask matches. The response's key-name
 * mapping supplies the item titles. The model supplies the amount texts and chooses between the
 * summary layout and the empty view. The activity's store name sets the title and whether the
 * title and divider show.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.saturn.book.businessrecord.BizBillQueryResultActivity;
import com.torderel.saturn.book.businessrecord.BizBillSummary;
import com.torderel.saturn.book.io.model.BizBillDetailResponse;
import com.torderel.saturn.book.orderrecord.viewmodel.RecordFormatter;
import com.torderel.saturn.book.view.EmptyView;
import com.torderel.saturn.book.view.HorizontalItemView;
import com.torderel.wallet.kits.widget.Titlebar;

public class BizQueryResultActivityBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    private BizBillDetailResponse detailResponse;
    private BizBillQueryResultActivity activity;
    private BizBillSummary model;
    /**
     * Bits 1, 2 and 4 track the response, activity and model; bit 8 marks a full rebind and is
     * part of every mask below.
     */
    private long pendingFlags;
    public final View line;
    public final View line2;
    public final LinearLayout summaryLayout;
    private final LinearLayout container;
    private final EmptyView emptyView;
    private final HorizontalItemView actualReceivedItem;
    private final TextView retainersText;
    private final HorizontalItemView rechargeAmountItem;
    private final HorizontalItemView givenAmountItem;
    private final HorizontalItemView retainerItem;
    private final TextView titleText;
    private final View divider;
    private final TextView remarkText;
    private final TextView incomesText;
    private final HorizontalItemView bizAmountItem;
    private final HorizontalItemView refundAmountItem;
    private final HorizontalItemView mchtDiscountItem;
    public final Titlebar toolbar;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Only the toolbar and the two lines are found by id; slots 0 to 14 come from binding
        // tags.
        viewIdMap.put(R.id.toolbar, 15);
        viewIdMap.put(R.id.line, 16);
        viewIdMap.put(R.id.line2, 17);
    }

    public BizQueryResultActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.pendingFlags = -1;
        // Eighteen slots: 0 to 14 for tagged views, whose tags are cleared after mapping, and 15
        // to 17 from viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewIdMap);
        this.line = (View) bindings[16];
        this.line2 = (View) bindings[17];
        this.summaryLayout = (LinearLayout) bindings[2];
        this.summaryLayout.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.emptyView = (EmptyView) bindings[1];
        this.emptyView.setTag(null);
        this.actualReceivedItem = (HorizontalItemView) bindings[10];
        this.actualReceivedItem.setTag(null);
        this.retainersText = (TextView) bindings[11];
        this.retainersText.setTag(null);
        this.rechargeAmountItem = (HorizontalItemView) bindings[12];
        this.rechargeAmountItem.setTag(null);
        this.givenAmountItem = (HorizontalItemView) bindings[13];
        this.givenAmountItem.setTag(null);
        this.retainerItem = (HorizontalItemView) bindings[14];
        this.retainerItem.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.remarkText = (TextView) bindings[5];
        this.remarkText.setTag(null);
        this.incomesText = (TextView) bindings[6];
        this.incomesText.setTag(null);
        this.bizAmountItem = (HorizontalItemView) bindings[7];
        this.bizAmountItem.setTag(null);
        this.refundAmountItem = (HorizontalItemView) bindings[8];
        this.refundAmountItem.setTag(null);
        this.mchtDiscountItem = (HorizontalItemView) bindings[9];
        this.mchtDiscountItem.setTag(null);
        this.toolbar = (Titlebar) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 lies in masks 9, 10 and 12, so a full rebind refreshes titles, store name and
            // amounts alike.
            this.pendingFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.pendingFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            // Ids 2, 44 and 33 select activity, model and detail response; an unknown id returns
            // false.
            case 2:
                setActivity((BizBillQueryResultActivity) variable);
                break;
            case 44:
                setModel((BizBillSummary) variable);
                break;
            case 33:
                setDetailResponse((BizBillDetailResponse) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    /**
     * Each setter follows the same order: store the value, set its bit under the lock, notify the
     * property id, then request a rebind.
     */
    public void setDetailResponse(BizBillDetailResponse detailResponse) {
        this.detailResponse = detailResponse;

        synchronized (this) {
            this.pendingFlags |= 1;
        }

        notifyPropertyChanged(33);

        super.requestRebind();
    }

    /**
     * Activity changes set bit 2, which only mask 10 contains, so only the store name title is
     * refreshed.
     */
    public void setActivity(BizBillQueryResultActivity activity) {
        this.activity = activity;

        synchronized (this) {
            this.pendingFlags |= 2;
        }

        notifyPropertyChanged(2);

        super.requestRebind();
    }

    /**
     * Model changes set bit 4, matching mask 12 alone, so titles and store name are left as they
     * are.
     */
    public void setModel(BizBillSummary model) {
        this.model = model;

        synchronized (this) {
            this.pendingFlags |= 4;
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
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            // Reading and clearing under the lock means a setter that runs during this pass lands
            // its bit in the next pass.
            this.pendingFlags = 0;
        }

        BizBillDetailResponse detailResponse;
        BizBillQueryResultActivity activity;
        BizBillSummary model;
        String incomes;
        String rechargeAmount;
        String refundAmount;
        String retainer;
        String actualReceived;
        String givenAmount;
        String mchtDiscount;
        String retainers;
        String bizAmount;
        String rechargeText;
        String actualReceivedText;
        String retainerText;
        String givenText;
        String refundText;
        String mchtDiscountText;
        String bizAmountText;
        String period;
        int titleTextVisibility;
        int summaryLayoutVisibility;
        int emptyViewVisibility;
        String storeName;

        // Defaults of null text and visibility 0 (VISIBLE) are what a missing response, activity
        // or model leaves on the views.
        incomes = null;
        rechargeAmount = null;
        refundAmount = null;
        retainer = null;
        actualReceived = null;
        givenAmount = null;
        mchtDiscount = null;
        retainers = null;
        bizAmount = null;
        rechargeText = null;
        actualReceivedText = null;
        retainerText = null;
        givenText = null;
        refundText = null;
        mchtDiscountText = null;
        bizAmountText = null;
        period = null;
        titleTextVisibility = 0;
        detailResponse = this.detailResponse;
        activity = this.activity;
        model = this.model;
        summaryLayoutVisibility = 0;
        storeName = null;
        emptyViewVisibility = 0;
        BizBillDetailResponse.KeyNameMapping keyNameMapping;
        // Mask 9 is bit 1 or 8. setDetailResponse alone gives flags 1, and 1 & 9 = 1, so only the
        // titles are rebuilt; setModel alone gives 4 & 9 = 0 and skips them.
        if ((9 & dirtyFlags) != 0) {
            if (detailResponse != null) {
                keyNameMapping = detailResponse.keyNameMapping;
            } else {
                keyNameMapping = null;
            }
            // A null response or a null mapping leaves every title null.
            if (keyNameMapping != null) {
                incomes = keyNameMapping.incomes;
                rechargeAmount = keyNameMapping.rechargeAmount;
                refundAmount = keyNameMapping.refundAmount;
                retainer = keyNameMapping.retainer;
                actualReceived = keyNameMapping.actualReceived;
                givenAmount = keyNameMapping.givenAmount;
                mchtDiscount = keyNameMapping.mchtDiscount;
                retainers = keyNameMapping.retainers;
                bizAmount = keyNameMapping.bizAmount;
            }
        }

        if ((10 & dirtyFlags) != 0) {
            if (activity != null) {
                storeName = activity.getStoreName();
            }
            // TextUtils.isEmpty is true for null as well as "", so a null activity or a blank
            // store name hides the title.
            boolean storeNameEmpty = TextUtils.isEmpty(storeName);
            if ((10 & dirtyFlags) != 0) {
                if (storeNameEmpty) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE; the divider reuses this value below.
            titleTextVisibility = storeNameEmpty ? 8 : 0;
        }

        // Stays false when model is null, so a null model shows the summary layout with null
        // amount texts and hides the empty view.
        boolean modelEmpty = false;
        // Mask 12 is bit 4 or 8, covering a model change or a full rebind.
        if ((12 & dirtyFlags) != 0) {
            if (model != null) {
                rechargeText = model.getRechargeText();
                actualReceivedText = model.getActualReceived();
                retainerText = model.getRetainer();
                givenText = model.getGivenText();
                modelEmpty = model.isEmpty();
                refundText = model.getRefundText();
                mchtDiscountText = model.getMchtDiscount();
                bizAmountText = model.getBizAmountText();
            }
            if ((12 & dirtyFlags) != 0) {
                // Only the non-empty branch sets bit 256, which gates the period read below.
                // Example: isEmpty() returns false, flags gain 256, and period becomes
                // model.getPeriod().
                if (modelEmpty) {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 512L;
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                    dirtyFlags |= 1024L;
                }
            }
            // The summary layout and the empty view always get opposite visibilities.
            summaryLayoutVisibility = modelEmpty ? 8 : 0;
            emptyViewVisibility = modelEmpty ? 0 : 8;
        }

        if ((256 & dirtyFlags) != 0) {
            if (model != null) {
                period = model.getPeriod();
            }
        }

        // An empty model puts "" in the remark text; a null model takes the non-empty branch but
        // skips getPeriod, leaving the remark null.
        if ((12 & dirtyFlags) != 0) {
            if (modelEmpty) {
                period = "";
            }
        } else {
            period = null;
        }

        if ((12 & dirtyFlags) != 0) {
            this.summaryLayout.setVisibility(summaryLayoutVisibility);
            this.emptyView.setVisibility(emptyViewVisibility);
            // Each amount text goes through RecordFormatter.bindItemText together with its item
            // view rather than straight to setText.
            RecordFormatter.bindItemText(this.actualReceivedItem, actualReceivedText);
            RecordFormatter.bindItemText(this.rechargeAmountItem, rechargeText);
            RecordFormatter.bindItemText(this.givenAmountItem, givenText);
            RecordFormatter.bindItemText(this.retainerItem, retainerText);
            this.remarkText.setText(period);
            RecordFormatter.bindItemText(this.bizAmountItem, bizAmountText);
            RecordFormatter.bindItemText(this.refundAmountItem, refundText);
            RecordFormatter.bindItemText(this.mchtDiscountItem, mchtDiscountText);
        }

        // Item titles and the two section headers are written from the mapping values read above.
        if ((9 & dirtyFlags) != 0) {
            this.actualReceivedItem.setTitleText(actualReceived);
            TextViewBindingAdapter.setText(this.retainersText, retainers);
            this.rechargeAmountItem.setTitleText(rechargeAmount);
            this.givenAmountItem.setTitleText(givenAmount);
            this.retainerItem.setTitleText(retainer);
            TextViewBindingAdapter.setText(this.incomesText, incomes);
            this.bizAmountItem.setTitleText(bizAmount);
            this.refundAmountItem.setTitleText(refundAmount);
            this.mchtDiscountItem.setTitleText(mchtDiscount);
        }

        if ((10 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, storeName);
            // Title and divider share one visibility, so both disappear together when the store
            // name is empty.
            this.titleText.setVisibility(titleTextVisibility);
            this.divider.setVisibility(titleTextVisibility);
        }
    }

    public static BizQueryResultActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's name, null included, gets a RuntimeException
        // instead of a binding.
        if ("layout/activity_biz_query_result_0".equals(view.getTag())) {
            return new BizQueryResultActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
