/*
 * Binds the member card activity layout. The constructor pulls the root LinearLayout, the
 * TabLayout and the ViewPager out of the inflated view tree, and bind checks the root's layout tag
 * before wrapping it. The layout has no variables, so setVariable turns away every id and
 * executeBindings only clears the dirty flags.
 */
package com.torderel.membercard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torderel.membercard.R;

/** Binding of acticity_member_card: the tabs and the pager of MemberCardActivity. */
public class ActivityMemberCardBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array: slot 1 is the tabs and slot 2 the pager, and
     * slot 0 is taken by the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.vp_content, 2);
    }

    private final LinearLayout mboundView0;
    public final TabLayout tabs;
    public final ViewPager vpContent;
    /**
     * -1 sets every bit, so the binding starts out dirty until the constructor's invalidateAll
     * sets it to bit 0.
     */
    private long mDirtyFlags = -1;

    public ActivityMemberCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the slot count: the root at 0 plus the two ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabs = (TabLayout) bindings[1];
        this.vpContent = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then schedules a rebind outside it.
     */
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    /**
     * false tells the caller that this layout has no variable with that id.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }

    public static ActivityMemberCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Data binding writes this tag on the root when it inflates the layout; any other view is
        // rejected with a RuntimeException naming the tag found.
        if (!"layout/acticity_member_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMemberCardBinding(bindingComponent, view);
    }
}
