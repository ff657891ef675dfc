/*
 * Binds the item_header layout's views to an OrderRecordItemViewModel and writes the model's day
 * string into the date text view. The static inflate and bind helpers create an instance. Its
 * constructor looks up the views, clears their tags and marks everything dirty, so the first
 * rebind fills the view. After that, setAb stores a model and sets a dirty bit, and the scheduled
 * executeBindings takes and clears those bits under the instance lock before pushing the day text.
 */
package com.torderel.books.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torderel.books.R;
import com.torderel.saturn.book.orderrecord.model.OrderRecordItemViewModel;

public class ItemHeaderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider line has no bound expression, so it is registered here by its fixed slot 2
        // in the array that mapBindings fills.
        sViewsWithIds.put(R.id.line, 2);
    }
    // views
    @NonNull
    public final android.view.View line;
    @Nullable
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvDate;
    // variables
    @Nullable
    private OrderRecordItemViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHeaderBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are three slots: 0 is the root layout, 1 the date text and 2 the divider line.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.line = (android.view.View) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[1];
        this.tvDate.setTag(null);
        setRootTag(root);
        // Setting 0x2 and scheduling a rebind means the date text is filled even if setAb is never
        // called; with no model it is set from null.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are replaced. 0x2 alone still
                // passes the 0x3 mask in executeBindings, so every binding reruns.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the constructor's 0x2, counts as pending until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled, and any other id returns false. A value of the wrong type throws
        // ClassCastException on the cast.
        if (1 == variableId) {
            setAb((OrderRecordItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setAb(@Nullable OrderRecordItemViewModel Ab) {
        // The field is written outside the lock, which guards only mDirtyFlags.
        this.mViewModel = Ab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified on id 1, then executeBindings is scheduled rather than updating
        // the view right away.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public OrderRecordItemViewModel getAb() {
        return mViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No model fields are observed, so changes inside the model show only after setAb or
        // invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a setAb during the view
            // updates sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // ab.day
        java.lang.String viewModelDay = null;
        // ab
        OrderRecordItemViewModel viewModel = mViewModel;

        // The 0x3 mask covers both a new model and a full invalidation. For example, after the
        // constructor the flags are 0x2, and 0x2 & 0x3 = 0x2, so the day is read.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read ab.day
                viewModelDay = viewModel.getDay();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelDay);
        }
    }
    @NonNull
    public static ItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because the item_header layout is the one this class binds.
        return (ItemHeaderBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.torderel.books.R.layout.item_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so it is not attached and gets no parent layout
        // params.
        return bind(inflater.inflate(com.torderel.books.R.layout.item_header, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHeaderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must still carry the item_header layout tag; a view from any other layout
        // throws here.
        if (!"layout/item_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ab
        flag 1 (0x2L): null
    flag mapping end*/
}
