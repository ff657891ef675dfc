/*
 * Switches an order record layout between an empty view and a pull-to-refresh list according to a
 * no-data flag. It also hands a transaction record to OrderRecordFragment.setItems to fill that
 * list. The flag and record setters store the value, set a dirty bit and request a rebind.
 * executeBindings then takes and clears the bits and updates only what changed. The view-model
 * setter only stores its value and triggers nothing.
 */
package com.torderel.books.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.R;
import com.torderel.saturn.book.io.model.TransactionRecord;
import com.torderel.saturn.book.orderrecord.fragment.OrderRecordFragment;
import com.torderel.saturn.book.view.EmptyView;

public class FragmentOrderRecordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all three views are found through the layout's binding tags alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The bit values are 1 for the response, 2 for the no-data flag and 8 for a full refresh; the
     * constructor's invalidateAll replaces the initial all-ones value.
     */
    private long mDirtyFlags = -1L;
    private Boolean mIsNoData;
    private TransactionRecord mResponse;
    private OrderRecordFragment mViewModel;
    private final LinearLayout mboundView0;
    private final EmptyView mboundView2;
    public final PullToRefreshListView recordList;

    public FragmentOrderRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root layout, 1 the list and 2 the empty view.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView2 = ((EmptyView) bindings[2]);
        this.mboundView2.setTag(null);
        this.recordList = ((PullToRefreshListView) bindings[1]);
        this.recordList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentOrderRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrderRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws if the view was not inflated from variant 0 of this layout.
        if (!"layout/fragment_order_record_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new FragmentOrderRecordBinding(bindingComponent, view);
    }

    public static FragmentOrderRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrderRecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_order_record, null, false), bindingComponent);
    }

    public static FragmentOrderRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrderRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentOrderRecordBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_order_record, root, attachToRoot, bindingComponent);
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The copy and reset happen under the lock, so bits set by a concurrent setter survive and
        // trigger another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int emptyViewVisibility = 0;
        int listVisibility = 0;
        TransactionRecord response = this.mResponse;
        Boolean isNoData = this.mIsNoData;
        // bit 0: response, bit 1: isNoData, bit 3: invalidateAll
        if ((dirtyFlags & 0xAL) != 0L) {
            // safeUnbox turns a null flag into false, so an unset flag shows the list. For
            // example, setIsNoData(true) gives dirtyFlags 2: 2 & 0xA is nonzero, so the empty view
            // becomes VISIBLE and the list GONE, while 2 & 0x9 is 0, so setItems is skipped.
            boolean noData = DynamicUtil.safeUnbox(isNoData);
            if (noData) {
                dirtyFlags = dirtyFlags | 0x20L | 0x80L;
            } else {
                dirtyFlags = dirtyFlags | 0x10L | 0x40L;
            }
            if (noData) {
                emptyViewVisibility = View.VISIBLE;
                listVisibility = View.GONE;
            } else {
                emptyViewVisibility = View.GONE;
                listVisibility = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0xAL) != 0L) {
            this.mboundView2.setVisibility(emptyViewVisibility);
            this.recordList.setVisibility(listVisibility);
        }
        // Runs on a response change or a full refresh, so the first pass calls setItems even when
        // no response has been set and it is still null.
        if ((dirtyFlags & 0x9L) != 0L)
            OrderRecordFragment.setItems(this.recordList, response);
    }

    public TransactionRecord getResponse() {
        return this.mResponse;
    }

    public Boolean getIsNoData() {
        return this.mIsNoData;
    }

    public OrderRecordFragment getViewModel() {
        return this.mViewModel;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside both masks 0xA and 0x9, so a full refresh redoes both the
            // visibility and the list items.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a change to handle.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets bit 2 and reports property id 17, so the next pass redoes only the visibility.
     */
    public void setIsNoData(Boolean isNoData) {
        this.mIsNoData = isNoData;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setResponse(TransactionRecord response) {
        this.mResponse = response;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    // 17: isNoData, 19: response, 30: viewModel
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids other than 17, 19 and 30; a value of the wrong type for a known id
        // fails at the cast.
        boolean bool = true;
        switch (variableId) {
            case 17:
                setIsNoData((Boolean) variable);
                break;
            case 19:
                setResponse((TransactionRecord) variable);
                break;
            case 30:
                setViewModel((OrderRecordFragment) variable);
                break;
            default:
                bool = false;
                break;
        }
        return bool;
    }

    /**
     * Only stores the value: it sets no dirty bit, sends no property notification and requests no
     * rebind.
     */
    public void setViewModel(OrderRecordFragment viewModel) {
        this.mViewModel = viewModel;
    }
}
