/*
 * Binds a SettlementDetailItem into the item_settlement_detail_view layout, which has three
 * HorizontalItemView rows and two label/value text pairs. setRecord (binding id 44) sets bit 0x1
 * and invalidateAll sets 0x2. executeBindings takes and clears the bits under the object lock and,
 * if either is set, reads ten values from the record in one pass, picks the status text color,
 * then writes every view. A null record leaves all texts null, the icon 0 and the status color on
 * the revoke resource.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.saturn.book.orderrecord.viewmodel.RecordFormatter;
import com.torderel.saturn.book.settlementrecord.item.SettlementDetailItem;
import com.torderel.saturn.book.view.HorizontalItemView;

public class ItemSettlementDetailViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    public final View line;
    private final FrameLayout rootLayout;
    private final HorizontalItemView firstItemView;
    private final TextView firstLabelText;
    private final TextView firstValueText;
    private final HorizontalItemView secondItemView;
    private final HorizontalItemView thirdItemView;
    private final TextView fourthLabelText;
    private final TextView fourthValueText;


    // variables
    private SettlementDetailItem record;

    private long dirtyFlags = -1;


    static {
        // Only line is found by id, at position 8; the other eight positions come from binding
        // tags, which the constructor clears.
        sViewsWithIds.put(R.id.line, 8);
    }
    public ItemSettlementDetailViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine positions: the root at 0, firstItemView at 1, firstLabelText at 2, firstValueText
        // at 3, secondItemView at 4, thirdItemView at 5, fourthLabelText at 6, fourthValueText at
        // 7 and line at 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.line = (View) bindings[8];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstItemView = (HorizontalItemView) bindings[1];
        this.firstItemView.setTag(null);
        this.firstLabelText = (TextView) bindings[2];
        this.firstLabelText.setTag(null);
        this.firstValueText = (TextView) bindings[3];
        this.firstValueText.setTag(null);
        this.secondItemView = (HorizontalItemView) bindings[4];
        this.secondItemView.setTag(null);
        this.thirdItemView = (HorizontalItemView) bindings[5];
        this.thirdItemView.setTag(null);
        this.fourthLabelText = (TextView) bindings[6];
        this.fourthLabelText.setTag(null);
        this.fourthValueText = (TextView) bindings[7];
        this.fourthValueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, which alone satisfies the 0x3 mask, so every view is rewritten.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only id 44 maps to the record; any other id returns false and changes nothing.
            case 44 :
                setRecord((SettlementDetailItem) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x1, notifies property 44 and schedules a rebind; passing null is allowed and
     * clears the views on the next pass.
     */
    public void setRecord(SettlementDetailItem record) {
        this.record = record;
        synchronized(this) {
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
        // Takes and clears the bits in one locked step, so a change that arrives during this pass
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String recordStatusDesc = null;
        java.lang.String recordSettleTypeLabel = null;
        java.lang.String recordSettleAmountText = null;
        java.lang.String recordStatus = null;
        java.lang.String recordFeeText = null;
        java.lang.String recordDateRange = null;
        java.lang.String recordSettlementDay = null;
        java.lang.String recordPaymentMethodDesc = null;
        int recordPaymentIcon = 0;
        java.lang.String recordTotalIncome = null;
        SettlementDetailItem record = this.record;
        int firstValueTextColor = 0;

        // Either input bit triggers a full read; when the record is null, the locals keep their
        // null and 0 defaults.
        if ((dirtyFlags & 0x3L) != 0) {


                if (record != null) {
                    // read record.statusDesc
                    recordStatusDesc = record.getStatusDesc();
                    // read record.settleTypeLabel
                    recordSettleTypeLabel = record.getSettleTypeLabel();
                    // read record.settleAmountText
                    recordSettleAmountText = record.getSettleAmountText();
                    // read record.status
                    recordStatus = record.getStatus();
                    // read record.feeText
                    recordFeeText = record.getFeeText();
                    // read record.dateRange
                    recordDateRange = record.getDateRangeText();
                    // read record.settlementDay
                    recordSettlementDay = record.getSettlementDayText();
                    // read record.paymentMethodDesc
                    recordPaymentMethodDesc = record.getPaymentMethodDesc();
                    // read record.paymentIcon
                    recordPaymentIcon = record.getPaymentIconRes();
                    // read record.totalIncome
                    recordTotalIncome = record.getTotalIncomeText();
                }
            // read TextUtils.equals(record.status, "0")
            boolean recordStatusEquals0 = TextUtils.equals(recordStatus, "0");
            // Branch bits: 0x8 when the status equals "0", 0x4 otherwise; the color below tests
            // recordStatusEquals0 directly.
            if((dirtyFlags & 0x3L) != 0) {

                    if(recordStatusEquals0) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }
                // Example: status "0" gives core_text_main; any other status, including null from
                // a null record, gives core_revoke_text_color, because TextUtils.equals(null, "0")
                // is false.
                if(recordStatusEquals0) {
                    // read @color/core_text_main
                    firstValueTextColor = getColorFromResource(this.firstValueText, R.color.core_text_main);
                }
                else {
                    // read @color/core_revoke_text_color
                    firstValueTextColor = getColorFromResource(this.firstValueText, R.color.core_revoke_text_color);
                }
        }
        // Runs under the same mask as the reads, so all views get values from one snapshot of the
        // record. firstItemView gets the payment icon, the settle type label through
        // RecordFormatter.bindItemText and the payment method as its title. secondItemView and
        // thirdItemView get the settle amount and the fee text through the same call. The text
        // pairs get settlement day with status description, and date range with total income.
        if ((dirtyFlags & 0x3L) != 0) {
                // read record.paymentIcon
                this.firstItemView.setIconSrc(recordPaymentIcon);
                // read record.settleTypeLabel
                RecordFormatter.bindItemText(this.firstItemView, recordSettleTypeLabel);
                // read record.paymentMethodDesc
                this.firstItemView.setTitleText(recordPaymentMethodDesc);
                // read record.settlementDay
                TextViewBindingAdapter.setText(this.firstLabelText, recordSettlementDay);
                // read record.statusDesc
                TextViewBindingAdapter.setText(this.firstValueText, recordStatusDesc);
                // read TextUtils.equals(record.status, "0") ? @color/core_text_main : @color/core_revoke_text_color
                this.firstValueText.setTextColor(firstValueTextColor);
                // read record.settleAmountText
                RecordFormatter.bindItemText(this.secondItemView, recordSettleAmountText);
                // read record.feeText
                RecordFormatter.bindItemText(this.thirdItemView, recordFeeText);
                // read record.dateRange
                TextViewBindingAdapter.setText(this.fourthLabelText, recordDateRange);
                // read record.totalIncome
                TextViewBindingAdapter.setText(this.fourthValueText, recordTotalIncome);
        }
    }

    public static ItemSettlementDetailViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSettlementDetailViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_settlement_detail_view, root, attachToRoot, bindingComponent);
    }
    public static ItemSettlementDetailViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, throwing a RuntimeException that
        // shows the tag found.
        if (!"layout/item_settlement_detail_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSettlementDetailViewBinding(bindingComponent, view);
    }
}
