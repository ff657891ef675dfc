/*
 * Connects the guide screen's single button to a Guide4Fragment. setFragment stores the fragment
 * and sets bit 0x1, and invalidateAll sets 0x2. On either bit, executeBindings points the button's
 * click listener at the fragment's onLoginClick. The fragment is not observed, so only these two
 * calls schedule a rebind.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.guide.Guide4Fragment;

public class FragmentGuide4Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map: both views are located through their binding tags at slots 0 and 1, and both tags
     * are cleared.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private Guide4Fragment fragment;
    private FragmentClickListener clickListener;
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    /**
     * Private, so callers cannot reach the button through this binding.
     */
    private final Button nextButton;

    public FragmentGuide4Binding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton = (Button) bindings[1];
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone still overlaps mask 0x3, so the first pass attaches the listener, or a
            // null one if no fragment has been set yet.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 45 is the only accepted variable; any other id returns false.
            case 45:
                setFragment((Guide4Fragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFragment(Guide4Fragment fragment) {
        // Not registered for changes, so the listener is retargeted only when setFragment is
        // called again.
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener fragmentOnLoginClickAndroidViewViewOnClickListener = null;
        Guide4Fragment fragment = this.fragment;
        // With a null fragment the listener local stays null, and the button's click handler is
        // removed below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (fragment != null) {
                if (this.clickListener == null) {
                    // Created once and reused; each rebind only retargets it at the current
                    // fragment.
                    this.clickListener = new FragmentClickListener();
                }
                fragmentOnLoginClickAndroidViewViewOnClickListener = clickListener.setFragment(fragment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.nextButton.setOnClickListener(fragmentOnLoginClickAndroidViewViewOnClickListener);
        }
    }

    public static class FragmentClickListener implements View.OnClickListener {
        private Guide4Fragment fragment;

        public FragmentClickListener setFragment(Guide4Fragment fragment) {
            this.fragment = fragment;
            // Returning null for a null fragment means no listener is installed, instead of one
            // that would call into null.
            return fragment == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // Reports the click to VdsAgent first, then hands it to the fragment's onLoginClick.
            VdsAgent.onClick(this, view);
            fragment.onLoginClick(view);
        }
    }

    public static FragmentGuide4Binding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout before the constructor casts its views.
        if (!"layout/fragment_guide_4_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGuide4Binding(bindingComponent, view);
    }
}
