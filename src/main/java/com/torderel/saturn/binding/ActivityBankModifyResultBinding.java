/*
 * Binds the bank modify result screen to a BankModifyResultActivity, which is both the click
 * target and the owner of the stateObservable status. A status of 3 shows the fail icon and the
 * card_result_modify text on the button; any other status, including none, shows the check icon
 * and card_result_btn. Setting the activity or a change to stateObservable marks bits in
 * mDirtyFlags and requests a rebind. executeBindings then applies only the updates those bits
 * select.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.bank.BankModifyResultActivity;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityBankModifyResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button toMyButton;
    // views for binding
    private final LinearLayout rootLayout;
    public final Titlebar titlebar;
    public final TextView statusText;
    // variables
    private BankModifyResultActivity activity;
    // listeners
    private ToMyClickListener toMyListener;

    /**
     * Bits: 1 means stateObservable changed, 2 the activity was set, 4 means everything must be
     * rebound. The initial all-ones value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title bar is found by its view id into slot 3, so its tag is not cleared.
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public ActivityBankModifyResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        
        this.toMyButton = (Button) bindings[2];
        this.toMyButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titlebar = (Titlebar) bindings[3];
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 matches both masks used in executeBindings, 6 and 7.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is known here; any other id returns false.
        switch (variableId) {
            case 2:
                setActivity((BankModifyResultActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(BankModifyResultActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 2 both rewires the click listener and re-reads the status, because
            // stateObservable lives on the activity.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int parameter0) {
        boolean result = false;
        // Slot 0 is the activity's stateObservable, registered in executeBindings.
        switch (localFieldId) {
            case 0: {
                result = onChangeViewModelStatus((ObservableField<Integer>) object, parameter0);
                break;
            }
        }
        return result;
    }

    private boolean onChangeViewModelStatus(ObservableField<Integer> ViewModelStatus, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (id 0) marks bit 1; other ids return false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }

                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableField<Integer> viewModelStatus = null;
        int viewModelStatusGet3 = 0;
        java.lang.String toMyButtonResourcesGetStringCardResultModifyToMyButtonResourcesGetStringCardResultBtn = null;
        BankModifyResultActivity activity = this.activity;
        android.graphics.drawable.Drawable statusTextViewModelStatusGet3StatusTextAndroidDrawableIcTipsFailStatusTextAndroidDrawableIcTipsCheck = null;
        ToMyClickListener activityToMyAndroidViewViewOnClickListener = null;

        // Copies and clears the bits under the lock, so changes arriving during this pass trigger
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs for bits 2 or 4; the listener object is reused, and setActivity returns null for a
        // null activity, removing the handler.
        if ((dirtyFlags & 6L) != 0) {

            if (activity != null) {

                // read activity::toMy
                if (toMyListener == null) { toMyListener = new ToMyClickListener(); }
                activityToMyAndroidViewViewOnClickListener = toMyListener.setActivity(activity);
            }
        }
        if ((dirtyFlags & 7L) != 0) {

                // Runs for any bit; slot 0 is re-registered on the current activity's
                // stateObservable, or on null when there is no activity.
                if (activity != null) {
                    // read activity.stateObservable
                    viewModelStatus = activity.stateObservable;
                }
                updateRegistration(0, viewModelStatus);


                // read activity.stateObservable.get()
                viewModelStatusGet3 = DynamicUtil.safeUnbox(viewModelStatus != null ? viewModelStatus.get() : null);

            if ((dirtyFlags & 7L) != 0) {
                if (viewModelStatusGet3 == 3) {
                        dirtyFlags |= 16L;
                        dirtyFlags |= 64L;
                }
                else {
                        dirtyFlags |= 8L;
                        dirtyFlags |= 32L;
                }
            }
        }
        // Example: a status of 3 picks ic_tips_fail and card_result_modify; a status of 1 picks
        // ic_tips_check and card_result_btn.
        if ((dirtyFlags & 7L) != 0) {

                // read activity.stateObservable.get() == 3 ? toMyButton.getResources().getString(R.string.card_result_modify) : toMyButton.getResources().getString(R.string.card_result_btn)
                toMyButtonResourcesGetStringCardResultModifyToMyButtonResourcesGetStringCardResultBtn = (viewModelStatusGet3) == 3  ? toMyButton.getResources().getString(R.string.card_result_modify) : toMyButton.getResources().getString(R.string.card_result_btn);
                // read activity.stateObservable.get() == 3 ? getDrawableFromResource(statusText, R.drawable.ic_tips_fail) : getDrawableFromResource(statusText, R.drawable.ic_tips_check)
                statusTextViewModelStatusGet3StatusTextAndroidDrawableIcTipsFailStatusTextAndroidDrawableIcTipsCheck = (viewModelStatusGet3) == 3  ? getDrawableFromResource(statusText, R.drawable.ic_tips_fail) : getDrawableFromResource(statusText, R.drawable.ic_tips_check);
        }
        // batch finished

        if ((dirtyFlags & 6L) != 0) {

            // A null activity sets a null listener here, clearing any earlier handler.
            this.toMyButton.setOnClickListener(activityToMyAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 7L) != 0) {

            TextViewBindingAdapter.setText(this.toMyButton, toMyButtonResourcesGetStringCardResultModifyToMyButtonResourcesGetStringCardResultBtn);
            // The chosen drawable is placed above the status text.
            TextViewBindingAdapter.setDrawableTop(this.statusText, statusTextViewModelStatusGet3StatusTextAndroidDrawableIcTipsFailStatusTextAndroidDrawableIcTipsCheck);
        }
    }
    public static ActivityBankModifyResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout.
        if (!"layout/activity_bank_modify_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankModifyResultBinding(bindingComponent, view);
    }
    public static class ToMyClickListener implements View.OnClickListener {
        private BankModifyResultActivity activity;
        public ToMyClickListener setActivity(BankModifyResultActivity activity) {
            this.activity = activity;
            // Returns null for a null activity, so the button gets no handler instead of one that
            // would fail when clicked.
            return activity == null ? null : this;
        }
        @Instrumented
        @Override
        public void onClick(android.view.View arg0) {
            VdsAgent.onClick(this,arg0);
            // The activity is called without a null check, which setActivity allows because this
            // listener is attached only with a non-null activity.
            this.activity.toMy(arg0);
        }
    }
}
