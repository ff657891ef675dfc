/*
 * Binds the item_settlement_detail_view layout to a SettlementItemDetailViewModel, filling four
 * text views and four HorizontalItemView rows with the model's strings, an icon resource and a
 * status color. Construction maps ten view slots, clears their tags and marks everything dirty.
 * setViewModel stores a model and sets a dirty bit, and the scheduled executeBindings reads each
 * getter once and then writes all views together. The status color comes from settlementStatus1:
 * "0" gives gray_2, and anything else, including null, gives item_tradeStatus.
 */
package com.torderel.books.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torderel.books.R;
import com.torderel.saturn.book.orderrecord.model.OrderDetailViewModel;
import com.torderel.saturn.book.settlementrecord.viewmodel.SettlementItemDetailViewModel;

public class ItemSettlementDetailViewBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider line is the only view with no bound expression, so it is registered by slot
        // 9, after the root in slot 0 and the eight bound views in slots 1 to 8.
        sViewsWithIds.put(R.id.line, 9);
    }
    // views
    @NonNull
    public final android.view.View line;
    @Nullable
    private final android.widget.FrameLayout container;
    /**
     * The HorizontalItemView rows receive their message text through
     * OrderDetailViewModel.setMessageText. typeItem also receives an icon and a title.
     */
    @NonNull
    private final com.torderel.saturn.book.view.HorizontalItemView typeItem;
    @NonNull
    private final android.widget.TextView dayText;
    @NonNull
    private final android.widget.TextView statusText;
    @NonNull
    private final com.torderel.saturn.book.view.HorizontalItemView amountItem;
    @NonNull
    private final com.torderel.saturn.book.view.HorizontalItemView feeItem;
    @NonNull
    private final com.torderel.saturn.book.view.HorizontalItemView counterFeeItem;
    @NonNull
    private final android.widget.TextView cycleText;
    @NonNull
    private final android.widget.TextView amountText;
    // variables
    @Nullable
    private SettlementItemDetailViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSettlementDetailViewBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are ten slots: 0 is the container, 1 to 8 are the bound views in the order of the
        // assignments below, and 9 is the line.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.line = (android.view.View) bindings[9];
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.typeItem = (com.torderel.saturn.book.view.HorizontalItemView) bindings[1];
        this.typeItem.setTag(null);
        this.dayText = (android.widget.TextView) bindings[2];
        this.dayText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.amountItem = (com.torderel.saturn.book.view.HorizontalItemView) bindings[4];
        this.amountItem.setTag(null);
        this.feeItem = (com.torderel.saturn.book.view.HorizontalItemView) bindings[5];
        this.feeItem.setTag(null);
        this.counterFeeItem = (com.torderel.saturn.book.view.HorizontalItemView) bindings[6];
        this.counterFeeItem.setTag(null);
        this.cycleText = (android.widget.TextView) bindings[7];
        this.cycleText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[8];
        this.amountText.setTag(null);
        setRootTag(root);
        // The first pass is scheduled with bit 0x2. With no model, the text views get null, the
        // icon gets 0 and the status takes the item_tradeStatus color.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending bits with 0x2, which alone satisfies the 0x3 mask,
                // so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 30 is accepted, and any other id returns false. A value of another type throws
        // ClassCastException.
        if (30 == variableId) {
            setViewModel((SettlementItemDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setViewModel(@Nullable SettlementItemDetailViewModel ViewModel) {
        // The model field is written outside the lock, which only serialises changes to
        // mDirtyFlags.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified on id 30, and the view update is deferred to the scheduled
        // executeBindings.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public SettlementItemDetailViewModel getViewModel() {
        return mViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the model is observed, so later changes to its values need setViewModel
        // or invalidateAll to show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a setViewModel during the
            // writes below schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.settlementStatus
        java.lang.String viewModelSettlementStatus = null;
        // viewModel.settlementType
        java.lang.String viewModelSettlementType = null;
        // viewModel.settlementAmount
        java.lang.String viewModelSettlementAmount = null;
        // viewModel
        SettlementItemDetailViewModel viewModel = mViewModel;
        // viewModel.freeCounterFeeAmount
        java.lang.String viewModelFreeCounterFeeAmount = null;
        // viewModel.settlementCycle
        java.lang.String viewModelSettlementCycle = null;
        // viewModel.amount
        java.lang.String viewModelAmount = null;
        // TextUtils.equals(viewModel.settlementStatus1,"0")
        boolean viewModelSettlementStatus1EqualsTInt01 = false;
        // viewModel.settlementStatus1
        java.lang.String viewModelSettlementStatus1 = null;
        // viewModel.fee
        java.lang.String viewModelFee = null;
        // viewModel.imageResource
        int viewModelImageResource = 0;
        // TextUtils.equals(viewModel.settlementStatus1,"0") ? @color/gray_2 : @color/item_tradeStatus
        int viewModelSettlementStatus1EqualsTColorScolorItem_tradeStatus = 0;
        // viewModel.settlementText
        java.lang.String viewModelSettlementText = null;
        // viewModel.settlementDay
        java.lang.String viewModelSettlementDay = null;

        // Both a new model (0x1) and a full invalidation (0x2) pass this mask, so either one
        // rereads every getter.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every local keeps its default: null strings, icon 0 and status1
            // null.
            if (viewModel != null) {
                // read viewModel.settlementStatus
                viewModelSettlementStatus = viewModel.getSettlementStatus();
                // read viewModel.settlementType
                viewModelSettlementType = viewModel.getSettlementType();
                // read viewModel.settlementAmount
                viewModelSettlementAmount = viewModel.getSettlementAmount();
                // read viewModel.settlementStatus1
                viewModelSettlementStatus1 = viewModel.getSettlementStatus1();
                // read viewModel.fee
                viewModelFee = viewModel.getFee();
                // read viewModel.freeCounterFeeAmount
                viewModelFreeCounterFeeAmount = viewModel.getFreeCounterFeeAmount();
                // read viewModel.settlementCycle
                viewModelSettlementCycle = viewModel.getSettlementCycle();
                // read viewModel.settlementDay
                viewModelSettlementDay = viewModel.getSettlementDay();
                // read viewModel.settlementText
                viewModelSettlementText = viewModel.getSettlementText();
                // read viewModel.imageResource
                viewModelImageResource = viewModel.getImageResource();
                // read viewModel.amount
                viewModelAmount = viewModel.getAmount();
            }

            // read TextUtils.equals(viewModel.settlementStatus1,"0")
            viewModelSettlementStatus1EqualsTInt01 = android.text.TextUtils.equals(viewModelSettlementStatus1, "0");
            // TextUtils.equals treats null as unequal to "0", so a missing settlementStatus1 takes
            // the 0x4 branch, the same as any other value.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelSettlementStatus1EqualsTInt01) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read (TextUtils.equals(viewModel.settlementStatus1,"0")) ? @color/gray_2 : @color/item_tradeStatus
            viewModelSettlementStatus1EqualsTColorScolorItem_tradeStatus = ((viewModelSettlementStatus1EqualsTInt01) ? (getColorFromResource(statusText, com.torderel.saturn.R.color.gray_2)) : (getColorFromResource(statusText, R.color.item_tradeStatus)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All views are written in one pass from the same snapshot of mViewModel. The rows go
            // through OrderDetailViewModel.setMessageText and the plain text views through
            // TextViewBindingAdapter.setText.
            OrderDetailViewModel.setMessageText(this.amountItem, viewModelSettlementAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelAmount);
            OrderDetailViewModel.setMessageText(this.counterFeeItem, viewModelFreeCounterFeeAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cycleText, viewModelSettlementCycle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, viewModelSettlementDay);
            OrderDetailViewModel.setMessageText(this.feeItem, viewModelFee);
            // The displayed text comes from settlementStatus, while the color comes from
            // settlementStatus1, a separate getter. For example, settlementStatus1 "0" makes the
            // text gray_2 whatever settlementStatus says.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelSettlementStatus);
            // The value was resolved through getColorFromResource against statusText, so it is a
            // color, not a resource id.
            this.statusText.setTextColor(viewModelSettlementStatus1EqualsTColorScolorItem_tradeStatus);
            // typeItem gets three values: this icon, the message text from settlementType and the
            // title from settlementText.
            this.typeItem.setIconSrc(viewModelImageResource);
            OrderDetailViewModel.setMessageText(this.typeItem, viewModelSettlementType);
            this.typeItem.setTitleText(viewModelSettlementText);
        }
    }
    @NonNull
    public static ItemSettlementDetailViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSettlementDetailViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because the item_settlement_detail_view layout is the one this class
        // binds.
        return (ItemSettlementDetailViewBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.torderel.books.R.layout.item_settlement_detail_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSettlementDetailViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSettlementDetailViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so it is not attached and gets no parent layout
        // params.
        return bind(inflater.inflate(com.torderel.books.R.layout.item_settlement_detail_view, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSettlementDetailViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSettlementDetailViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must still carry this layout's tag; a view inflated from any other layout
        // throws here.
        if (!"layout/item_settlement_detail_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSettlementDetailViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.equals(viewModel.settlementStatus1,"0") ? @color/gray_2 : @color/item_tradeStatus
        flag 3 (0x8L): TextUtils.equals(viewModel.settlementStatus1,"0") ? @color/gray_2 : @color/item_tradeStatus
    flag mapping end*/
}
