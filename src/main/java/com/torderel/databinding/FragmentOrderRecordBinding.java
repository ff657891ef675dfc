/*
 * Binds three variables (a TransactionRecord, a Boolean loading flag and an OrderRecordFragment)
 * to the views of the order record layout. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits and
 * updates only the views whose inputs changed. Bit 0x1 is the record, 0x2 loading, 0x4 the
 * fragment and 0x8 a full refresh from invalidateAll. The loading flag drives loadingLayout and
 * emptyView, the fragment's store name drives the hint text and divider, and the record goes with
 * the list to OrderSearchConditionResultActivity.applyRecords.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.core.widget.library.PullToRefreshListView;
import com.torderel.saturn.book.io.model.TransactionRecord;
import com.torderel.saturn.book.orderrecord.OrderRecordFragment;
import com.torderel.saturn.book.orderrecord.OrderSearchConditionResultActivity;
import com.torderel.saturn.book.view.EmptyView;

public class FragmentOrderRecordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout recordLayout;
    private final LinearLayout loadingLayout;
    private final TextView hintText;
    private final View divider;
    private final EmptyView emptyView;
    public final PullToRefreshListView recordList;
    // variables
    private TransactionRecord transactionRecord;
    private Boolean loading;
    private OrderRecordFragment fragment;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * full-refresh bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentOrderRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots are filled from the root's tagged views; with sViewsWithIds null, no view is
        // located by resource id alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.recordLayout = (LinearLayout) bindings[0];
        // Clearing each mapped view's tag, here and below, removes the marker mapBindings used to
        // find it.
        this.recordLayout.setTag(null);
        this.loadingLayout = (LinearLayout) bindings[1];
        this.loadingLayout.setTag(null);
        this.hintText = (TextView) bindings[2];
        this.hintText.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.emptyView = (EmptyView) bindings[5];
        this.emptyView.setTag(null);
        this.recordList = (PullToRefreshListView) bindings[4];
        this.recordList.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even if no setter
        // is ever called.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so pending per-variable bits are replaced by 0x8, which each mask
     * in executeBindings (0xa, 0xc, 0x9) contains.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until the next executeBindings clears the bits.
     */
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
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare; a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (33 == variableId) {
            setTransactionRecord((TransactionRecord) variable);
        } else if (31 == variableId) {
            setLoading((Boolean) variable);
        } else if (44 == variableId) {
            setFragment((OrderRecordFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTransactionRecord(TransactionRecord transactionRecord) {
        this.transactionRecord = transactionRecord;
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

    public void setFragment(OrderRecordFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the super call passes 0), so a field change never triggers
     * a rebind here.
     */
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
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and gets its own later rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoadingJavaLangBooleanfalse = false;
        java.lang.String fragmentStoreName = null;
        int isLoadingViewGONEViewVISIBLE = 0;
        int isLoadingViewVISIBLEViewGONE = 0;
        com.torderel.saturn.book.io.model.TransactionRecord transactionRecord = this.transactionRecord;
        java.lang.Boolean isLoading = this.loading;
        com.torderel.saturn.book.orderrecord.OrderRecordFragment fragment = this.fragment;

        // Mask 0xa is loading (0x2) or full refresh (0x8); e.g. after setLoading(true) alone
        // dirtyFlags is 0x2, so this block runs while the 0xc and 0x9 blocks are skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null loading unboxes to false.
            isLoadingJavaLangBooleanfalse = DynamicUtil.safeUnbox(isLoading);
            if ((dirtyFlags & 0xaL) != 0) {
                if (isLoadingJavaLangBooleanfalse) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }

            // Loading true gives loadingLayout GONE and emptyView VISIBLE; false or null gives the
            // reverse.
            isLoadingViewGONEViewVISIBLE = isLoadingJavaLangBooleanfalse ? android.view.View.GONE : android.view.View.VISIBLE;
            isLoadingViewVISIBLEViewGONE = isLoadingJavaLangBooleanfalse ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        boolean fragmentStoreNameIsEmptyJavaLangObjectNull = false;
        // Mask 0xc is the fragment bit or full refresh; a null fragment leaves the name null, and
        // null and empty names are treated alike.
        if ((dirtyFlags & 0xcL) != 0) {
            if (fragment != null) {
                // read fragment.storeName
                fragmentStoreName = fragment.getStoreName();
            }
            // read TextUtils.isEmpty(fragment.storeName)
            fragmentStoreNameIsEmptyJavaLangObjectNull = TextUtils.isEmpty(fragmentStoreName);
            if ((dirtyFlags & 0xcL) != 0) {
                if (fragmentStoreNameIsEmptyJavaLangObjectNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.loadingLayout.setVisibility(isLoadingViewGONEViewVISIBLE);
            this.emptyView.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
        // The hint shows the store name, and both hint and divider are hidden when that name is
        // null or empty.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.hintText, fragmentStoreName);
            this.hintText.setVisibility(fragmentStoreNameIsEmptyJavaLangObjectNull ? android.view.View.GONE : android.view.View.VISIBLE);
            this.divider.setVisibility(fragmentStoreNameIsEmptyJavaLangObjectNull ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // Mask 0x9 is the record or full refresh; the record is passed as is, possibly null, with
        // the list to the static applyRecords.
        if ((dirtyFlags & 0x9L) != 0) {
            OrderSearchConditionResultActivity.applyRecords(this.recordList, transactionRecord);
        }
    }

    /**
     * Throws RuntimeException unless the view carries this layout's tag, so bind cannot build this
     * binding over another layout's views.
     */
    public static FragmentOrderRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_order_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderRecordBinding(bindingComponent, view);
    }
}
