/*
 * Binds an unsettled-wrong list screen's views to an isNoData flag and a SettlementWrongInfo view
 * model. Each setter records a dirty bit under the object lock and requests a rebind, and
 * executeBindings consumes those bits to update only what changed. isNoData switches the empty
 * view against both the recycler view and the wrong-reason row. The model's error reason fills
 * errorReasonText, and a null reason is shown as empty text. ivClear and swipeRefreshLayout are
 * only looked up by id and exposed, with no values bound to them.
 */
package com.torderel.books.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torderel.books.R;

public class FragmentUnsettlementWrongBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids map to slots 5 and 6, so mapBindings finds the two views by id rather than by
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_clear, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
    }
    // views
    public final android.widget.ImageView ivClear;
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.TextView errorReasonText;
    private final com.torderel.saturn.book.view.EmptyView emptyView;
    public final com.torderel.saturn.book.view.LoadMoreRecyclerView recyclerView;
    public final android.widget.RelativeLayout rlWrongReason;
    public final com.torderel.saturn.book.view.MySwipeRefreshLayout swipeRefreshLayout;
    private com.torderel.saturn.book.io.model.SettlementWrongResponse.SettlementWrongInfo mViewModel;
    private Boolean mIsNoData;
    // runtime
    private long mDirtyFlags = -1;

    public FragmentUnsettlementWrongBinding(android.databinding.DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        // Seven slots: 0 root layout, 1 reason row, 2 reason text, 3 recycler, 4 empty view, and 5
        // and 6 from the id map. Only the tagged views have their tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, rootView, 7, sIncludes, sViewsWithIds);
        this.ivClear = (android.widget.ImageView) bindings[5];
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.errorReasonText = (android.widget.TextView) bindings[2];
        this.errorReasonText.setTag(null);
        this.emptyView = (com.torderel.saturn.book.view.EmptyView) bindings[4];
        this.emptyView.setTag(null);
        this.recyclerView = (com.torderel.saturn.book.view.LoadMoreRecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.rlWrongReason = (android.widget.RelativeLayout) bindings[1];
        this.rlWrongReason.setTag(null);
        this.swipeRefreshLayout = (com.torderel.saturn.book.view.MySwipeRefreshLayout) bindings[6];
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside all three masks used in executeBindings, so the first pass sets
                // text and visibility together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 17 routes to setIsNoData and 30 to setViewModel; other ids return false. A value of
        // the wrong type fails at the cast.
        switch (variableId) {
            case 17 :
                setIsNoData((Boolean) variable);
                return true;
            case 30 :
                setViewModel((com.torderel.saturn.book.io.model.SettlementWrongResponse.SettlementWrongInfo) variable);
                return true;
        }
        return false;
    }

    public void setIsNoData(Boolean IsNoData) {
        this.mIsNoData = IsNoData;
        // Flag update under the lock shared with executeBindings; the views change on the next
        // pass, not in this call.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public Boolean getIsNoData() {
        return mIsNoData;
    }
    public void setViewModel(com.torderel.saturn.book.io.model.SettlementWrongResponse.SettlementWrongInfo ViewModel) {
        this.mViewModel = ViewModel;
        // Only text depends on the model, so this bit drives errorReasonText alone.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public com.torderel.saturn.book.io.model.SettlementWrongResponse.SettlementWrongInfo getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the model are not seen until
        // setViewModel or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together keeps bits set by a concurrent setter for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelErrorReasonEmptyString = null;
        int emptyViewVISIBLEemptyViewGONE = 0;
        java.lang.String viewModelErrorReason = null;
        boolean viewModelErrorReasonNull = false;
        int recyclerViewVISIBLErecyclerViewGONE = 0;
        java.lang.Boolean isNoData = mIsNoData;
        com.torderel.saturn.book.io.model.SettlementWrongResponse.SettlementWrongInfo viewModel = mViewModel;

        // 0x5 means isNoData changed or a full rebind. safeUnbox maps null to false, so a null
        // flag hides the empty view and shows the list.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (DynamicUtil.safeUnbox(isNoData)) {
                        dirtyFlags |= 0x40L | 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L | 0x80L;
                }
            }

                // read isNoData ? View.VISIBLE : View.GONE
                emptyViewVISIBLEemptyViewGONE = ((DynamicUtil.safeUnbox(isNoData)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isNoData ? View.GONE : View.VISIBLE
                recyclerViewVISIBLErecyclerViewGONE = ((DynamicUtil.safeUnbox(isNoData)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x6 means the model changed or a full rebind. With reason "X" the text is "X"; with a
        // null model or null reason it becomes "", so old text is cleared rather than kept.
        if ((dirtyFlags & 0x6L) != 0) {


                // A null model skips the getter and leaves the reason null, which leads to empty
                // text.
                if (viewModel != null) {
                    // read viewModel.errorReason
                    viewModelErrorReason = viewModel.getErrorReason();
                }


                // read (viewModel.errorReason) == (null)
                viewModelErrorReasonNull = (viewModelErrorReason) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelErrorReasonNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (viewModel.errorReason) == (null) ? "" : viewModel.errorReason
                viewModelErrorReasonEmptyString = ((viewModelErrorReasonNull) ? ("") : (viewModelErrorReason));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorReasonText, viewModelErrorReasonEmptyString);
        }
        // The reason row reuses the recycler's value, so both hide together when isNoData is true
        // and show together otherwise.
        if ((dirtyFlags & 0x5L) != 0) {
            this.emptyView.setVisibility(emptyViewVISIBLEemptyViewGONE);
            this.recyclerView.setVisibility(recyclerViewVISIBLErecyclerViewGONE);
            this.rlWrongReason.setVisibility(recyclerViewVISIBLErecyclerViewGONE);
        }
    }

    public static FragmentUnsettlementWrongBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUnsettlementWrongBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout resource comes from com.torderel.saturn.R, not this package's R; the same
        // resource is used by the two-argument inflate below.
        return (FragmentUnsettlementWrongBinding) DataBindingUtil.inflate(inflater, com.torderel.saturn.R.layout.fragment_unsettlement_wrong, root, attachToRoot, bindingComponent);
    }
    public static FragmentUnsettlementWrongBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUnsettlementWrongBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.torderel.saturn.R.layout.fragment_unsettlement_wrong, null, false), bindingComponent);
    }
    public static FragmentUnsettlementWrongBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUnsettlementWrongBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, throwing before a binding is built.
        if (!"layout/fragment_unsettlement_wrong_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUnsettlementWrongBinding(bindingComponent, view);
    }
}
