/*
 * Binds the item_settlement_view layout to a SettlementItemViewModel and turns a tap on its item
 * row into a call on that model. The constructor maps nine view slots, clears their tags, creates
 * one click callback with source id 1 and marks everything dirty. setViewModel stores a model and
 * sets a dirty bit. The scheduled executeBindings then writes the model's strings into two
 * HorizontalItemView rows and four text views, coloring the status gray_2 when settlementStatus1
 * is "0" and item_tradeStatus otherwise. The click listener is attached only on a full
 * invalidation and reads the current model when clicked.
 */
package com.torderel.books.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torderel.books.R;
import com.torderel.saturn.book.orderrecord.model.OrderDetailViewModel;
import com.torderel.saturn.book.settlementrecord.viewmodel.SettlementItemViewModel;

public class ItemSettlementViewBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider line has no bound expression, so it is registered by slot 8, after the root
        // in slot 0 and the seven bound views.
        sViewsWithIds.put(R.id.line, 8);
    }
    // views
    @NonNull
    public final android.view.View line;
    @Nullable
    private final android.widget.FrameLayout container;
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.TextView dayText;
    @NonNull
    private final android.widget.TextView statusText;
    @NonNull
    private final com.torderel.saturn.book.view.HorizontalItemView actualAmountItem;
    @NonNull
    private final com.torderel.saturn.book.view.HorizontalItemView feeItem;
    @NonNull
    private final android.widget.TextView cycleText;
    @NonNull
    private final android.widget.TextView shouldAmountText;
    // variables
    @Nullable
    private SettlementItemViewModel mViewModel;
    // listeners
    private OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSettlementViewBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are nine slots: 0 is the container, 1 the clickable item layout, 2 to 7 the bound
        // text and row views, and 8 the line.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.line = (android.view.View) bindings[8];
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.dayText = (android.widget.TextView) bindings[2];
        this.dayText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.actualAmountItem = (com.torderel.saturn.book.view.HorizontalItemView) bindings[4];
        this.actualAmountItem.setTag(null);
        this.feeItem = (com.torderel.saturn.book.view.HorizontalItemView) bindings[5];
        this.feeItem.setTag(null);
        this.cycleText = (android.widget.TextView) bindings[6];
        this.cycleText.setTag(null);
        this.shouldAmountText = (android.widget.TextView) bindings[7];
        this.shouldAmountText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 both rewrites every view and reattaches the click listener, since the
                // listener step tests only this bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts as pending until executeBindings zeroes the field.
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
            setViewModel((SettlementItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setViewModel(@Nullable SettlementItemViewModel ViewModel) {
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
    public SettlementItemViewModel getViewModel() {
        return mViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the model is observed, so later value changes need setViewModel or
        // invalidateAll to show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a setViewModel during the
            // writes below schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.settlementStatus
        java.lang.String viewModelSettlementStatus = null;
        // viewModel
        SettlementItemViewModel viewModel = mViewModel;
        // viewModel.settlementCycle
        java.lang.String viewModelSettlementCycle = null;
        // TextUtils.equals(viewModel.settlementStatus1,"0")
        boolean viewModelSettlementStatus1EqualsTInt01 = false;
        // viewModel.settlementStatus1
        java.lang.String viewModelSettlementStatus1 = null;
        // viewModel.fee
        java.lang.String viewModelFee = null;
        // TextUtils.equals(viewModel.settlementStatus1,"0") ? @color/gray_2 : @color/item_tradeStatus
        int viewModelSettlementStatus1EqualsTColorScolorItem_tradeStatus = 0;
        // viewModel.shouldSettleAmount
        java.lang.String viewModelShouldSettleAmount = null;
        // viewModel.settlementDay
        java.lang.String viewModelSettlementDay = null;
        // viewModel.actualSettleAmount
        java.lang.String viewModelActualSettleAmount = null;

        // Either a new model or a full invalidation rereads every getter. For example, flags 0x1
        // after setViewModel give 0x1 & 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every local keeps its default: null strings and status1 null,
            // which later selects the item_tradeStatus color.
            if (viewModel != null) {
                // read viewModel.settlementStatus
                viewModelSettlementStatus = viewModel.getSettlementStatus();
                // read viewModel.settlementStatus1
                viewModelSettlementStatus1 = viewModel.getSettlementStatus1();
                // read viewModel.fee
                viewModelFee = viewModel.getFee();
                // read viewModel.shouldSettleAmount
                viewModelShouldSettleAmount = viewModel.getShouldSettleAmount();
                // read viewModel.settlementCycle
                viewModelSettlementCycle = viewModel.getSettlementCycle();
                // read viewModel.settlementDay
                viewModelSettlementDay = viewModel.getSettlementDay();
                // read viewModel.actualSettleAmount
                viewModelActualSettleAmount = viewModel.getActualSettleAmount();
            }

            // read TextUtils.equals(viewModel.settlementStatus1,"0")
            viewModelSettlementStatus1EqualsTInt01 = android.text.TextUtils.equals(viewModelSettlementStatus1, "0");
            // TextUtils.equals treats null as unequal to "0", so a missing settlementStatus1 takes
            // the 0x4 branch like any other value.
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
        if ((dirtyFlags & 0x2L) != 0) {
            // setViewModel sets only 0x1, so the listener attached on the first pass is kept
            // rather than set again. The click handler reads mViewModel at click time, so it
            // always acts on the latest model.
            this.itemLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All six views are written from the same snapshot of mViewModel. The rows go through
            // OrderDetailViewModel.setMessageText and the plain text views through
            // TextViewBindingAdapter.setText.
            OrderDetailViewModel.setMessageText(this.actualAmountItem, viewModelActualSettleAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cycleText, viewModelSettlementCycle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, viewModelSettlementDay);
            OrderDetailViewModel.setMessageText(this.feeItem, viewModelFee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shouldAmountText, viewModelShouldSettleAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelSettlementStatus);
            // The color follows settlementStatus1 while the text shows settlementStatus, two
            // separate getters. The int was resolved through getColorFromResource against
            // statusText.
            this.statusText.setTextColor(viewModelSettlementStatus1EqualsTColorScolorItem_tradeStatus);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SettlementItemViewModel viewModel = mViewModel;

        // The model is read into a local once, so the null check and the call below use the same
        // reference even if setViewModel runs in between.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // A click with no model set, or after setViewModel(null), does nothing. Otherwise the
            // model receives the root view's context.
            viewModel.settlementList(getRoot().getContext());
        }
    }
    @NonNull
    public static ItemSettlementViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSettlementViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because the item_settlement_view layout is the one this class binds.
        return (ItemSettlementViewBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.torderel.books.R.layout.item_settlement_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSettlementViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSettlementViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so it is not attached and gets no parent layout
        // params.
        return bind(inflater.inflate(com.torderel.books.R.layout.item_settlement_view, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSettlementViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSettlementViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must still carry this layout's tag; a view inflated from any other layout
        // throws here.
        if (!"layout/item_settlement_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSettlementViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.equals(viewModel.settlementStatus1,"0") ? @color/gray_2 : @color/item_tradeStatus
        flag 3 (0x8L): TextUtils.equals(viewModel.settlementStatus1,"0") ? @color/gray_2 : @color/item_tradeStatus
    flag mapping end*/
}
