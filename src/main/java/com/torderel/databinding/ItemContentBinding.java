/*
 * Binds an OrderRecordViewModel to an eight-view list row: a payment icon, four text views, a
 * status badge, a divider line, and a root layout whose click opens the record's detail. setRecord
 * and invalidateAll mark dirty bits and request a rebind. executeBindings then takes and clears
 * those bits under the object lock, reads the record once, derives colors, backgrounds and
 * visibilities, and writes them to the views. The record's expanded ObservableBoolean is
 * registered as observed field 0, so toggling it sets bit 0x1 through onFieldChange, and the next
 * pass updates only the divider's visibility.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.book.io.model.TransactionRecord;
import com.torderel.saturn.book.orderrecord.viewmodel.OrderRecordViewModel;

public class ItemContentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final ImageView icon;
    public final View line;
    private final LinearLayout rootLayout;
    private final TextView statusView;
    public final TextView amountText;
    public final TextView statusText;
    public final TextView titleText;
    public final TextView timeText;


    // variables
    private OrderRecordViewModel record;
    /**
     * One listener reused across rebinds: it is created for the first non-null record and
     * repointed at each later record, so the row keeps the same OnClickListener object.
     */
    private ClickHandler clickHandler;

    /**
     * Bit 0x1 means the observed expanded flag changed, 0x2 that setRecord ran, and 0x4 that
     * invalidateAll ran. Higher bits are only ORed into the local copy inside executeBindings, to
     * record which branch of a condition applies. The field starts at -1 (all bits set), but the
     * constructor's invalidateAll replaces it with 0x4 at once.
     */
    private long dirtyFlags = -1;


    public ItemContentBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable slots this binding can watch; the single
        // slot holds the record's expanded flag.
        super(bindingComponent, root, 1);
        // Collects the 8 tagged views into an array indexed by binding position; each one is cast
        // and its binding tag is cleared with setTag(null).
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.line = (View) bindings[7];
        this.line.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (TextView) bindings[6];
        this.statusView.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.timeText = (TextView) bindings[5];
        this.timeText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind after construction fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x4 alone satisfies both the full record read (mask 0x6)
            // and the divider update (mask 0x7).
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit counts as pending, including 0x1 from the observed flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only id 29 maps to the record; any other id returns false and changes nothing.
            case 29 :
                setRecord((OrderRecordViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * A null record is accepted; the next pass then clears the texts, removes the click listener
     * and stops observing the expanded flag.
     */
    public void setRecord(OrderRecordViewModel record) {
        this.record = record;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the expanded ObservableBoolean registered in executeBindings, is
        // watched.
        switch (localFieldId) {
            case 0 :
                return onFlagChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onFlagChanged(ObservableBoolean FlagObservableBoolean, int fieldId) {
        switch (fieldId) {
            // 0 is the field id an ObservableBoolean reports when its value is set; returning true
            // tells the base class that a rebind is needed.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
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
        int recordPaymentIcon = 0;
        ClickHandler recordOpenDetailListener = null;
        boolean recordInfoMchtDiscountNotEmpty = false;
        java.lang.String recordStatusLabel = null;
        boolean showTimeText = false;
        OrderRecordViewModel record = this.record;
        boolean recordIsTradeSuccess = false;
        java.lang.String recordPaymentLabel;
        int lineVisibility;
        int titleTextColor;
        TransactionRecord.TransactionRecordInfo recordInfo;
        int amountTextColor;
        java.lang.String recordReceivedText;
        boolean recordIsTradeRevoked;
        java.lang.String recordTradeDateTime;
        java.lang.String recordAmountText;

        if ((dirtyFlags & 0x7L) != 0) {
            // Record values are read only after setRecord or invalidateAll; a lone 0x1 from the
            // expanded flag skips straight to the divider block below.
            if ((dirtyFlags & 0x6L) != 0) {
                boolean recordIsConfirming;
                // With a null record every value falls back to null, false or 0, so styling takes
                // the not-revoked, not-confirming, not-successful path.
                if (record != null) {
                    // read record.paymentIcon
                    recordPaymentIcon = record.getPaymentIcon();
                    // read record::openDetail
                    recordOpenDetailListener = ((clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler).setRecord(record);
                    // read record.statusLabel
                    recordStatusLabel = record.getStatusLabel();
                    // read record.paymentLabel
                    recordPaymentLabel = record.getPaymentLabel();
                    // read record.isTradeRevoked()
                    recordIsTradeRevoked = record.isTradeRevoked();
                    // read record.info
                    recordInfo = record.record;
                    // read record.tradeDateTime
                    recordTradeDateTime = record.getTradeDateTime();
                    // read record.isConfirming()
                    recordIsConfirming = record.isConfirming();
                    // read record.receivedText
                    recordReceivedText = record.getReceivedText();
                    // read record.amountText
                    recordAmountText = record.getAmountText();
                }
                else {
                    recordIsConfirming = false;
                    recordIsTradeRevoked = false;
                    recordPaymentLabel = null;
                    recordInfo = null;
                    recordTradeDateTime = null;
                    recordReceivedText = null;
                    recordAmountText = null;
                }
                // For a non-revoked row the bits 0x8, 0x800 and 0x20000 add up to 0x20808, which
                // is the mask that later decides whether tradeSuccess must be read.
                if((dirtyFlags & 0x6L) != 0) {
                    if(recordIsTradeRevoked) {
                            dirtyFlags |= 0x10L | 0x1000L | 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8L | 0x800L | 0x20000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(recordIsConfirming) {
                            dirtyFlags |= 0x100L | 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L | 0x200L;
                    }
                }
                // read record.info.mchtDiscount
                java.lang.String recordInfoMchtDiscount = recordInfo != null ? recordInfo.getMchtDiscount() : null;
                // read record.isConfirming() ? @color/core_light_line_diver : @color/core_titlebar_color
                titleTextColor = recordIsConfirming ? getColorFromResource(this.titleText, R.color.core_light_line_diver)
                        : getColorFromResource(this.titleText, R.color.core_titlebar_color);
                // read record.isConfirming() ? @color/core_light_line_diver : @color/black_color54
                if(recordIsConfirming) {
                    amountTextColor = getColorFromResource(this.amountText, R.color.core_light_line_diver);
                }
                else {
                    amountTextColor = getColorFromResource(this.amountText, R.color.black_color54);
                }
                // read !TextUtils.isEmpty(record.info.mchtDiscount)
                recordInfoMchtDiscountNotEmpty = !TextUtils.isEmpty(recordInfoMchtDiscount);
                // 0x2000 marks an empty merchant discount; only then is the trade status read
                // below, because a non-empty discount already makes timeText visible.
                if((dirtyFlags & 0x6L) != 0) {
                    if(recordInfoMchtDiscountNotEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            else {
                recordPaymentLabel = null;
                titleTextColor = 0;
                amountTextColor = 0;
                recordIsTradeRevoked = false;
                recordInfo = null;
                recordTradeDateTime = null;
                recordReceivedText = null;
                recordAmountText = null;
            }
            // read record.lineVisible
            ObservableBoolean recordLineVisible;
            // The expanded flag is read on every pass that has any input bit, including a lone
            // 0x1.
            if (record != null) {
                recordLineVisible = record.expanded;
            }
            else {
                recordLineVisible = null;
            }
            // Registers the current record's flag as observed field 0, replacing the flag of any
            // previous record; passing null stops observation.
            updateRegistration(0, recordLineVisible);
            boolean recordLineVisibleGet;
            if (recordLineVisible != null) {
                recordLineVisibleGet = recordLineVisible.get();
            }
            else {
                recordLineVisibleGet = false;
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(recordLineVisibleGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Example: expanded true gives VISIBLE; false, or a null flag or record, gives GONE,
            // which also removes the divider from the layout.
            lineVisibility = recordLineVisibleGet ? View.VISIBLE : View.GONE;
        }
        else {
            recordInfo = null;
            recordAmountText = null;
            recordPaymentLabel = null;
            lineVisibility = 0;
            amountTextColor = 0;
            titleTextColor = 0;
            recordTradeDateTime = null;
            recordIsTradeRevoked = false;
            recordReceivedText = null;
        }

        // Example: with an empty discount and trade status "0", showTimeText is true; a null
        // status (null info or null record) gives false, because TextUtils.equals is false when
        // only one side is null.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read TextUtils.equals("0", record.info.tradeStatus)
            showTimeText = TextUtils.equals("0", recordInfo != null ? recordInfo.getTradeStatus() : null);
        }

        Drawable statusViewBackground;
        int statusTextColor;
        int statusViewColor;
        // Entered only for non-revoked rows (see the 0x20808 mask); with a null record,
        // recordIsTradeSuccess stays false, so the close shape and hint colors are chosen.
        if ((dirtyFlags & 0x20808L) != 0) {
                if(record != null) {
                    // read record.tradeSuccess
                    recordIsTradeSuccess = record.isTradeSuccess();
                }
            if((dirtyFlags & 0x20000L) != 0) {
                    if(recordIsTradeSuccess) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
            }
            if((dirtyFlags & 0x8L) != 0) {
                    if(recordIsTradeSuccess) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
            }
            if((dirtyFlags & 0x800L) != 0) {
                    if(recordIsTradeSuccess) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
            }
            if((dirtyFlags & 0x20000L) != 0) {
                // read record.tradeSuccess ? @drawable/bg_trade_success_shape : @drawable/bg_trade_close_shape
                statusViewBackground = recordIsTradeSuccess ? getDrawableFromResource(this.statusView, R.drawable.bg_trade_success_shape)
                        : getDrawableFromResource(this.statusView, R.drawable.bg_trade_close_shape);
            }
            else {
                statusViewBackground = null;
            }
            if((dirtyFlags & 0x8L) != 0) {
                // read record.tradeSuccess ? @color/core_trade_status_color : @color/core_hint_text_color
                statusViewColor = recordIsTradeSuccess ? getColorFromResource(this.statusView, R.color.core_trade_status_color)
                        : getColorFromResource(this.statusView, R.color.core_hint_text_color);
            }
            else {
                statusViewColor = 0;
            }
            if((dirtyFlags & 0x800L) != 0) {
                // read record.tradeSuccess ? @color/core_text_main : @color/core_hint_text_color
                statusTextColor = recordIsTradeSuccess ? getColorFromResource(this.statusText, R.color.core_text_main)
                        : getColorFromResource(this.statusText, R.color.core_hint_text_color);
            }
            else {
                statusTextColor = 0;
            }
        }
        else {
            statusTextColor = 0;
            statusViewColor = 0;
            statusViewBackground = null;
        }

        int statusViewTextColor;
        int timeTextVisibility;
        // Revoked rows replace the badge background, the badge text color and the statusText color
        // with the revoke resources, overriding the 0 and null left by the skipped success block.
        if ((dirtyFlags & 0x6L) != 0) {
                // read record.isTradeRevoked() ? @color/core_revoke_text_color : statusViewColor
                statusViewTextColor = recordIsTradeRevoked ? getColorFromResource(this.statusView, R.color.core_revoke_text_color) : statusViewColor;
                if(recordIsTradeRevoked) {
                    // read @color/core_revoke_text_color
                    statusTextColor = getColorFromResource(this.statusText, R.color.core_revoke_text_color);
                }
                // timeText ends up visible when the merchant discount is non-empty or, failing
                // that, when the trade status equals "0".
                if(recordInfoMchtDiscountNotEmpty) {
                    showTimeText = true;
                }
                if(recordIsTradeRevoked) {
                    // read @drawable/bg_trade_revoke_shape
                    statusViewBackground = getDrawableFromResource(this.statusView, R.drawable.bg_trade_revoke_shape);
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(showTimeText) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                timeTextVisibility = showTimeText ? View.VISIBLE : View.GONE;
        }
        else {
            timeTextVisibility = 0;
            statusViewBackground = null;
            statusTextColor = 0;
            statusViewTextColor = 0;
        }

        // amountText receives tradeDateTime, statusText receives receivedText, titleText receives
        // paymentLabel and timeText receives amountText.
        if ((dirtyFlags & 0x6L) != 0) {
                // read record.paymentIcon
                OrderRecordViewModel.setIcon(this.icon, recordPaymentIcon);
                // read record::openDetail
                this.rootLayout.setOnClickListener(recordOpenDetailListener);
                ViewBindingAdapter.setBackground(this.statusView, statusViewBackground);
                // read record.statusLabel
                TextViewBindingAdapter.setText(this.statusView, recordStatusLabel);
                this.statusView.setTextColor(statusViewTextColor);
                // read record.tradeDateTime
                TextViewBindingAdapter.setText(this.amountText, recordTradeDateTime);
                this.amountText.setTextColor(amountTextColor);
                // read record.receivedText
                TextViewBindingAdapter.setText(this.statusText, recordReceivedText);
                this.statusText.setTextColor(statusTextColor);
                // read record.paymentLabel
                TextViewBindingAdapter.setText(this.titleText, recordPaymentLabel);
                this.titleText.setTextColor(titleTextColor);
                // read record.amountText
                TextViewBindingAdapter.setText(this.timeText, recordAmountText);
                this.timeText.setVisibility(timeTextVisibility);
        }
        // Unlike the writes above, the divider also updates on a lone 0x1 from the expanded flag.
        if ((dirtyFlags & 0x7L) != 0) {
                // read record.lineVisible.get() ? View.VISIBLE : View.GONE
                this.line.setVisibility(lineVisibility);
        }
    }

    public static ItemContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_content, root, attachToRoot, bindingComponent);
    }
    public static ItemContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, throwing a RuntimeException that
        // shows the tag found.
        if (!"layout/item_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContentBinding(bindingComponent, view);
    }

    public static class ClickHandler implements View.OnClickListener {
        private OrderRecordViewModel record;
        public ClickHandler setRecord(OrderRecordViewModel record) {
            this.record = record;
            // Returning null for a null record lets the same expression clear the row's listener.
            return (record == null) ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View view) {
                // Passes the click to VdsAgent.onClick first, then to record.openDetail; record is
                // non-null here, because the listener is installed only when setRecord returned
                // this.
                VdsAgent.onClick(this,view);
                this.record.openDetail(view);
        }
    }
}
