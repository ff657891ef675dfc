/*
 * Binds the settlement screen. A nullable Boolean isNoData switches visibility between an
 * EmptyView and a PullToRefreshListView, and a SettlementDetailResponse is passed with the list to
 * SettlementDetailActivity.setItems. setResponse sets bit 0x1 and setIsNoData sets 0x2 in
 * mDirtyFlags, invalidateAll sets 0x4, and each of them requests a rebind. executeBindings takes a
 * synchronized snapshot of the bits, clears them, and updates only the views whose inputs changed.
 * Instances come from the static inflate and bind overloads, and bind rejects roots without the
 * expected layout tag.
 */
package com.torderel.books.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torderel.books.R;
import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.book.io.model.SettlementDetailResponse;
import com.torderel.saturn.book.view.EmptyView;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivitySettlementBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is looked up by id; slots 0 to 2 hold the root, the record list and the
        // empty view.
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public final PullToRefreshListView recordList;
    private Boolean mIsNoData;
    private SettlementDetailResponse mResponse;
    /**
     * Holds all bits until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final EmptyView mboundView2;
    public final Titlebar toolbar;

    public ActivitySettlementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root, 1 the record list, 2 the empty view and 3 the toolbar.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (EmptyView) bindings[2];
        this.mboundView2.setTag(null);
        this.recordList = (PullToRefreshListView) bindings[1];
        // The tags of the root, list and empty view are cleared once mapped; the toolbar keeps its
        // tag.
        this.recordList.setTag(null);
        this.toolbar = (Titlebar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 19 and 17 route to the two setters, and any other id returns false; a value of the wrong
     * type for either id throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 19:
                setResponse((SettlementDetailResponse) variable);
                break;
            case 17:
                setIsNoData((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setResponse(SettlementDetailResponse Response) {
        this.mResponse = Response;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(19);
        // Each setter sets only its own bit, so a rebind after setResponse alone leaves the
        // visibility block untouched.
        super.requestRebind();
    }

    public SettlementDetailResponse getResponse() {
        return mResponse;
    }

    public void setIsNoData(Boolean IsNoData) {
        this.mIsNoData = IsNoData;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public Boolean getIsNoData() {
        return mIsNoData;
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
            // Snapshot and clear under the lock, so a setter called during this pass sets new bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        int isNoDataViewVISIBLEViewGONE = 0;
        int isNoDataViewGONEViewVISIBLE = 0;
        // Both fields are read once into locals, so the visibility and items blocks see the same
        // values during this pass.
        com.torderel.saturn.book.io.model.SettlementDetailResponse response = mResponse;
        java.lang.Boolean isNoData = mIsNoData;

        // Mask 0x6 fires when isNoData changed or on a full rebind; after setResponse alone the
        // flags are 1, 1 & 6 is 0, and the block is skipped. safeUnbox turns a null isNoData into
        // false.
        if ((dirtyFlags & 0x6L) != 0) {
                // read safeUnbox(isNoData)
                boolean isNoDataBoolean = DynamicUtil.safeUnbox(isNoData);
                if((dirtyFlags & 0x6L) != 0) {
                    if(isNoDataBoolean) {
                            dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                    }
                }
                // read safeUnbox(isNoData) ? View.VISIBLE : View.GONE
                isNoDataViewVISIBLEViewGONE = ((isNoDataBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read safeUnbox(isNoData) ? View.GONE : View.VISIBLE
            isNoDataViewGONEViewVISIBLE = ((isNoDataBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The two views always get opposite visibilities: true makes the empty view VISIBLE and
        // the list GONE, while false or null does the reverse.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setVisibility(isNoDataViewVISIBLEViewGONE);
            this.recordList.setVisibility(isNoDataViewGONEViewVISIBLE);
        }
        // Mask 0x5 runs on a response change or a full rebind. Flags 4 from invalidateAll pass
        // both this check and the 0x6 check, so the first bind sets both visibility and items. The
        // response is passed as is, including when it is null.
        if ((dirtyFlags & 0x5L) != 0) {
                    com.torderel.saturn.book.settlementrecord.activity.SettlementDetailActivity.setItems(this.recordList, response);
        }
    }

    public static ActivitySettlementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettlementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivitySettlementBinding) DataBindingUtil.inflate(inflater,
                com.torderel.saturn.R.layout.activity_settlement, root, attachToRoot, bindingComponent);
    }

    public static ActivitySettlementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettlementBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind's tag check.
        return bind(inflater.inflate(com.torderel.saturn.R.layout.activity_settlement, null, false), bindingComponent);
    }

    public static ActivitySettlementBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettlementBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws a RuntimeException that shows the actual
        // tag.
        if (!"layout/activity_settlement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettlementBinding(bindingComponent, view);
    }
}
