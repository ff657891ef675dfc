/*
 * Binds a Boolean loading flag and a SettlementWrongInfo to the unsettlement wrong layout: an
 * error reason text and a load-more list inside a content layout, plus an EmptyView. setLoading
 * sets bit 0x1, setWrongInfo 0x2 and invalidateAll 0x4. executeBindings uses mask 0x5 for
 * visibility and 0x6 for the error text. The clear icon and the swipe refresh layout are only
 * located by id and exposed as fields, with no bound values.
 */
package com.torderel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderel.saturn.R;
import com.torderel.saturn.book.io.model.SettlementWrongResponse;
import com.torderel.saturn.book.view.EmptyView;
import com.torderel.saturn.book.view.LoadMoreRecyclerView;
import com.torderel.saturn.book.view.MySwipeRefreshLayout;

public class FragmentUnsettlementWrongBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 and 6 are located by resource id only; they are the two views the constructor does
     * not clear with setTag(null).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_clear, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
    }
    // views
    public final ImageView clearIcon;
    public final LoadMoreRecyclerView recordList;
    public final MySwipeRefreshLayout refreshLayout;
    public final RelativeLayout contentLayout;
    private final LinearLayout rootLayout;
    private final TextView errorReasonText;
    public final EmptyView emptyView;
    // variables
    private Boolean loading;
    private SettlementWrongResponse.SettlementWrongInfo wrongInfo;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentUnsettlementWrongBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: five tagged views in slots 0 to 4 and the two id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.clearIcon = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorReasonText = (TextView) bindings[2];
        this.errorReasonText.setTag(null);
        this.emptyView = (EmptyView) bindings[4];
        this.emptyView.setTag(null);
        this.recordList = (LoadMoreRecyclerView) bindings[3];
        this.recordList.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.refreshLayout = (MySwipeRefreshLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x4, which both masks contain, so the next pass refreshes both the text and the
     * visibility.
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
     * Id 31 goes to setLoading and 44 to setWrongInfo; any other id returns false, and a
     * wrong-typed value throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (31 == variableId) {
            setLoading((Boolean) variable);
        } else if (44 == variableId) {
            setWrongInfo((SettlementWrongResponse.SettlementWrongInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setWrongInfo(SettlementWrongResponse.SettlementWrongInfo wrongInfo) {
        this.wrongInfo = wrongInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so this always returns false.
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
        // Copy-and-clear under the lock, so a setter called during this pass triggers another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean wrongInfoErrorReasonJavaLangObjectNull = false;
        java.lang.Boolean isLoading = this.loading;
        boolean isLoadingJavaLangBooleanfalse = false;
        int isLoadingViewGONEViewVISIBLE = 0;
        com.torderel.saturn.book.io.model.SettlementWrongResponse.SettlementWrongInfo wrongInfo = this.wrongInfo;
        int isLoadingViewVISIBLEViewGONE = 0;
        java.lang.String wrongInfoErrorReason = null;

        // Mask 0x5 is loading or full refresh; a null loading unboxes to false.
        if ((dirtyFlags & 0x5L) != 0) {
            isLoadingJavaLangBooleanfalse = DynamicUtil.safeUnbox(isLoading);
            if ((dirtyFlags & 0x5L) != 0) {
                if (isLoadingJavaLangBooleanfalse) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }

            isLoadingViewGONEViewVISIBLE = isLoadingJavaLangBooleanfalse ? android.view.View.GONE : android.view.View.VISIBLE;
            isLoadingViewVISIBLEViewGONE = isLoadingJavaLangBooleanfalse ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x6 is wrongInfo or full refresh; a null wrongInfo leaves the reason null, the same
        // as a null errorReason.
        if ((dirtyFlags & 0x6L) != 0) {

            if (wrongInfo != null) {
                // read wrongInfo.errorReason
                wrongInfoErrorReason = wrongInfo.getErrorReason();
            }

            // read (wrongInfo.errorReason) == (null)
            wrongInfoErrorReasonJavaLangObjectNull = (wrongInfoErrorReason) == (null);
            if ((dirtyFlags & 0x6L) != 0) {
                if (wrongInfoErrorReasonJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        // A null reason from either source is replaced by "" so setText always receives a string.
        if ((dirtyFlags & 0x6L) != 0) {

            if (wrongInfoErrorReasonJavaLangObjectNull) {
                wrongInfoErrorReason = "";
            }
        }
        // E.g. setWrongInfo(info) alone gives dirtyFlags 0x2, which matches 0x6 but not 0x5, so
        // only the error text changes and visibility stays as last set.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.errorReasonText, wrongInfoErrorReason);
        }

        // Loading true shows emptyView and hides recordList and contentLayout; false or null does
        // the opposite.
        if ((dirtyFlags & 0x5L) != 0) {
            this.emptyView.setVisibility(isLoadingViewVISIBLEViewGONE);
            this.recordList.setVisibility(isLoadingViewGONEViewVISIBLE);
            this.contentLayout.setVisibility(isLoadingViewGONEViewVISIBLE);
        }
    }

    /**
     * Throws RuntimeException unless the view carries this layout's tag.
     */
    public static FragmentUnsettlementWrongBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_unsettlement_wrong_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUnsettlementWrongBinding(bindingComponent, view);
    }
}
