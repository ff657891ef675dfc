/*
 * Binds a settlement-record screen's views to two variables: a SettlementQueryResponse and an
 * isNoData flag. Each setter stores its value, sets a bit in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits, then updates only the
 * views whose inputs changed. isNoData switches between the empty view and the record list, and
 * the response is handed to SettlementRecordFragment.setItems for the list. Instances come from
 * the static inflate and bind factories, which check the root view's layout tag before
 * construction.
 */
package com.torderel.books.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torderel.saturn.R;
import com.torderel.saturn.book.io.model.SettlementQueryResponse;

public class FragmentSettlementRecordBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.LinearLayout contentLayout;
    private final com.torderel.saturn.book.view.EmptyView emptyView;

    /**
     * Public so the owning screen can reach the list directly; the other two views are touched
     * only by this binding.
     */
    public final com.torderel.core.widget.library.PullToRefreshListView recordList;
    private SettlementQueryResponse mResponse;
    private Boolean mIsNoData;
    // runtime
    private long mDirtyFlags = -1;

    public FragmentSettlementRecordBinding(android.databinding.DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        // mapBindings fills three slots from the layout's binding tags: 0 is the root layout, 1
        // the list and 2 the empty view; the tags are then cleared on each view.
        final Object[] bindings = mapBindings(bindingComponent, rootView, 3, sIncludes, sViewsWithIds);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.emptyView = (com.torderel.saturn.book.view.EmptyView) bindings[2];
        this.emptyView.setTag(null);
        this.recordList = (com.torderel.core.widget.library.PullToRefreshListView) bindings[1];
        this.recordList.setTag(null);
        // With the binding attached to the root, invalidateAll schedules the first full pass.
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks tested in executeBindings (0x6 and 0x5), so the next
                // pass refreshes visibility and list items alike.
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
        // Id 19 routes to setResponse and 17 to setIsNoData; other ids return false so the caller
        // knows the variable is not handled here. A value of the wrong type fails at the cast.
        switch (variableId) {
            case 19 :
                setResponse((SettlementQueryResponse) variable);
                return true;
            case 17 :
                setIsNoData((Boolean) variable);
                return true;
        }
        return false;
    }

    public void setResponse(SettlementQueryResponse Response) {
        this.mResponse = Response;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so the change is picked up on the next pass rather than applied here.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public SettlementQueryResponse getResponse() {
        return mResponse;
    }
    public void setIsNoData(Boolean IsNoData) {
        this.mIsNoData = IsNoData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public Boolean getIsNoData() {
        return mIsNoData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only the setters or invalidateAll trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together means a setter call during this pass sets fresh bits for
        // the following pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int emptyViewVISIBLEemptyViewGONE = 0;
        int recordListVISIBLErecordListGONE = 0;
        com.torderel.saturn.book.io.model.SettlementQueryResponse Response = mResponse;
        java.lang.Boolean isNoData = mIsNoData;

        // 0x6 means isNoData changed or a full rebind. safeUnbox turns null into false, so a null
        // flag shows the list and hides the empty view; true gives empty view VISIBLE and list
        // GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (DynamicUtil.safeUnbox(isNoData)) {
                        dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L;
                }
            }

                // read isNoData ? View.VISIBLE : View.GONE
                emptyViewVISIBLEemptyViewGONE = ((DynamicUtil.safeUnbox(isNoData)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isNoData ? View.GONE : View.VISIBLE
                recordListVISIBLErecordListGONE = ((DynamicUtil.safeUnbox(isNoData)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.emptyView.setVisibility(emptyViewVISIBLEemptyViewGONE);
            this.recordList.setVisibility(recordListVISIBLErecordListGONE);
        }
        // 0x5 means the response changed or a full rebind; setItems receives the response even
        // when it is null.
        if ((dirtyFlags & 0x5L) != 0) {
            com.torderel.saturn.book.settlementrecord.fragment.SettlementRecordFragment.setItems(this.recordList, Response);
        }
    }

    public static FragmentSettlementRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettlementRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentSettlementRecordBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_settlement_record, root, attachToRoot, bindingComponent);
    }
    public static FragmentSettlementRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettlementRecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the layout tag is
        // still checked.
        return bind(inflater.inflate(R.layout.fragment_settlement_record, null, false), bindingComponent);
    }
    public static FragmentSettlementRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettlementRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag is rejected with a RuntimeException instead of
        // being bound.
        if (!"layout/fragment_settlement_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettlementRecordBinding(bindingComponent, view);
    }
}
