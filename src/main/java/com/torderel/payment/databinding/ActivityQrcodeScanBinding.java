/*
 * Binds the QR-scan layout to a QrCodeScanActivity. The constructor looks up the layout's views,
 * setAct stores the activity and asks for a rebind, and executeBindings copies the text of the
 * activity's tradeAmount field into tvRightYuan. mDirtyFlags is the state they share: setAct,
 * invalidateAll and change notices from the observed tradeAmount field each set a bit, and
 * executeBindings reads and clears every bit under the object lock before it touches any view. The
 * static inflate and bind methods are the ways to get an instance, and bind rejects a view whose
 * tag does not name this layout.
 */
package com.torderel.payment.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torderel.payment.QrCodeScanActivity;
import com.torderel.payment.R;
import com.torderel.payment.zxing.TordeRelScannerView;

public class ActivityQrcodeScanBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots in the array that mapBindings fills; for example R.id.scannerview
        // goes to slot 2, so bindings[2] becomes scannerview. Slots 0 and 1, the root and
        // tvRightYuan, have no id entry here.
        sViewsWithIds.put(R.id.scannerview, 2);
        sViewsWithIds.put(R.id.tv_total_amount, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    public final RelativeLayout fragmentContainer;
    public final TordeRelScannerView scannerview;
    public final Toolbar toolbar;
    public final TextView tvRightYuan;
    public final TextView tvTotalAmount;
    private QrCodeScanActivity mAct;

    public ActivityQrcodeScanBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable fields this binding can register: slot 0, used for
        // act.tradeAmount.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fragmentContainer = (RelativeLayout) bindings[0];
        this.fragmentContainer.setTag(null);
        this.scannerview = (TordeRelScannerView) bindings[2];
        this.toolbar = (Toolbar) bindings[4];
        this.tvRightYuan = (TextView) bindings[1];
        this.tvRightYuan.setTag(null);
        this.tvTotalAmount = (TextView) bindings[3];
        setRootTag(root);
        // Sets the bit with no variable behind it, so the first pass writes the text even before
        // setAct is called; with no activity the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because this bit alone already matches the 0x7 mask in
                // executeBindings.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 2 is act; any other id returns false so the caller knows the variable does
        // not belong to this layout.
        switch(variableId) {
            // act
            case 2 :
                setAct((QrCodeScanActivity) variable);
                return true;
        }
        return false;
    }

    public void setAct(QrCodeScanActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Marks the act bit; requestRebind then schedules executeBindings, which reads
            // tradeAmount from the new activity.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public QrCodeScanActivity getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the tradeAmount registration made by updateRegistration(0, ...) in
        // executeBindings; returning true makes the base class rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeActTradeAmount((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActTradeAmount(ObservableField<String> ActTradeAmount, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so a change that arrives while views
        // are updated sets a new bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String actTradeAmountGet = null;
        com.torderel.payment.QrCodeScanActivity act = mAct;

        // The mask covers all three bits. For example, if only tradeAmount changed, the flags are
        // 0x1 and 0x1 & 0x7 is non-zero, so the value is read again.
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableField<String> actTradeAmount = null;
                if (act != null) {
                    // read act.tradeAmount
                    actTradeAmount = act.tradeAmount;
                }
                // Moves the change listener onto the current activity's field; passing null when
                // there is no activity drops the old registration.
                updateRegistration(0, actTradeAmount);

                if (actTradeAmount != null) {
                    actTradeAmountGet = actTradeAmount.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvRightYuan, actTradeAmountGet);
        }
    }

    public static ActivityQrcodeScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQrcodeScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil, which creates the binding for the
        // inflated layout.
        return (ActivityQrcodeScanBinding) DataBindingUtil.inflate(inflater,
                com.torderel.saturn.R.layout.activity_qrcode_scan, root, attachToRoot, bindingComponent);
    }

    public static ActivityQrcodeScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQrcodeScanBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the result directly.
        return bind(inflater.inflate(com.torderel.saturn.R.layout.activity_qrcode_scan, null, false), bindingComponent);
    }

    public static ActivityQrcodeScanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQrcodeScanBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's binding tag is accepted; any other view,
        // including one with no tag, throws.
        if (!"layout/activity_qrcode_scan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQrcodeScanBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act.tradeAmount
        flag 1 (0x2L): act
        flag 2 (0x4L): null
    flag mapping end*/
}
