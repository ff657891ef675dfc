/*
 * Binds a record list fragment layout to a RecordListViewModel and drives its
 * PullToRefreshListView from the model's loading field. setViewModel or setVariable stores the
 * model and schedules a rebind. executeBindings then registers a listener on loading, so later
 * changes arrive through onFieldChange and onLoadingChanged, which mark the binding dirty again.
 * Three dirty bits are shared under the object lock: 1 for a loading change, 2 for a new model and
 * 4 for a full invalidation.
 */
package com.torderel.coupons.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.coupons.viewmodel.RecordListViewModel;

public class RecordIssueFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; both views are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    public final PullToRefreshListView refreshListView;
    private long mDirtyFlags;
    private RecordListViewModel viewModel;

    public RecordIssueFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observed-field slot, which the loading field uses at
        // local id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshListView = (PullToRefreshListView) bindings[1];
        this.refreshListView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 on its own marks a full refresh, and it is the only bit that triggers the
            // setRefreshing(false) call in executeBindings.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 44:
                // The cast throws ClassCastException if the variable is not a RecordListViewModel.
                setViewModel((RecordListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(RecordListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes executeBindings re-read loading from the new model and move the listener
            // registration onto it.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onLoadingChanged(ObservableField<Boolean> loading, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty; any other id returns false and schedules
            // nothing.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean viewModelLoading = false;
        RecordListViewModel viewModel = this.viewModel;
        // Mask 7 covers all three dirty bits, so any kind of change re-reads loading.
        if ((7 & dirtyFlags) != 0) {
            ObservableField<Boolean> loading = viewModel != null ? viewModel.loading : null;
            // Re-registers slot 0 on the current loading field and drops the old field when the
            // model or field is replaced; a null field only removes the listener.
            updateRegistration(0, loading);
            // A null model, a null field or a null value all unbox to false.
            viewModelLoading = DynamicUtil.safeUnbox(loading != null ? loading.get() : null);
        }
        if ((7 & dirtyFlags) != 0) {
            this.refreshListView.setBottom(viewModelLoading);
        }
        if ((4 & dirtyFlags) != 0) {
            // Runs on invalidation, not on a loading change or a new model, so the refresh
            // indicator is reset at first bind and after each invalidateAll.
            this.refreshListView.setRefreshing(false);
        }
    }

    public static RecordIssueFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_record_issue_0".equals(view.getTag())) {
            return new RecordIssueFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
