/*
 * Binds the account book screen layout: the constructor finds the root LinearLayout, the tab
 * strip, the title bar and the pager through the library's mapBindings, then marks everything
 * dirty and requests a rebind. The dirty-flag word is read and written only while synchronized on
 * the binding. executeBindings only drains that word, since no expression in this layout writes to
 * a view. A view model can be passed through setViewModel or setVariable, but it is only stored.
 * The static inflate and bind factories create instances.
 */
package com.torderel.books.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torderel.books.R;
import com.torderel.saturn.book.viewmodel.AccountBookViewModel;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityAccountBookBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each id-only view to its slot in the array mapBindings returns; slot 0 is the root,
        // so these take slots 1 to 3, and the array size passed in the constructor is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.vp_content, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Titlebar toolbar;
    @NonNull
    public final ViewPager vpContent;

    /**
     * Starts with every bit set; the constructor's invalidateAll at once narrows this to the
     * invalidate-all bit 0x2.
     */
    private long mDirtyFlags = -1;
    private AccountBookViewModel mViewModel;

    public ActivityAccountBookBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root carried for binding lookup once it has been found.
        this.mboundView0.setTag(null);
        this.tabs = (TabLayout) bindings[2];
        this.toolbar = (Titlebar) bindings[1];
        this.vpContent = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only bit 0x2 and drops any other pending bit, since a full rebind covers
                // it.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            switch(variableId) {
                // Only variable id 30 is accepted; any other id returns false, so the caller knows
                // this layout has no such variable.
                case 30 :
                    setViewModel((AccountBookViewModel) variable);
                    variableSet= true;
                    break;
                default:
                    variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable AccountBookViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, so assigning a model changes nothing on
        // screen.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public AccountBookViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a concurrent invalidate is either seen
            // now or left for the next pass; nothing else runs because the layout binds no
            // expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAccountBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAccountBookBinding>inflate(inflater, com.torderel.saturn.R.layout.activity_account_book, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAccountBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag check still applies.
        return bind(inflater.inflate(com.torderel.saturn.R.layout.activity_account_book, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAccountBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountBookBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout, including a view with a null tag, by
        // throwing rather than returning a half-mapped binding.
        if (!"layout/activity_account_book_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountBookBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
