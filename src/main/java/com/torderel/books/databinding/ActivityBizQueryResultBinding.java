/*
 * Binds the views of the activity_biz_query_result layout to two variables, a
 * BizBillDetailResponse and a BizBillViewModel. Each setter stores its object, sets a dirty bit
 * under the object's lock and requests a rebind. executeBindings then takes and clears those bits
 * and updates only the views whose source changed. The response supplies the row titles and the
 * two section labels. The view model supplies the amounts and the time, and decides whether the
 * bill list or the empty view is shown. The static inflate and bind methods are the ways to create
 * an instance; both end in the constructor, which maps the views and marks everything dirty.
 */
package com.torderel.books.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torderel.books.R;

public class ActivityBizQueryResultBinding extends android.databinding.ViewDataBinding {

    /**
     * Stays null because no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 13, 14 and 15 of the bindings array, so toolbar, line and line2 can
     * be found by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * line, line2 and toolbar are exposed for callers only; executeBindings never touches them.
     */
    public final android.view.View line;
    public final android.view.View line2;
    public final android.widget.LinearLayout llBizbill;
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    private final com.torderel.saturn.book.view.EmptyView emptyView;
    @NonNull
    private final com.torderel.saturn.book.view.HorizontalItemView rechargeAmountView;
    @NonNull
    private final com.torderel.saturn.book.view.HorizontalItemView givenAmountView;
    @NonNull
    private final com.torderel.saturn.book.view.HorizontalItemView retainerAmountView;
    @NonNull
    private final android.widget.TextView timeView;
    @NonNull
    private final android.widget.TextView incomesView;
    @NonNull
    private final com.torderel.saturn.book.view.HorizontalItemView bizAmountView;
    @NonNull
    private final com.torderel.saturn.book.view.HorizontalItemView refundAmountView;
    @NonNull
    private final com.torderel.saturn.book.view.HorizontalItemView mchtDiscountView;
    @NonNull
    private final com.torderel.saturn.book.view.HorizontalItemView actualReceivedView;
    @NonNull
    private final android.widget.TextView retainersView;
    public final com.torderel.wallet.kits.widget.Titlebar toolbar;
    /**
     * Read only when a rebind runs, so replacing the object without calling setResponse will not
     * refresh the views.
     */
    private com.torderel.saturn.book.io.model.BizBillDetailResponse mResponse;
    private com.torderel.saturn.book.businessrecord.viewmodel.BizBillViewModel mViewModel;

