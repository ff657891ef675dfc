/*
 * Binds a record list's pull-to-refresh list to a RecordListViewModel. The view model's hasMore
 * value is passed to the list's setBottom, and a full refresh also calls setRefreshing(false).
 * Changes arrive through setViewModel, the observed hasMore field or invalidateAll, each setting a
 * bit in mDirtyFlags and asking for a rebind. executeBindings takes and clears the bits under the
 * object lock and applies them.
 */
package com.torderel.storevalue.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.storevalue.presenter.RecordListViewModel;

public class RecordListBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // With no id map, both the root and the list are found through their binding tags, which
        // the constructor then clears.
        sViewsWithIds = null;
    }
    
    /**
     * 0x1 marks a hasMore change, 0x2 a new view model and 0x4 a full refresh; the initial -1
     * holds every bit.
     */
    private long mDirtyFlags = -1L;
    
    private final LinearLayout rootLayout;
    public final PullToRefreshListView listRecords;
    private RecordListViewModel viewModel;
    
    public RecordListBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, filled by updateRegistration(0, ...) with the hasMore field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listRecords = (PullToRefreshListView) bindings[1];
        this.listRecords.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only this bit leads to setRefreshing(false), so a full refresh is the one path here
            // that ends the list's refreshing state.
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
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 44:
                setViewModel((RecordListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(RecordListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBottomChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    
    private boolean onBottomChanged(ObservableField<Boolean> bottom, int fieldId) {
        // Only fieldId 0 marks hasMore dirty and returns true; any other id is ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordListViewModel viewModel = this.viewModel;
        boolean isBottom = false;
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<Boolean> bottom = null;
            if (viewModel != null) {
                bottom = viewModel.hasMore;
            }
            updateRegistration(0, bottom);
            
            // A missing view model, field or value unboxes to false; a hasMore of true reaches
            // setBottom as true.
            isBottom = DynamicUtil.safeUnbox(bottom != null ? bottom.get() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.listRecords.setBottom(isBottom);
        }
        // This bit is set only by invalidateAll or the initial flags, not by setViewModel or a
        // hasMore change. For example, setViewModel alone leaves 0x2, so setBottom runs but the
        // refreshing state is untouched.
        if ((dirtyFlags & 0x4L) != 0) {
            this.listRecords.setRefreshing(false);
        }
    }
    public static RecordListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws a RuntimeException.
        if (!"layout/fragment_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecordListBinding(bindingComponent, view);
    }
    
}
