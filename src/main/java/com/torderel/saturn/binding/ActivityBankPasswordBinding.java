/*
 * Binds the bank password screen to a BankPasswordActivity in both directions. The activity's
 * passwordObservable supplies the text shown in passwordEdit and enables the next button only
 * while that text is non-empty. Edits made in the field travel back through passwordCallback into
 * the same observable, which then marks bit 1 and causes a rebind. The next button calls the
 * activity's next method through one reused listener.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.widget.EditTextView;
import com.torderel.saturn.R;
import com.torderel.saturn.bank.BankPasswordActivity;
import com.torderel.wallet.kits.widget.Titlebar;

public class ActivityBankPasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button nextButton;
    public final EditTextView passwordEdit;
    // views for binding
    private final LinearLayout rootLayout;
    public final Titlebar titlebar;
    // variables
    private BankPasswordActivity activity;
    // listeners
    private NextClickListener nextListener;

    /**
     * Bits: 1 means passwordObservable changed, 2 the activity was set, 4 means everything must be
     * rebound, including the one-time styling of passwordEdit.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title bar is found by its view id into slot 3, so its tag is not cleared.
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public ActivityBankPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        
        this.nextButton = (Button) bindings[2];
        this.nextButton.setTag(null);
        this.passwordEdit = (EditTextView) bindings[1];
        this.passwordEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titlebar = (Titlebar) bindings[3];

        setRootTag(root);
        // passwordCallback is a field initializer, so it already exists when this first rebind is
        // scheduled.
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 matches every mask used in executeBindings, including the styling branch that
            // only it selects.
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
        switch (variableId) {
            case 2:
                setActivity((BankPasswordActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(BankPasswordActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 2 both rewires the next listener and re-reads the password, since
            // passwordObservable lives on the activity.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int parameter0) {
        boolean result = false;
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the activity's passwordObservable, registered in executeBindings.
                result = onChangeViewModelPassword((ObservableField<String>) object, parameter0);
                break;
            }
        }
        return result;
    }

    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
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
        ObservableField<String> viewModelPassword = null;

        boolean nextButtonEnabled = false;
        BankPasswordActivity activity = this.activity;
        ActivityBankPasswordBinding.NextClickListener activityNextAndroidViewViewOnClickListener = null;
        java.lang.String viewModelPasswordAndroidTextString = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs for bits 2 or 4; a null activity leaves the listener null, which removes any
        // earlier handler from the button.
        if ((dirtyFlags & 6L) != 0) {

            if (activity != null) {

                // read activity::next
                if (nextListener == null) { nextListener = new NextClickListener(); }
                activityNextAndroidViewViewOnClickListener = nextListener.setActivity(activity);
            }
        }
        // Runs for any bit. Example: a password of "1234" enables the button, while a null or
        // empty password, or no activity, disables it.
        if ((dirtyFlags & 7L) != 0) {

                if (activity != null) {
                    // read activity.passwordObservable
                    viewModelPassword = activity.passwordObservable;
                }
                // Re-registering slot 0 on the current observable keeps edits, whether typed or
                // set by the activity, arriving as bit 1.
                updateRegistration(0, viewModelPassword);


                if (viewModelPassword != null) {
                    // read activity.passwordObservable.get()
                    viewModelPasswordAndroidTextString = viewModelPassword.get();
                }


                // read !TextUtils.isEmpty(viewModelPasswordAndroidTextString)
                nextButtonEnabled = !android.text.TextUtils.isEmpty(viewModelPasswordAndroidTextString);
        }
        // batch finished

        if ((dirtyFlags & 6L) != 0) {

            this.nextButton.setOnClickListener(activityNextAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 7L) != 0) {

            this.nextButton.setEnabled(nextButtonEnabled);
            // The helper receives both the value to show and passwordCallback, which copies edits
            // back into passwordObservable.
            com.torderel.saturn.user.LoginActivity.bindText(this.passwordEdit, viewModelPasswordAndroidTextString, passwordCallback);
        }
        // Only an invalidateAll pass applies this styling, so setting the activity or editing the
        // password does not repeat it.
        if ((dirtyFlags & 4L) != 0) {

            this.passwordEdit.setHideBottomLine(true);
            this.passwordEdit.setMainTextSize(13.0f);
        }
    }
    public static ActivityBankPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_bank_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankPasswordBinding(bindingComponent, view);
    }
    public static class NextClickListener implements View.OnClickListener {
        private BankPasswordActivity activity;
        public NextClickListener setActivity(BankPasswordActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Instrumented
        @Override
        public void onClick(android.view.View arg0) {
            VdsAgent.onClick(this,arg0);
            // The activity is called without a null check, which setActivity allows because it
            // returns this only for a non-null activity.
            this.activity.next(arg0);
        }
    }
    // writes the edited text back into activity.passwordObservable
    private InverseBindingListener passwordCallback = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Reads the field's current text first, then looks up the observable on whichever
            // activity is bound at the moment of the edit.
            java.lang.String editTextViewAndroidTextString = com.torderel.saturn.user.LoginActivity.getText(passwordEdit);
            // activity
            BankPasswordActivity activity = ActivityBankPasswordBinding.this.activity;
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity.passwordObservable
            ObservableField<String> viewModelPassword = null;
            // activity.passwordObservable != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // activity != null
            activityJavaLangObjectNull = (activity) != (null);
            // With no activity or no observable, the edit is simply not stored.
            if (activityJavaLangObjectNull) {


                // read activity.passwordObservable
                viewModelPassword = activity.passwordObservable;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {


                    // Setting the observable notifies slot 0, marking bit 1, so the next pass
                    // recomputes whether the next button is enabled.
                    viewModelPassword.set(editTextViewAndroidTextString);
                }
            }
        }
    };
}