    public ActivityBizQueryResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 16 slots from the view tree, and the index used in each cast below must be the
        // slot that view occupies. For example, slot 2 is llBizbill and slot 13 is toolbar.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.line = (android.view.View) bindings[14];
        this.line2 = (android.view.View) bindings[15];
        this.llBizbill = (android.widget.LinearLayout) bindings[2];
        // Clears the tag on each view that executeBindings binds once mapBindings has located it;
        // the id-only views toolbar, line and line2 are left untouched.
        this.llBizbill.setTag(null);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.emptyView = (com.torderel.saturn.book.view.EmptyView) bindings[1];
        this.emptyView.setTag(null);
        this.rechargeAmountView = (com.torderel.saturn.book.view.HorizontalItemView) bindings[10];
        this.rechargeAmountView.setTag(null);
        this.givenAmountView = (com.torderel.saturn.book.view.HorizontalItemView) bindings[11];
        this.givenAmountView.setTag(null);
        this.retainerAmountView = (com.torderel.saturn.book.view.HorizontalItemView) bindings[12];
        this.retainerAmountView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[3];
        this.timeView.setTag(null);
        this.incomesView = (android.widget.TextView) bindings[4];
        this.incomesView.setTag(null);
        this.bizAmountView = (com.torderel.saturn.book.view.HorizontalItemView) bindings[5];
        this.bizAmountView.setTag(null);
        this.refundAmountView = (com.torderel.saturn.book.view.HorizontalItemView) bindings[6];
        this.refundAmountView.setTag(null);
        this.mchtDiscountView = (com.torderel.saturn.book.view.HorizontalItemView) bindings[7];
        this.mchtDiscountView.setTag(null);
        this.actualReceivedView = (com.torderel.saturn.book.view.HorizontalItemView) bindings[8];
        this.actualReceivedView.setTag(null);
        this.retainersView = (android.widget.TextView) bindings[9];
        this.retainersView.setTag(null);
        this.toolbar = (com.torderel.wallet.kits.widget.Titlebar) bindings[13];
        // Records this binding on the root view after every field has been assigned.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every bound view, even before any
        // variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit that both masks in executeBindings, 0x5 and 0x6, include. It
            // overwrites any bits already set, since every branch will run anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because setters may change mDirtyFlags from another thread while this is checked.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare, so a caller can tell the variable was
     * ignored. Ids 19 and 30 are the same values the two setters pass to notifyPropertyChanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 19:
                setResponse((com.torderel.saturn.book.io.model.BizBillDetailResponse) variable);
                break;
            case 30:
                setViewModel((com.torderel.saturn.book.businessrecord.viewmodel.BizBillViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, which only the 0x5 mask in executeBindings tests, so only titles and labels
     * are refreshed. The rebind is requested rather than run here, so the views change later.
     */
    public void setResponse(@Nullable com.torderel.saturn.book.io.model.BizBillDetailResponse Response) {
        this.mResponse = Response;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Nullable
    public com.torderel.saturn.book.io.model.BizBillDetailResponse getResponse() {
        return mResponse;
    }

    /**
     * Sets bit 0x2, tested by the 0x6 mask, so amounts, time and visibility are refreshed but
     * titles are not.
     */
    public void setViewModel(@Nullable com.torderel.saturn.book.businessrecord.viewmodel.BizBillViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public com.torderel.saturn.book.businessrecord.viewmodel.BizBillViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * No observable fields are registered, since the constructor passes 0 to super, so there is
     * never a change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags under the lock. A setter called while views are being
        // updated then sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String responseKeyNameMappingIncomes = null;
        java.lang.String responseKeyNameMappingRechargeAmount = null;
        java.lang.String responseKeyNameMappingRefundAmount = null;
        java.lang.String responseKeyNameMappingRetainer = null;
        java.lang.String responseKeyNameMappingActualReceived = null;
        java.lang.String responseKeyNameMappingGivenAmount = null;
        java.lang.String viewModelRechargeAmount = null;
        java.lang.String responseKeyNameMappingMchtDiscount = null;
        java.lang.String responseKeyNameMappingRetainers = null;
        int viewModelIsNullViewGONEViewVISIBLE = 0;
        java.lang.String viewModelTimeJavaLangObjectNull = null;
        java.lang.String viewModelActualReceived = null;
        java.lang.String viewModelRetainerAmount = null;
        com.torderel.saturn.book.io.model.BizBillDetailResponse response = mResponse;
        java.lang.String viewModelRefundAmount = null;
        com.torderel.saturn.book.businessrecord.viewmodel.BizBillViewModel viewModel = mViewModel;
        int viewModelIsNullViewVISIBLEViewGONE = 0;
        java.lang.String viewModelBizAmount = null;
        java.lang.String viewModelTime = null;
        java.lang.String viewModelMchtDiscount = null;
        java.lang.String viewModelGivenAmount = null;
        com.torderel.saturn.book.io.model.BizBillDetailResponse.KeyNameMapping responseKeyNameMapping = null;
        java.lang.String responseKeyNameMappingBizAmount = null;
        boolean viewModelIsNull = false;

        // True when the response changed (0x1) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x5L) != 0) {


            // A null response or a null keyNameMapping leaves every title null, and those nulls
            // are still pushed to the views below.
            if (response != null) {
                // read response.keyNameMapping
                responseKeyNameMapping = response.keyNameMapping;
            }


            if (responseKeyNameMapping != null) {
                // read response.keyNameMapping.incomes
                responseKeyNameMappingIncomes = responseKeyNameMapping.incomes;
                // read response.keyNameMapping.rechargeAmount
                responseKeyNameMappingRechargeAmount = responseKeyNameMapping.rechargeAmount;
                // read response.keyNameMapping.refundAmount
                responseKeyNameMappingRefundAmount = responseKeyNameMapping.refundAmount;
                // read response.keyNameMapping.retainer
                responseKeyNameMappingRetainer = responseKeyNameMapping.retainer;
                // read response.keyNameMapping.actualReceived
                responseKeyNameMappingActualReceived = responseKeyNameMapping.actualReceived;
                // read response.keyNameMapping.givenAmount
                responseKeyNameMappingGivenAmount = responseKeyNameMapping.givenAmount;
                // read response.keyNameMapping.mchtDiscount
                responseKeyNameMappingMchtDiscount = responseKeyNameMapping.mchtDiscount;
                // read response.keyNameMapping.retainers
                responseKeyNameMappingRetainers = responseKeyNameMapping.retainers;
                // read response.keyNameMapping.bizAmount
                responseKeyNameMappingBizAmount = responseKeyNameMapping.bizAmount;
            }
        }
        // True when the view model changed (0x2) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



            // With a null viewModel every amount stays null and viewModelIsNull stays false. The
            // bill list is then shown with empty values, and the empty view is hidden.
            if (viewModel != null) {
                // read viewModel.rechargeAmount
                viewModelRechargeAmount = viewModel.getRechargeAmount();
                // read viewModel.actualReceived
                viewModelActualReceived = viewModel.getActualReceived();
                // read viewModel.retainerAmount
                viewModelRetainerAmount = viewModel.getRetainerAmount();
                // read viewModel.givenAmount
                viewModelGivenAmount = viewModel.getGivenAmount();
                // read viewModel.isNull
                viewModelIsNull = viewModel.isNull();
                // read viewModel.refundAmount
                viewModelRefundAmount = viewModel.getRefundAmount();
                // read viewModel.mchtDiscount
                viewModelMchtDiscount = viewModel.getMchtDiscount();
                // read viewModel.bizAmount
                viewModelBizAmount = viewModel.getBizAmount();
            }
            // Bits 0x8 to 0x100 live only in this local copy. They record which branch of each
            // conditional expression is taken, and only 0x20 is tested later.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelIsNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


            // read ViewModel.isNull ? View.GONE : View.VISIBLE
            viewModelIsNullViewGONEViewVISIBLE = ((viewModelIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read ViewModel.isNull ? View.VISIBLE : View.GONE
            viewModelIsNullViewVISIBLEViewGONE = ((viewModelIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x20 is set only when viewModelIsNull is false, so getTime is called only when it will
        // be displayed. For example, setViewModel on a non-empty model gives flags 0x2, then
        // 0x2|0x8|0x20|0x80, so time is read. For an empty model the flags become
        // 0x2|0x10|0x40|0x100, and time is skipped.
        if ((dirtyFlags & 0x20L) != 0) {



                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
        }


        // An empty model shows "" rather than whatever time it holds.
        if ((dirtyFlags & 0x6L) != 0) {
            // read ViewModel.isNull ? "" : viewModel.time
            viewModelTimeJavaLangObjectNull = ((viewModelIsNull) ? ("") : (viewModelTime));
        }
        // The two visibilities are complements: exactly one of llBizbill and emptyView is VISIBLE
        // after each pass.
        if ((dirtyFlags & 0x6L) != 0) {

            this.llBizbill.setVisibility(viewModelIsNullViewGONEViewVISIBLE);
            this.emptyView.setVisibility(viewModelIsNullViewVISIBLEViewGONE);
            // Amount values go through the static OrderDetailViewModel.setMessageText. The
            // matching titles are set separately under the 0x5 mask, so value and title can
            // refresh independently.
            com.torderel.saturn.book.orderrecord.model.OrderDetailViewModel.setMessageText(this.rechargeAmountView, viewModelRechargeAmount);
            com.torderel.saturn.book.orderrecord.model.OrderDetailViewModel.setMessageText(this.givenAmountView, viewModelGivenAmount);
            com.torderel.saturn.book.orderrecord.model.OrderDetailViewModel.setMessageText(this.retainerAmountView, viewModelRetainerAmount);
            this.timeView.setText(viewModelTimeJavaLangObjectNull);
            com.torderel.saturn.book.orderrecord.model.OrderDetailViewModel.setMessageText(this.bizAmountView, viewModelBizAmount);
            com.torderel.saturn.book.orderrecord.model.OrderDetailViewModel.setMessageText(this.refundAmountView, viewModelRefundAmount);
            com.torderel.saturn.book.orderrecord.model.OrderDetailViewModel.setMessageText(this.mchtDiscountView, viewModelMchtDiscount);
            com.torderel.saturn.book.orderrecord.model.OrderDetailViewModel.setMessageText(this.actualReceivedView, viewModelActualReceived);
        }
        // Titles and labels are rewritten whenever the response bit or the invalidate-all bit is
        // set, including with null when the mapping is absent.
        if ((dirtyFlags & 0x5L) != 0) {

            this.rechargeAmountView.setTitleText(responseKeyNameMappingRechargeAmount);
            this.givenAmountView.setTitleText(responseKeyNameMappingGivenAmount);
            this.retainerAmountView.setTitleText(responseKeyNameMappingRetainer);
            // incomesView and retainersView are plain TextViews, so they go through the library's
            // TextViewBindingAdapter.setText rather than setTitleText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.incomesView, responseKeyNameMappingIncomes);
            this.bizAmountView.setTitleText(responseKeyNameMappingBizAmount);
            this.refundAmountView.setTitleText(responseKeyNameMappingRefundAmount);
            this.mchtDiscountView.setTitleText(responseKeyNameMappingMchtDiscount);
            this.actualReceivedView.setTitleText(responseKeyNameMappingActualReceived);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.retainersView, responseKeyNameMappingRetainers);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sIncludes = null;
        // Only the three views without bound expressions are listed; the rest are located by
        // mapBindings without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.line2, 15);
    }

    @NonNull
    public static ActivityBizQueryResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent when the caller supplies none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBizQueryResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a parent goes through DataBindingUtil.inflate, which may attach the
        // result to root depending on attachToRoot.
        return android.databinding.DataBindingUtil.<ActivityBizQueryResultBinding>inflate(inflater, com.torderel.saturn.R.layout.activity_biz_query_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBizQueryResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBizQueryResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated unattached and passed through bind, so the
        // root-tag check below still applies.
        return bind(inflater.inflate(com.torderel.saturn.R.layout.activity_biz_query_result, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBizQueryResultBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBizQueryResultBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Otherwise mapBindings would fill slots from a
        // different view tree and the casts in the constructor would not match.
        if (!"layout/activity_biz_query_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBizQueryResultBinding(bindingComponent, view);
    }
}
