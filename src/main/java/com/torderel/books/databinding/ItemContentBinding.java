/*
 * Binds an order-record list row (layout item_content) to an OrderRecordItemViewModel. setInfo
 * stores the model and marks it dirty, and executeBindings later copies its text, icon, colors,
 * status background and click handler onto the row's views. Pending work is kept as bits in
 * mDirtyFlags, guarded by synchronizing on the binding: 0x1 comes from the model's isLineVisible
 * observable through onFieldChange, 0x2 from setInfo and 0x4 from invalidateAll. A change to the
 * observable alone refreshes only the divider's visibility, while the other two bits redo every
 * view. The static inflate and bind methods build instances, and OnClickListenerImpl forwards row
 * clicks to the model.
 */
package com.torderel.books.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.book.orderrecord.model.OrderRecordItemViewModel;

public class ItemContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.ImageView ivPayType;
    @NonNull
    public final View line;
    @Nullable
    private OrderRecordItemViewModel mInfo;
    /**
     * Created on the first bind that has a model and reused afterwards; each bind points it at the
     * current model through setValue instead of allocating a new listener.
     */
    private OnClickListenerImpl mInfoOnItemClickListener;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces that with 0x4. executeBindings
     * copies and zeroes it under the lock, and the bits above 0x4 appear only on that local copy,
     * where they record which branch each condition took.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvPayAmount;
    @NonNull
    public final android.widget.TextView tvPayType;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvTotalAmount;

    public ItemContentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observable slot, local field 0, which executeBindings
        // fills with the model's isLineVisible.
        super(bindingComponent, root, 1);
        // Collects the layout's eight bound views into an array in binding order, and the casts
        // below rely on that order: slot 0 is the root LinearLayout and slot 7 is the divider.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivPayType = (android.widget.ImageView) bindings[1];
        // Each view's binding tag is dropped once the view has been found.
        this.ivPayType.setTag(null);
        this.line = (View) bindings[7];
        this.line.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[6];
        this.tvStatus.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[3];
        this.tvDate.setTag(null);
        this.tvPayAmount = (android.widget.TextView) bindings[4];
        this.tvPayAmount.setTag(null);
        this.tvPayType = (android.widget.TextView) bindings[2];
        this.tvPayType.setTag(null);
        this.tvTotalAmount = (android.widget.TextView) bindings[5];
        this.tvTotalAmount.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the row is filled even before setInfo is called, with
        // nulls and defaults while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 or 0x2 is replaced by 0x4, which
            // already passes every mask in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the divider-only 0x1, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 16 is the variable id for info, and setInfo sends the same id to
            // notifyPropertyChanged. Any other id returns false, so the caller knows the variable
            // does not belong to this layout.
            case 16:
                setInfo((OrderRecordItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(@Nullable OrderRecordItemViewModel Info) {
        this.mInfo = Info;
        synchronized (this) {
            // OR keeps bits that are already pending; for example, a pending 0x1 from the
            // observable becomes 0x3, and both the divider and the other views refresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        // This only schedules the rebind; the views change when executeBindings runs, not when
        // this method returns.
        super.requestRebind();
    }

    @Nullable
    public OrderRecordItemViewModel getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the isLineVisible observable registered in executeBindings; no
                // other slot exists, so every other id returns false.
                return onChangeInfoIsLineVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInfoIsLineVisible(android.databinding.ObservableBoolean InfoIsLineVisible, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks only bit 0x1, so executeBindings skips the model reads and redraws
            // just the divider.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and zeroing under the lock means changes that arrive during the bind
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoTradeStatus = null;
        int infoPayTypeIcon = 0;
        int tvStatusColorCompat = 0;
        android.graphics.drawable.Drawable tvStatusBackground = null;
        OrderRecordItemViewModel info = mInfo;
        int tvPayAmountColorCompat = 0;
        java.lang.String infoPayName = null;
        int tvPayTypeTextColor = 0;
        int tvDateTextColor = 0;
        java.lang.String infoTradeTime = null;
        boolean isLineVisible = false;
        int infoLineVisibleViewVISIBLEViewGONE = 0;
        boolean infoIsRevoke = false;
        android.graphics.drawable.Drawable tvStatusBackground1 = null;
        java.lang.String infoAmount = null;
        boolean infoIsErrorTrade = false;
        boolean infoIsSuccessTrade = false;
        int tvStatusColorCompat2 = 0;
        int tvPayAmountColorCompat1 = 0;
        java.lang.String infoTotalAmount = null;
        ObservableBoolean infoIsLineVisible = null;
        android.view.View.OnClickListener infoOnItemClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Skipped when only 0x1 is set, which leaves text, colors and the listener untouched.
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null model every value keeps its default: null text, icon 0, no click
                // listener, not revoked and not an error. The status then falls through to the
                // non-success branch below.
                if (info != null) {
                    // read info.tradeStatus
                    infoTradeStatus = info.getTradeStatus();
                    // read info.icon
                    infoPayTypeIcon = info.getIcon();
                    // read info.payName
                    infoPayName = info.getPayName();
                    // read info.tradeTime
                    infoTradeTime = info.getTradeTime();
                    // read info.amount
                    infoAmount = info.getAmount();
                    // read info.totalAmount
                    infoTotalAmount = info.getTotalAmount();
                    if (mInfoOnItemClickListener == null) {
                        mInfoOnItemClickListener = new OnClickListenerImpl();
                    }
                    // Points the single reused listener at this model, so clicks reach the current
                    // row's data.
                    infoOnItemClickListener = mInfoOnItemClickListener.setValue(info);
                    // read info.isRevoke
                    infoIsRevoke = info.isRevoke();
                    // read info.isErrorTrade
                    infoIsErrorTrade = info.isErrorTrade();
                }

                if((dirtyFlags & 0x6L) != 0) {
                    // These bits only record on the local copy which branch was taken; the 0x20,
                    // 0x200 and 0x2000 from the non-revoked branch are the ones the 0x2220 mask
                    // below tests.
                    if(infoIsRevoke) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20L;
                    }
                }

                if((dirtyFlags & 0x6L) != 0) {
                    if(infoIsErrorTrade) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    // Error trades grey out the payment name and date with the 38 color; other
                    // trades use 87 for the name and 54 for the date.
                    if(infoIsErrorTrade) {
                            tvPayTypeTextColor = getColorFromResource(tvPayType, R.color.black_color38);
                            tvDateTextColor = getColorFromResource(tvDate, R.color.black_color38);
                    }
                    else {
                            tvPayTypeTextColor = getColorFromResource(tvPayType, com.torderel.books.R.color.black_color87);
                            tvDateTextColor = getColorFromResource(tvDate, com.torderel.books.R.color.black_color54);
                    }
                }
            }

            if (info != null) {
                // read info.isLineVisible
                infoIsLineVisible = info.isLineVisible;
            }
            // Registers a listener on this observable in slot 0, replacing one from an earlier
            // model; passing null drops it. Later changes arrive in onFieldChange and become 0x1.
            updateRegistration(0, infoIsLineVisible);


                // A missing model or observable leaves isLineVisible false, so the divider becomes
                // GONE.
                if (infoIsLineVisible != null) {
                    // read info.isLineVisible.get()
                    isLineVisible = infoIsLineVisible.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(isLineVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read info.isLineVisible.get() ? View.VISIBLE : View.GONE
                infoLineVisibleViewVISIBLEViewGONE = ((isLineVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // only reached when the trade is not revoked
        if ((dirtyFlags & 0x2220L) != 0) {

                // Read only inside this block, so a revoked trade never calls isSuccessTrade.
                if (info != null) {
                    // read info.isSuccessTrade
                    infoIsSuccessTrade = info.isSuccessTrade();
                }
                if((dirtyFlags & 0x2220L) != 0) {
                    // A successful trade uses the success background and status color, with the
                    // main text color for the amount. Anything else, including a null model, gets
                    // the close background and the hint color for both.
                    if(infoIsSuccessTrade) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x2220L) != 0) {
                    if(infoIsSuccessTrade) {
                            tvStatusBackground1 = getDrawableFromResource(tvStatus, com.torderel.books.R.drawable.trade_success_bg_shape);
                            tvStatusColorCompat2 = getColorFromResource(tvStatus, com.torderel.books.R.color.core_trade_status_color);
                            tvPayAmountColorCompat1 = getColorFromResource(tvPayAmount, com.torderel.core.R.color.core_text_main);
                    }
                    else {
                            tvStatusBackground1 = getDrawableFromResource(tvStatus, com.torderel.books.R.drawable.trade_close_bg_shape);
                            tvStatusColorCompat2 = getColorFromResource(tvStatus, com.torderel.books.R.color.core_hint_text_color);
                            tvPayAmountColorCompat1 = getColorFromResource(tvPayAmount, com.torderel.books.R.color.core_hint_text_color);
                    }
                }


        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Revocation takes precedence: a revoked trade shows revoke colors whatever
            // isSuccessTrade would return, and otherwise the values computed above are used. For
            // example, not revoked and successful gives trade_success_bg_shape.
            if(infoIsRevoke) {
                    tvStatusBackground = getDrawableFromResource(tvStatus, com.torderel.books.R.drawable.trade_revoke_bg_shape);
                    tvStatusColorCompat = getColorFromResource(tvStatus, com.torderel.books.R.color.core_revoke_text_color);
                    tvPayAmountColorCompat = getColorFromResource(tvPayAmount, com.torderel.books.R.color.core_revoke_text_color);
            }
            else {
                    tvStatusBackground = tvStatusBackground1;
                    tvStatusColorCompat = tvStatusColorCompat2;
                    tvPayAmountColorCompat = tvPayAmountColorCompat1;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The icon goes through the model class's static setIcon with the value read above,
            // which is 0 when no model is set.
            com.torderel.saturn.book.orderrecord.model.OrderRecordItemViewModel.setIcon(this.ivPayType, infoPayTypeIcon);
            // A null listener here clears any handler left by an earlier model.
            this.layoutRoot.setOnClickListener(infoOnItemClickListener);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvStatus, tvStatusBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, infoTradeStatus);
            this.tvStatus.setTextColor(tvStatusColorCompat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, infoTradeTime);
            this.tvDate.setTextColor(tvDateTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayAmount, infoAmount);
            this.tvPayAmount.setTextColor(tvPayAmountColorCompat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayType, infoPayName);
            this.tvPayType.setTextColor(tvPayTypeTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAmount, infoTotalAmount);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any dirty bit, so a 0x1 change switches the divider between VISIBLE and GONE
            // without touching the other views.
            this.line.setVisibility(infoLineVisibleViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static ItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The four-argument form passes the parent so its
        // layout params apply, and attachToRoot decides whether the row is added to it.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemContentBinding>inflate(inflater, com.torderel.books.R.layout.item_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then checks and wraps the
        // view through bind.
        return bind(inflater.inflate(com.torderel.books.R.layout.item_content, null, false), bindingComponent);
    }

    @NonNull
    public static ItemContentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must be this layout's marker; any other view, such as a row from a
        // different layout, throws RuntimeException instead of producing a binding.
        if (!"layout/item_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContentBinding(bindingComponent, view);
    }
    /**
     * Lives inside the binding and is reused across binds; setValue swaps the model it forwards
     * to.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OrderRecordItemViewModel value;
        public OnClickListenerImpl setValue(OrderRecordItemViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener at all.
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View view) {
            // Passes the click to the GrowingIO agent before the model handles it.
            VdsAgent.onClick(this, view);
            // Forwards the clicked view to the model's onItemClick.
            this.value.onItemClick(view);
        }
    }
}
