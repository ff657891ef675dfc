/*
 * Binds a SettlementQueryResponse and a Boolean loading flag to the settlement record layout,
 * which holds a pull-to-refresh list and an EmptyView. setSettlementResponse sets bit 0x1,
 * setLoading 0x2 and invalidateAll 0x4. executeBindings acts on mask 0x6 for visibility and 0x5
 * for list content. The list content itself is filled by the static
 * SettlementRecordFragment.fillAdapter.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.book.io.model.SettlementQueryResponse;
import com.torderel.saturn.book.settlementrecord.fragment.SettlementRecordFragment;
import com.torderel.saturn.book.view.EmptyView;

public class FragmentSettlementRecordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final PullToRefreshListView recordList;
    private final LinearLayout rootLayout;
    private final EmptyView emptyView;
    // variables
    private SettlementQueryResponse settlementResponse;
    private Boolean loading;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettlementRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three tagged views; sViewsWithIds is null, so no view is located by id alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyView = (EmptyView) bindings[2];
        this.emptyView.setTag(null);
        this.recordList = (PullToRefreshListView) bindings[1];
        this.recordList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replacing pending bits with 0x4 makes both masks match, so the next pass redoes visibility
     * and refills the list.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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

    /**
     * Ids 33 and 31 reach their typed setters; other ids return false, and a wrong-typed value
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (33 == variableId) {
            setSettlementResponse((SettlementQueryResponse) variable);
        } else if (31 == variableId) {
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSettlementResponse(SettlementQueryResponse settlementResponse) {
        this.settlementResponse = settlementResponse;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so a setter called during this pass triggers a later pass
        // instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoadingJavaLangBooleanfalse = false;
        int isLoadingViewGONEViewVISIBLE = 0;
        int isLoadingViewVISIBLEViewGONE = 0;
        com.torderel.saturn.book.io.model.SettlementQueryResponse settlementResponse = this.settlementResponse;
        java.lang.Boolean isLoading = this.loading;

        // Mask 0x6 is loading or full refresh; e.g. setLoading(null) gives dirtyFlags 0x2, loading
        // unboxes to false, emptyView goes GONE and recordList VISIBLE, and fillAdapter is not
        // called.
        if ((dirtyFlags & 0x6L) != 0) {
            isLoadingJavaLangBooleanfalse = DynamicUtil.safeUnbox(isLoading);
            if ((dirtyFlags & 0x6L) != 0) {
                if (isLoadingJavaLangBooleanfalse) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            isLoadingViewGONEViewVISIBLE = isLoadingJavaLangBooleanfalse ? android.view.View.GONE : android.view.View.VISIBLE;
            isLoadingViewVISIBLEViewGONE = isLoadingJavaLangBooleanfalse ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Loading true shows emptyView and hides the list; false or null does the opposite.
        if ((dirtyFlags & 0x6L) != 0) {
            this.emptyView.setVisibility(isLoadingViewVISIBLEViewGONE);
            this.recordList.setVisibility(isLoadingViewGONEViewVISIBLE);
        }
        // Mask 0x5 is the response or full refresh; the response is passed unchanged, possibly
        // null, together with the list.
        if ((dirtyFlags & 0x5L) != 0) {
            SettlementRecordFragment.fillAdapter(this.recordList, settlementResponse);
        }
    }

    /**
     * Throws RuntimeException unless the view carries this layout's tag.
     */
    public static FragmentSettlementRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_settlement_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettlementRecordBinding(bindingComponent, view);
    }
}
