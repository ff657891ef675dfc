/*
 * Binds the level member card list fragment layout. setFragment stores the fragment and marks it
 * dirty. executeBindings then wires the submit button to a reusable click listener that forwards
 * clicks to the fragment's onAddCardClick. The card RecyclerView is found by id and left for the
 * fragment to set up. Dirty bits are shared between setFragment, invalidateAll and executeBindings
 * under a lock on the binding.
 */
package com.torderel.membercard.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.membercard.LevelMemberCardListFragment;
import com.torderel.saturn.R;

public class FragmentLevelMemberCardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView cardListView;
    private LevelMemberCardListFragment fragment;
    /**
     * Created on the first rebind that has a non-null fragment and reused afterwards; only its
     * target fragment is replaced.
     */
    private FragmentClickListener fragmentClickListener;
    public final Button submitButton;
    public final LinearLayout rootLayout;
    /**
     * Bit value 1 marks a new fragment and bit value 2 a full invalidation. executeBindings acts
     * when either is set.
     */
    private long dirtyFlags = -1;

    public static class FragmentClickListener implements View.OnClickListener {
        private LevelMemberCardListFragment value;

        /**
         * Returns null for a null fragment, so the caller installs no listener. Otherwise it
         * returns this same instance with its target replaced.
         */
        public FragmentClickListener withFragment(LevelMemberCardListFragment value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // Forwards the clicked view to the fragment set by the latest withFragment call.
            this.value.onAddCardClick(view);
        }
    }

    static {
        sViewsWithIds.put(R.id.rl_card_list, 2);
    }

    public FragmentLevelMemberCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The button holds slot 1 by its binding tag, which is reset below. The list sits in slot
        // 2 by id and keeps its tag.
        this.submitButton = (Button) bindings[1];
        this.submitButton.setTag(null);
        this.cardListView = (RecyclerView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending fragment bit is replaced. Bit 2 alone still
            // satisfies the mask-3 check.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            // Id 44 is routed to setFragment, and every other id returns false.
            case 44:
                setFragment((LevelMemberCardListFragment) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setFragment(LevelMemberCardListFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // ORs in bit 1 so a pending invalidate bit survives; for example, 2 becomes 3.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FragmentClickListener fragmentClickListener = null;
        LevelMemberCardListFragment value = this.fragment;
        // With a null fragment no listener is built and the local stays null.
        if ((dirtyFlags & 3) != 0 && value != null) {
            if (this.fragmentClickListener == null) {
                fragmentClickListener = new FragmentClickListener();
                this.fragmentClickListener = fragmentClickListener;
            } else {
                fragmentClickListener = this.fragmentClickListener;
            }
            // withFragment returns the same instance here because value was checked as non-null
            // above.
            fragmentClickListener = fragmentClickListener.withFragment(value);
        }
        if ((dirtyFlags & 3) != 0) {
            // When no fragment is set this passes null, which removes any click listener installed
            // on the button earlier.
            this.submitButton.setOnClickListener(fragmentClickListener);
        }
    }

    public static FragmentLevelMemberCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's tag string and throws otherwise.
        if ("layout/fragment_level_member_card_0".equals(view.getTag())) {
            return new FragmentLevelMemberCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
