/*
 * Binds the scan-tip layout to a ScanTipActivity so that its button calls the activity's
 * close(View) method. setAct stores the activity and sets a dirty bit. executeBindings then fills
 * one reused OnClickListenerImpl with the activity and puts it on the button, or clears the
 * listener when no activity is set. mDirtyFlags, guarded by the object lock, is the only state
 * shared between the setter and executeBindings. The layout has no observable fields, so
 * onFieldChange never asks for a rebind.
 */
package com.torderel.payment.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.payment.R;
import com.torderel.payment.ScanTipActivity;

public class ActivityScanTipBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only iv_tips has an id entry, in slot 2; the root and the button fill slots 0 and 1 and
        // are kept in private fields.
        sViewsWithIds.put(R.id.iv_tips, 2);
    }
    // views
    public final ImageView ivTips;
    private final LinearLayout mboundView0;
    private final Button mboundView1;
    private ScanTipActivity mAct;
    private OnClickListenerImpl mActCloseAndroidViewViewOnClickListener;

    public ActivityScanTipBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivTips = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass runs even before setAct; with no activity the button gets
        // a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // act
            case 2 :
                setAct((ScanTipActivity) variable);
                return true;
        }
        return false;
    }

    public void setAct(ScanTipActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Bit 0x1 stands for act; together with the initial bit it makes up the 0x3 mask that
            // executeBindings checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public ScanTipActivity getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so a setAct during binding sets a fresh
        // bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener actCloseAndroidViewViewOnClickListener = null;
        com.torderel.payment.ScanTipActivity act = mAct;

        if ((dirtyFlags & 0x3L) != 0) {

                // The listener object is created on first use and then reused, with setValue
                // swapping in the current activity. If act is null, the local stays null and the
                // button's listener is cleared.
                if (act != null) {
                    // read act::close
                    actCloseAndroidViewViewOnClickListener = (((mActCloseAndroidViewViewOnClickListener == null) ? (mActCloseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActCloseAndroidViewViewOnClickListener).setValue(act));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whenever either bit was set, so the button always shows the latest activity, or
            // no listener at all.
            this.mboundView1.setOnClickListener(actCloseAndroidViewViewOnClickListener);
        }
    }

    public static ActivityScanTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScanTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityScanTipBinding) DataBindingUtil.inflate(inflater,
                com.torderel.saturn.R.layout.activity_scan_tip, root, attachToRoot, bindingComponent);
    }

    public static ActivityScanTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScanTipBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.torderel.saturn.R.layout.activity_scan_tip, null, false), bindingComponent);
    }

    public static ActivityScanTipBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScanTipBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_scan_tip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScanTipBinding(bindingComponent, view);
    }

    /**
     * Forwards button clicks to the activity held in value.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torderel.payment.ScanTipActivity value;
        public OnClickListenerImpl setValue(com.torderel.payment.ScanTipActivity value) {
            this.value = value;
            // Returns itself only for a non-null activity, so the caller can assign the result
            // straight to the button and get null when there is nothing to call.
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            // VdsAgent.onClick runs before close, for every click that reaches this listener.
            VdsAgent.onClick(this, arg0);
            // value is non-null here while this listener is attached, because executeBindings only
            // attaches it after calling setValue with a non-null activity.
            this.value.close(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): null
    flag mapping end*/
}
