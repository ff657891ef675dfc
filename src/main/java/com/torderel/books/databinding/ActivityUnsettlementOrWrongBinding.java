/*
 * Holds the views of the unsettled-or-wrong orders screen: a toolbar, a TabLayout and a ViewPager
 * under a root LinearLayout. They are exposed as public fields for the caller to configure. No
 * binding expression touches them, so executeBindings only clears the dirty flags. An
 * AccountBookViewModel can be stored through setViewModel or setVariable, but storing it sets no
 * flag and requests no rebind. Instances come from the static inflate and bind overloads, and bind
 * checks the root's layout tag.
 */
package com.torderel.books.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torderel.books.R;

public class ActivityUnsettlementOrWrongBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // All three child views are found by id; only the root in slot 0 is mapped without one.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.vp_content, 3);
    }

    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    public final TabLayout tabs;
    public final com.torderel.wallet.kits.widget.Titlebar toolbar;
    private com.torderel.saturn.book.viewmodel.AccountBookViewModel mViewModel;
    public final ViewPager vpContent;

    public ActivityUnsettlementOrWrongBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared after mapping; the children keep theirs.
        this.mboundView0.setTag(null);
        this.tabs = (TabLayout) bindings[2];
        this.toolbar = (com.torderel.wallet.kits.widget.Titlebar) bindings[1];
        this.vpContent = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind marker; executeBindings reads no bit, so it only keeps
            // hasPendingBindings true until the next pass.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 30 is the only one accepted, and it is cast to AccountBookViewModel, so a value
            // of another type throws ClassCastException.
            case 30:
                setViewModel((com.torderel.saturn.book.viewmodel.AccountBookViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.torderel.saturn.book.viewmodel.AccountBookViewModel ViewModel) {
        // Only stores the reference; it changes no dirty bit and does not call requestRebind, so
        // no view update follows.
        this.mViewModel = ViewModel;
    }

    public com.torderel.saturn.book.viewmodel.AccountBookViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; after this, hasPendingBindings returns false
            // until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityUnsettlementOrWrongBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUnsettlementOrWrongBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUnsettlementOrWrongBinding) DataBindingUtil.inflate(inflater,
                com.torderel.saturn.R.layout.activity_unsettlement_or_wrong, root, attachToRoot, bindingComponent);
    }

    public static ActivityUnsettlementOrWrongBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUnsettlementOrWrongBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes the root through bind's tag check.
        return bind(inflater.inflate(com.torderel.saturn.R.layout.activity_unsettlement_or_wrong, null, false),
                bindingComponent);
    }

    public static ActivityUnsettlementOrWrongBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUnsettlementOrWrongBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws a RuntimeException that shows the actual
        // tag.
        if (!"layout/activity_unsettlement_or_wrong_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUnsettlementOrWrongBinding(bindingComponent, view);
    }
}
