/*
 * Binds the bind-new-phone-number layout to a BindNewPhoneNoActivity. The constructor maps the
 * inflated views into fields, and executeBindings later applies pending changes recorded as bits
 * in mDirtyFlags. Bit 0x2 is the full-refresh bit set by invalidateAll; it styles the two
 * EditTextViews with fixed values and also rewires the click listener. Bit 0x1 is set by setAct
 * and only rewires the next button's click listener. Clicks go through OnClickListenerImpl, which
 * forwards to the activity's complete method. The static inflate and bind factories all end in the
 * constructor, and bind rejects a view whose root tag does not name this layout.
 */
package com.torderel.saturn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.widget.EditTextView;
import com.torderel.saturn.R;
import com.torderel.saturn.my.BindNewPhoneNoActivity;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityBindNewPhoneNoBinding extends ViewDataBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnNext;
    public final EditTextView etPhoneNo;
    public final EditTextView etVerifyCode;
    public final View lineCash;
    public final LinearLayout rlModifyPhoneNo;
    public final Titlebar toolbar;
    private BindNewPhoneNoActivity mAct;
    /**
     * Listener wrapper created on the first bind with a non-null act, then reused and pointed at
     * each new activity instead of being reallocated.
     */
    private OnClickListenerImpl mActCompleteAndroidViewViewOnClickListener;
    /**
     * Pending-change bits: 0x1 after setAct, 0x2 after invalidateAll. It starts as -1 until the
     * constructor's invalidateAll overwrites it, and every access is synchronized on this.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Views with no binding expression are located by id: toolbar goes into slot 4 and
        // line_cash into slot 5 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.line_cash, 5);
    }

    public ActivityBindNewPhoneNoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots. Indices 0 to 3 are the tagged views that carry bindings, and 4 and 5 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[3];
        // Clearing the binding tag frees the view's tag for other use. toolbar and lineCash are
        // found by id and keep their tags.
        this.btnNext.setTag(null);
        this.etPhoneNo = (EditTextView) bindings[1];
        this.etPhoneNo.setTag(null);
        this.etVerifyCode = (EditTextView) bindings[2];
        this.etVerifyCode.setTag(null);
        this.lineCash = (View) bindings[5];
        this.rlModifyPhoneNo = (LinearLayout) bindings[0];
        this.rlModifyPhoneNo.setTag(null);
        this.toolbar = (Titlebar) bindings[4];
        setRootTag(root);
        // Schedules the first executeBindings with only 0x2 set, which applies both the styling
        // and the click listener (null if no activity is set yet).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone already reaches every branch of
            // executeBindings: the listener branch tests 0x3.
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
        // Only variable id 2 is accepted, as the activity. Any other id returns false, so the
        // caller knows the value was not applied.
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                setAct((BindNewPhoneNoActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAct(BindNewPhoneNoActivity Act) {
        this.mAct = Act;
        synchronized (this) {
            // Only bit 0x1 is added. The next pass rebinds the click listener but skips the fixed
            // EditTextView styling.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public BindNewPhoneNoActivity getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes a field count of 0), so no
        // field change ever dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock. Changes that arrive during the pass set
            // fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl actCompleteAndroidViewViewOnClickListener = null;
        BindNewPhoneNoActivity act = mAct;

        if ((dirtyFlags & 0x3L) != 0) {

            if (act != null) {
                // read act::complete
                if (mActCompleteAndroidViewViewOnClickListener == null) {
                    mActCompleteAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // act is non-null here, so setValue returns the wrapper itself.
                actCompleteAndroidViewViewOnClickListener = mActCompleteAndroidViewViewOnClickListener.setValue(act);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null act the listener passed here is null, which removes any earlier click
            // handler.
            this.btnNext.setOnClickListener(actCompleteAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // These are fixed values applied only on a full refresh. Both inputs hide their bottom
            // line and checkbox and use text size 13. The verify-code input also shows the timer
            // button with its drawable, height and text size.
            this.etPhoneNo.setHideBottomLine(true);
            this.etPhoneNo.setHideCheckBox(true);
            this.etPhoneNo.setMainTextSize(13.0f);
            this.etVerifyCode.setHideBottomLine(true);
            this.etVerifyCode.setHideCheckBox(true);
            this.etVerifyCode.setMainTextSize(13.0f);
            this.etVerifyCode.setShowTimeButton(true);
            this.etVerifyCode.setTimeButtonBg(getDrawableFromResource(this.etVerifyCode, R.drawable.core_btn_corner_fetch_verify_code_shape));
            this.etVerifyCode.setTimeButtonHeight(13);
            this.etVerifyCode.setTimeButtonTextSize(13.0f);
        }
    }

    public static ActivityBindNewPhoneNoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindNewPhoneNoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBindNewPhoneNoBinding>inflate(inflater, R.layout.activity_bind_new_phone_no, root, attachToRoot, bindingComponent);
    }

    public static ActivityBindNewPhoneNoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindNewPhoneNoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_bind_new_phone_no, null, false), bindingComponent);
    }

    public static ActivityBindNewPhoneNoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindNewPhoneNoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from a different layout, by checking the tag the
        // data binding inflater puts on the root.
        if (!"layout/activity_bind_new_phone_no_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindNewPhoneNoBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private BindNewPhoneNoActivity value;

        public OnClickListenerImpl setValue(BindNewPhoneNoActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller install no listener at all,
            // rather than one that would throw on click.
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // Reports the click to VdsAgent before delegating. value is non-null whenever this
            // listener is installed, because setValue with null returns null.
            VdsAgent.onClick(this, view);
            this.value.complete(view);
        }
    }
}
