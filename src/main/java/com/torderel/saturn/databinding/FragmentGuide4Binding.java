/*
 * Binds the fourth guide layout, whose only dynamic part is one button: once a Guide4Fragment is
 * set, clicking the button calls that fragment's start method. setViewmodel marks bit 0x1 and
 * requests a rebind, and executeBindings then takes and clears the flags under the lock and swaps
 * the listener. Nothing is observed, so the binding changes only through the setter or
 * invalidateAll.
 */
package com.torderel.saturn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class FragmentGuide4Binding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No views are found by id; both bound views come from layout tags.
        sViewsWithIds = null;
    }

    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The button whose click listener follows the variable.
     */
    private final android.widget.Button mboundView1;
    // variables
    private com.torderel.saturn.guide.Guide4Fragment mViewmodel;
    // listeners
    private OnClickListenerImpl mViewmodelStartAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentGuide4Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, because the fragment is held as a plain object and never
        // registered.
        super(bindingComponent, root, 0);
        // Two slots: the root layout at 0 and the button at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 means full invalidation; the 0x3 masks in executeBindings cover it together
                // with the viewmodel bit 0x1.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 31 is the only variable id this layout accepts; any other id returns false.
            case 31 :
                setViewmodel((com.torderel.saturn.guide.Guide4Fragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewmodel(com.torderel.saturn.guide.Guide4Fragment Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public com.torderel.saturn.guide.Guide4Fragment getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.view.View.OnClickListener viewmodelStartAndroidViewViewOnClickListener = null;
        com.torderel.saturn.guide.Guide4Fragment viewmodel = mViewmodel;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a setViewmodel call during the update sets a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {


                // A null viewmodel leaves the local null, which clears the button's click handler
                // below; otherwise the cached listener is reused.
                if (viewmodel != null) {
                    // read viewmodel::start
                    viewmodelStartAndroidViewViewOnClickListener = (((mViewmodelStartAndroidViewViewOnClickListener == null) ? (mViewmodelStartAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelStartAndroidViewViewOnClickListener).setValue(viewmodel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.mboundView1.setOnClickListener(viewmodelStartAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torderel.saturn.guide.Guide4Fragment value;
        public OnClickListenerImpl setValue(com.torderel.saturn.guide.Guide4Fragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller clear the handler in one step.
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            // Reports the click to VdsAgent before calling start on the fragment.
            VdsAgent.onClick(this, arg0);
            this.value.start(arg0); 
        }
    }

    public static com.torderel.saturn.databinding.FragmentGuide4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.torderel.saturn.databinding.FragmentGuide4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<com.torderel.saturn.databinding.FragmentGuide4Binding>inflate(inflater, com.torderel.saturn.R.layout.fragment_guide_4, root, attachToRoot, bindingComponent);
    }

    public static com.torderel.saturn.databinding.FragmentGuide4Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.torderel.saturn.databinding.FragmentGuide4Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check runs.
        return bind(inflater.inflate(com.torderel.saturn.R.layout.fragment_guide_4, null, false), bindingComponent);
    }

    public static com.torderel.saturn.databinding.FragmentGuide4Binding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.torderel.saturn.databinding.FragmentGuide4Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_guide_4 is accepted; any other view throws
        // RuntimeException.
        if (!"layout/fragment_guide_4_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.torderel.saturn.databinding.FragmentGuide4Binding(bindingComponent, view);
    }
}
