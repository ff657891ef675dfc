/*
 * Connects the activity_order_no_search layout to an OrderNoSearchActivity by attaching three
 * click listeners that forward taps on back, delete and search to the activity's methods of the
 * same names. The constructor finds five views in the inflated tree and marks everything dirty.
 * setViewModel and invalidateAll set bits in mDirtyFlags and schedule a rebind. executeBindings
 * reads and clears those bits under the object's lock, then builds or reuses the listeners and
 * attaches them. A null view model leaves those three views with no click listener.
 */
package com.torderel.books.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.book.orderrecord.activity.OrderNoSearchActivity;

public class ActivityOrderNoSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views listed here are found by their id rather than by a binding tag, so edit_text fills
        // slot 4 of the array that mapBindings returns.
        sViewsWithIds.put(R.id.edit_text, 4);
    }
    // views
    public final ImageView back;
    public final ImageView delete;
    public final EditText editText;
    private final LinearLayout mboundView0;
    public final TextView search;
    // variables
    private OrderNoSearchActivity mViewModel;
    /**
     * These listener objects are created the first time they are needed and reused on every later
     * rebind, with each one holding the view model it forwards clicks to.
     */
    private OnClickListenerImpl mViewModelDeleteAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelSearchAndroidViewViewOnClickListener;
    // bit 0: viewModel, bit 1: invalidateAll
    private long mDirtyFlags = -1L;

    public ActivityOrderNoSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 5 slots: 0 to 3 come from tagged views and 4 comes from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[1];
        // This clears the tag that mapBindings used to find the view. editText in slot 4 is found
        // by id, so its tag is never touched.
        this.back.setTag(null);
        this.delete = (ImageView) bindings[2];
        this.delete.setTag(null);
        this.editText = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.search = (TextView) bindings[3];
        this.search.setTag(null);
        // This stores the binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings pass attach listeners, even if
        // no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, because executeBindings treats bit 0x1 and bit
                // 0x2 the same way and the invalidate bit alone is enough.
                mDirtyFlags = 0x2L;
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
     * Any id other than 30 returns false to tell the caller the variable is not part of this
     * layout. An object of the wrong type passed with id 30 fails at the cast with a
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 30 :
                setViewModel((OrderNoSearchActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderNoSearchActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps an invalidate bit that is already pending. notifyPropertyChanged then
            // reports id 30 to property listeners before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public OrderNoSearchActivity getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so a field change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside one lock means a setViewModel that arrives during this
            // pass sets new bits and causes another pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        android.view.View.OnClickListener viewModelDeleteAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelSearchAndroidViewViewOnClickListener = null;
        OrderNoSearchActivity viewModel = mViewModel;

        // Either bit leads to a rebuild. After the constructor the flags are 0x2, and 0x2 & 0x3 =
        // 2, which is nonzero, so the listeners get attached.
        if (((dirtyFlags & 0x3L) != 0)) {



                // When the view model is null, all three locals stay null, and the calls below
                // remove any listener set earlier.
                if (viewModel != null) {
                    // read delete
                    viewModelDeleteAndroidViewViewOnClickListener = (((mViewModelDeleteAndroidViewViewOnClickListener == null) ? (mViewModelDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelDeleteAndroidViewViewOnClickListener).setValue(viewModel));
                    // read back
                    viewModelBackAndroidViewViewOnClickListener = (((mViewModelBackAndroidViewViewOnClickListener == null) ? (mViewModelBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelBackAndroidViewViewOnClickListener).setValue(viewModel));
                    // read search
                    viewModelSearchAndroidViewViewOnClickListener = (((mViewModelSearchAndroidViewViewOnClickListener == null) ? (mViewModelSearchAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelSearchAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.back.setOnClickListener(viewModelBackAndroidViewViewOnClickListener);
            this.delete.setOnClickListener(viewModelDeleteAndroidViewViewOnClickListener);
            this.search.setOnClickListener(viewModelSearchAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityOrderNoSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderNoSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityOrderNoSearchBinding>inflate(inflater, R.layout.activity_order_no_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderNoSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderNoSearchBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_order_no_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderNoSearchBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderNoSearchBinding bind(@NonNull android.view.View view, @NonNull DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's own tag is accepted. Any other view, including one
        // with no tag at all, gets a RuntimeException that shows the tag it found.
        if (!"layout/activity_order_no_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderNoSearchBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OrderNoSearchActivity value;
        public OnClickListenerImpl setValue(OrderNoSearchActivity value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View view) {
            // The click is reported to VdsAgent first and is then forwarded to the view model's
            // delete method with the clicked view.
            VdsAgent.onClick(this, view);
            this.value.delete(view);
        }
    }
    /**
     * This is the same pattern as OnClickListenerImpl, except the click goes to the view model's
     * back method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private OrderNoSearchActivity value;
        public OnClickListenerImpl1 setValue(OrderNoSearchActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            this.value.back(view);
        }
    }
    /**
     * This is the same pattern again, except clicks go to search, which is the listener attached
     * to the search TextView.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private OrderNoSearchActivity value;
        public OnClickListenerImpl2 setValue(OrderNoSearchActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            this.value.search(view);
        }
    }
}
