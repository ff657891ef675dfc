/*
 * Connects an item_unsettlement_wrong row to an UnSettlementWrongViewModel. setViewModel marks the
 * flags and requests a rebind, and executeBindings then copies the trade time, amount, payment
 * method, payment icon and status into the row's views. A click on the row root goes through
 * mCallback6 to _internalCallbackOnClick, which passes the root's context to the current view
 * model's onItemClick. mDirtyFlags tracks pending work: 0x1 for a new view model and 0x2 for
 * invalidate-all, and the click listener is attached only when 0x2 is set.
 */
package com.torderel.books.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderel.books.R;
import com.torderel.saturn.book.settlementrecord.viewmodel.UnSettlementWrongViewModel;

public class ItemUnsettlementWrongBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only arrow and line are found by ID, in slots 6 and 7. The root and the five data views
        // in slots 0 to 5 come from the layout's tags.
        sViewsWithIds.put(R.id.arrow, 6);
        sViewsWithIds.put(R.id.line, 7);
    }

    public final android.widget.ImageView arrow;
    public final android.widget.ImageView ivPayType;
    public final View line;
    public final TextView tvDate;
    public final TextView tvPayAmount;
    public final TextView tvPayType;
    public final TextView tvStatus;
    private final RelativeLayout mboundView0;
    /**
     * Single click listener for the root, built with callback ID 1; its clicks arrive in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback6;
    private UnSettlementWrongViewModel mViewModel;
    /**
     * Starts with every bit set, so everything is pending until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemUnsettlementWrongBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root , 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.arrow = (android.widget.ImageView) bindings[6];
        this.ivPayType = (android.widget.ImageView) bindings[1];
        // Each data view's tag is cleared once it has been mapped into its slot.
        this.ivPayType.setTag(null);
        this.line = (android.view.View) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[3];
        this.tvDate.setTag(null);
        this.tvPayAmount = (android.widget.TextView) bindings[4];
        this.tvPayAmount.setTag(null);
        this.tvPayType = (android.widget.TextView) bindings[2];
        this.tvPayType.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[5];
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Created after the views are mapped and before invalidateAll, so the listener already
        // exists when the first executeBindings attaches it.
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, replacing any pending 0x1. Because 0x2 is within the 0x3 mask, the view
            // model is still read on the next bind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 30:
                setViewModel((UnSettlementWrongViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(UnSettlementWrongViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // ORs 0x1 in so a pending 0x2 survives; for example, 0x2 becomes 0x3 and both the
            // texts and the listener are refreshed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under the same ID 30 that setVariable accepts.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public UnSettlementWrongViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTradeTime = null;
        // Defaults used when no view model is set: null for every text and 0 for the icon.
        int viewModelPaymentMethodIcon = 0;
        java.lang.String viewModelActualReceived = null;
        java.lang.String viewModelPaymentMethod = null;
        com.torderel.saturn.book.settlementrecord.viewmodel.UnSettlementWrongViewModel viewModel = mViewModel;
        java.lang.String viewModelTradeStatus = null;

        // The mask 0x3 matches a new view model (0x1), an invalidate-all (0x2) or both; the view
        // model is read only then.
        if ((dirtyFlags & 0x3L) != 0) {



            // With a null view model the defaults above are bound, which clears the texts.
            if (viewModel != null) {
                // read viewModel.tradeTime
                viewModelTradeTime = viewModel.getTradeTime();
                // read viewModel.paymentMethodIcon
                viewModelPaymentMethodIcon = viewModel.getPaymentMethodIcon();
                // read viewModel.actualReceived
                viewModelActualReceived = viewModel.getActualReceived();
                // read viewModel.paymentMethod
                viewModelPaymentMethod = viewModel.getPaymentMethod();
                // read viewModel.tradeStatus
                viewModelTradeStatus = viewModel.getTradeStatus();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon goes through the view model's static setPaymentMethodIcon, and the four
            // texts go through TextViewBindingAdapter.setText.
            UnSettlementWrongViewModel.setPaymentMethodIcon(this.ivPayType, viewModelPaymentMethodIcon);
            TextViewBindingAdapter.setText(this.tvDate, viewModelTradeTime);
            TextViewBindingAdapter.setText(this.tvPayAmount, viewModelActualReceived);
            TextViewBindingAdapter.setText(this.tvPayType, viewModelPaymentMethod);
            TextViewBindingAdapter.setText(this.tvStatus, viewModelTradeStatus);
        }
        // The listener is attached only on invalidate-all. Flags of 0x1 from setViewModel refresh
        // the texts but skip this step, and the listener reads mViewModel at click time anyway.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field at click time, so a view model set after binding still gets the click;
        // sourceId is not checked.
        com.torderel.saturn.book.settlementrecord.viewmodel.UnSettlementWrongViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click does nothing.
        if (viewModelJavaLangObjectNull) {


            // Passes the row root's context to onItemClick.
            viewModel.onItemClick(getRoot().getContext());
        }
    }

    public static ItemUnsettlementWrongBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUnsettlementWrongBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemUnsettlementWrongBinding) DataBindingUtil.inflate(inflater, com.torderel.saturn.R.layout.item_unsettlement_wrong, root, attachToRoot, bindingComponent);
    }

    public static ItemUnsettlementWrongBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUnsettlementWrongBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then hands the view to bind for the tag check.
        return bind(inflater.inflate(com.torderel.saturn.R.layout.item_unsettlement_wrong, null, false), bindingComponent);
    }

    public static ItemUnsettlementWrongBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUnsettlementWrongBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's marker; anything else, including a missing
        // tag, throws with the tag found.
        if (!"layout/item_unsettlement_wrong_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUnsettlementWrongBinding(bindingComponent, view);
    }
}
