/*
 * Binds the order list screen to two inputs, a TransactionRecord response and a Boolean isNoData
 * flag. The setters store a value, set a dirty bit and request a rebind. executeBindings snapshots
 * and clears the bits, then uses isNoData to show either the empty view or the record list. It
 * also passes the response, together with the list, to OrderRecordFragment.setItems. The
 * constructor resolves the four views and marks everything dirty for the first pass, and instances
 * come from the static inflate and bind factories.
 */
package com.torderel.books.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torderel.books.R;
import com.torderel.saturn.book.io.model.TransactionRecord;

public class ActivityOrderNoRecordBinding extends ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar is found by id, at slot 3. Slots 0 to 2 come from tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    private final com.torderel.saturn.book.view.EmptyView emptyView;
    public final com.torderel.core.widget.library.PullToRefreshListView recordList;
    private final android.widget.LinearLayout llRoot;
    public final com.torderel.wallet.kits.widget.Titlebar toolbar;
    // variables
    private TransactionRecord mResponse;
    /**
     * Boxed so that it can be null. A null value is read as false during binding.
     */
    private Boolean mIsNoData;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Resolves 4 slots and clears the binding tag on the three tagged views, while the toolbar,
     * found by id, is left alone. invalidateAll then replaces the initial -1 flag word with 0x4.
     */
    public ActivityOrderNoRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.emptyView = (com.torderel.saturn.book.view.EmptyView) bindings[2];
        this.emptyView.setTag(null);
        this.recordList = (com.torderel.core.widget.library.PullToRefreshListView) bindings[1];
        this.recordList.setTag(null);
        this.toolbar = (com.torderel.wallet.kits.widget.Titlebar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks used in executeBindings (0x6 and 0x5), so the next
                // pass redoes both the visibility and the items.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 19 goes to setResponse and id 17 to setIsNoData. Any other id returns false, and a value
     * of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setResponse((TransactionRecord) variable);
        }
        else if (17 == variableId) {
            setIsNoData((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The response sets bit 0x1 and isNoData sets 0x2, each under the lock before notifying
     * listeners and requesting a rebind.
     */
    public void setResponse(TransactionRecord Response) {
        this.mResponse = Response;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public TransactionRecord getResponse() {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torderel.saturn.book.io.model.TransactionRecord response = mResponse;
        java.lang.Boolean isNoData = mIsNoData;
        int emptyViewAndroidViewViewGONEViewVISIBLE = 0;
        boolean isNoDataJavaLangObjectFalse1 = false;
        int recordListAndroidViewViewVISIBLEViewGONE = 0;

        // Visibility section, run when isNoData (0x2) or everything (0x4) is dirty. safeUnbox
        // turns null into false. True shows emptyView and hides recordList, while false or null
        // does the reverse, so exactly one of the two is VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {



                // read isNoData.booleanValue(), null as false
                isNoDataJavaLangObjectFalse1 = DynamicUtil.safeUnbox(isNoData);
            // These bits go only into the local copy and record which branch was taken.
            if((dirtyFlags & 0x6L) != 0) {
                if(isNoDataJavaLangObjectFalse1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // read isNoData.booleanValue() ? View.VISIBLE : View.GONE
            emptyViewAndroidViewViewGONEViewVISIBLE = ((isNoDataJavaLangObjectFalse1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read isNoData.booleanValue() ? View.GONE : View.VISIBLE
            recordListAndroidViewViewVISIBLEViewGONE = ((isNoDataJavaLangObjectFalse1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Visibility is written before the items, so the list is already shown or hidden when
            // setItems runs in the same pass.
            this.emptyView.setVisibility(emptyViewAndroidViewViewGONEViewVISIBLE);
            this.recordList.setVisibility(recordListAndroidViewViewVISIBLEViewGONE);
        }
        // Runs when the response (0x1) or everything is dirty. The response is passed as is, null
        // included.
        if ((dirtyFlags & 0x5L) != 0) {
                com.torderel.saturn.book.orderrecord.fragment.OrderRecordFragment.setItems(this.recordList, response);
        }
    }
    public static ActivityOrderNoRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderNoRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding for activity_order_no_record and attaches the
        // view to root when attachToRoot is true.
        return (ActivityOrderNoRecordBinding)DataBindingUtil.<ActivityOrderNoRecordBinding>inflate(inflater, com.torderel.saturn.R.layout.activity_order_no_record, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderNoRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderNoRecordBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind for the tag check.
        return bind(inflater.inflate(com.torderel.saturn.R.layout.activity_order_no_record, null, false), bindingComponent);
    }
    public static ActivityOrderNoRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderNoRecordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/activity_order_no_record_0" is accepted. Any other tag, null
        // included, throws a RuntimeException that names the tag.
        if (!"layout/activity_order_no_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderNoRecordBinding(bindingComponent, view);
    }
}
