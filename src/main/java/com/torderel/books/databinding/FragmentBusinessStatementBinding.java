/*
 * Fills a business statement layout from two inputs: a response whose key-name mapping supplies
 * the row titles, and a view model that supplies the amounts, a time and an empty flag. Each
 * setter stores its input, sets a dirty bit under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits, then refreshes only the views whose input
 * changed. Titles follow the response bit, while amounts and visibility follow the view-model bit,
 * and invalidateAll sets a bit that drives both. The views are looked up once in the constructor
 * and kept in final fields.
 */
package com.torderel.books.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.books.R;
import com.torderel.saturn.book.businessrecord.viewmodel.BizBillViewModel;
import com.torderel.saturn.book.io.model.BizBillDetailResponse;
import com.torderel.saturn.book.orderrecord.model.OrderDetailViewModel;
import com.torderel.saturn.book.view.EmptyView;
import com.torderel.saturn.book.view.HorizontalItemView;

public class FragmentBusinessStatementBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two divider ids to binding slots 13 and 14. The static block at the end fills it,
     * and mapBindings uses it to find those views by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View line;
    public final View line2;
    public final LinearLayout llBizbill;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 4 before
     * any binding pass runs. The bit values are 1 for the response, 2 for the view model and 4 for
     * a full refresh; higher bits are only set inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    private BizBillDetailResponse mResponse;
    private BizBillViewModel mViewModel;
    private final LinearLayout mboundView0;
    private final EmptyView mboundView1;
    private final HorizontalItemView mboundView10;
    private final HorizontalItemView mboundView11;
    private final HorizontalItemView mboundView12;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final HorizontalItemView mboundView5;
    private final HorizontalItemView mboundView6;
    private final HorizontalItemView mboundView7;
    private final HorizontalItemView mboundView8;
    private final TextView mboundView9;

    public FragmentBusinessStatementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree under root and returns 15 slots. Slots 0 to 12 come from
        // the layout's binding tags and slots 13 and 14 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.line = ((View) bindings[13]);
        this.line2 = ((View) bindings[14]);
        this.llBizbill = ((LinearLayout) bindings[2]);
        this.llBizbill.setTag(null);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((EmptyView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView10 = ((HorizontalItemView) bindings[10]);
        this.mboundView10.setTag(null);
        this.mboundView11 = ((HorizontalItemView) bindings[11]);
        this.mboundView11.setTag(null);
        this.mboundView12 = ((HorizontalItemView) bindings[12]);
        this.mboundView12.setTag(null);
        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((HorizontalItemView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((HorizontalItemView) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView7 = ((HorizontalItemView) bindings[7]);
        this.mboundView7.setTag(null);
        this.mboundView8 = ((HorizontalItemView) bindings[8]);
        this.mboundView8.setTag(null);
        this.mboundView9 = ((TextView) bindings[9]);
        this.mboundView9.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then queues a first full
        // pass, so every view is filled even if no setter is ever called.
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentBusinessStatementBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag doesn't name variant 0 of this layout and throws, rather than
     * casting views of the wrong types.
     */
    public static FragmentBusinessStatementBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_business_statement_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new FragmentBusinessStatementBinding(bindingComponent, view);
    }

    public static FragmentBusinessStatementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBusinessStatementBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, so layout params declared on the layout's
        // root element are not applied.
        return bind(inflater.inflate(com.torderel.saturn.R.layout.fragment_business_statement, null, false), bindingComponent);
    }

    public static FragmentBusinessStatementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBusinessStatementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the library builds the binding, and attaches the view to
        // root when attachToRoot is true.
        return (FragmentBusinessStatementBinding) DataBindingUtil.inflate(inflater, com.torderel.saturn.R.layout.fragment_business_statement, root, attachToRoot, bindingComponent);
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset under the lock. A setter that runs during this pass sets
        // fresh bits and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BizBillDetailResponse response = this.mResponse;
        BizBillViewModel viewModel = this.mViewModel;
        BizBillDetailResponse.KeyNameMapping keyNameMapping = null;
        String incomesTitle = null;
        String rechargeAmountTitle = null;
        String refundAmountTitle = null;
        String retainerTitle = null;
        String actualReceivedTitle = null;
        String givenAmountTitle = null;
        String mchtDiscountTitle = null;
        String retainersTitle = null;
        String bizAmountTitle = null;
        String rechargeAmount = null;
        String actualReceived = null;
        String retainerAmount = null;
        String givenAmount = null;
        boolean isNull = false;
        String refundAmount = null;
        String mchtDiscount = null;
        String bizAmount = null;
        String time = null;
        String timeText = null;
        int contentVisibility = 0;
        int emptyVisibility = 0;

        // bit 0: response, bit 1: viewModel, bit 2: invalidateAll
        if ((dirtyFlags & 0x5L) != 0L) {
            // If the response or its mapping is null, every title stays null and the title views
            // are later set to null.
            if (response != null) {
                keyNameMapping = response.keyNameMapping;
            }
            if (keyNameMapping != null) {
                incomesTitle = keyNameMapping.incomes;
                rechargeAmountTitle = keyNameMapping.rechargeAmount;
                refundAmountTitle = keyNameMapping.refundAmount;
                retainerTitle = keyNameMapping.retainer;
                actualReceivedTitle = keyNameMapping.actualReceived;
                givenAmountTitle = keyNameMapping.givenAmount;
                mchtDiscountTitle = keyNameMapping.mchtDiscount;
                retainersTitle = keyNameMapping.retainers;
                bizAmountTitle = keyNameMapping.bizAmount;
            }
        }
        // 0x6 matches the view-model bit or a full refresh. For example, after setViewModel alone
        // dirtyFlags is 2: 2 & 0x5 is 0, so titles are left as they were, and 2 & 0x6 is 2, so
        // this block runs.
        if ((dirtyFlags & 0x6L) != 0L) {
            // A null view model leaves isNull false, so the content shows with null amounts and no
            // time.
            if (viewModel != null) {
                rechargeAmount = viewModel.getRechargeAmount();
                actualReceived = viewModel.getActualReceived();
                retainerAmount = viewModel.getRetainerAmount();
                givenAmount = viewModel.getGivenAmount();
                isNull = viewModel.isNull();
                refundAmount = viewModel.getRefundAmount();
                mchtDiscount = viewModel.getMchtDiscount();
                bizAmount = viewModel.getBizAmount();
            }
            // The bits added here steer the later steps of this same pass; the non-empty branch
            // sets 0x20, which is what permits the getTime call. Continuing the example, 2 | 0x8 |
            // 0x20 | 0x80 gives 0xAA.
            if (isNull) {
                dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L;
            } else {
                dirtyFlags = dirtyFlags | 0x8L | 0x20L | 0x80L;
            }
            if (isNull) {
                contentVisibility = View.GONE;
                emptyVisibility = View.VISIBLE;
            } else {
                contentVisibility = View.VISIBLE;
                emptyVisibility = View.GONE;
            }
        }
        // time is only needed when the view model has data
        if ((dirtyFlags & 0x20L) != 0L && viewModel != null) {
            time = viewModel.getTime();
        }
        // When the view model reports empty, the time text is forced to "" and getTime is never
        // called.
        if ((dirtyFlags & 0x6L) != 0L) {
            if (isNull) {
                timeText = "";
            } else {
                timeText = time;
            }
        }
        // The amount rows are HorizontalItemViews filled through
        // OrderDetailViewModel.setMessageText, while the time goes straight into mboundView3.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.llBizbill.setVisibility(contentVisibility);
            this.mboundView1.setVisibility(emptyVisibility);
            OrderDetailViewModel.setMessageText(this.mboundView10, rechargeAmount);
            OrderDetailViewModel.setMessageText(this.mboundView11, givenAmount);
            OrderDetailViewModel.setMessageText(this.mboundView12, retainerAmount);
            this.mboundView3.setText(timeText);
            OrderDetailViewModel.setMessageText(this.mboundView5, bizAmount);
            OrderDetailViewModel.setMessageText(this.mboundView6, refundAmount);
            OrderDetailViewModel.setMessageText(this.mboundView7, mchtDiscount);
            OrderDetailViewModel.setMessageText(this.mboundView8, actualReceived);
        }
        // Titles are pushed only for a response change or a full refresh, so a view-model change
        // alone never touches them.
        if ((dirtyFlags & 0x5L) != 0L) {
            this.mboundView10.setTitleText(rechargeAmountTitle);
            this.mboundView11.setTitleText(givenAmountTitle);
            this.mboundView12.setTitleText(retainerTitle);
            TextViewBindingAdapter.setText(this.mboundView4, incomesTitle);
            this.mboundView5.setTitleText(bizAmountTitle);
            this.mboundView6.setTitleText(refundAmountTitle);
            this.mboundView7.setTitleText(mchtDiscountTitle);
            this.mboundView8.setTitleText(actualReceivedTitle);
            TextViewBindingAdapter.setText(this.mboundView9, retainersTitle);
        }
    }

    public BizBillDetailResponse getResponse() {
        return this.mResponse;
    }

    public BizBillViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Returns true while any bit remains, including the full-refresh bit set before the first
     * pass.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Assigns 4 instead of OR-ing it in. Bit 4 lies inside both masks 0x5 and 0x6, so the next
     * pass rebuilds titles, amounts and visibility together.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * The constructor registers no observable fields (count 0), so there is never anything to
     * react to here.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The field is written before the lock is taken. The dirty bit plus requestRebind schedule an
     * executeBindings pass that reads it, and property id 19 is reported to listeners on this
     * binding.
     */
    public void setResponse(BizBillDetailResponse response) {
        this.mResponse = response;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    // 19: response, 30: viewModel
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id this layout doesn't declare, so the caller can tell the value
        // was ignored. A known id given a value of the wrong type throws ClassCastException at the
        // cast.
        boolean bool = true;
        switch (variableId) {
            case 19:
                setResponse((BizBillDetailResponse) variable);
                break;
            case 30:
                setViewModel((BizBillViewModel) variable);
                break;
            default:
                bool = false;
                break;
        }
        return bool;
    }

    /**
     * Works like setResponse, but uses bit 2 and property id 30, which makes the next pass refresh
     * the amounts, the time and the visibility.
     */
    public void setViewModel(BizBillViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    static {
        // Runs at class load, so the map is filled before any constructor hands it to mapBindings.
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.line2, 14);
    }
}
