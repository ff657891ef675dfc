/*
 * Binds the login form: two EditTextView inputs two-way bound to the activity's accountField and
 * passwordField, a label that opens the forgotten-password screen, and a login button enabled only
 * while both fields hold text. setActivity stores the LoginActivity and schedules a rebind.
 * executeBindings then re-registers the two ObservableFields so later changes to them set dirty
 * bits through onFieldChange, pushes their text into the inputs and recomputes the button state.
 * Text typed into the inputs flows back through the InverseBindingListeners, and clicks reach
 * _internalCallbackOnClick tagged with a source id.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderel.core.widget.EditTextView;
import com.torderel.saturn.R;
import com.torderel.saturn.user.LoginActivity;

public class ActivityLoginBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final EditTextView phoneInput;
    public final EditTextView passwordInput;
    public final TextView agreementView;
    private LoginActivity activity;
    private final LinearLayout rootLayout;
    private final Button loginButton;
    private final TextView labelView;
    /**
     * Pushes edited text back into activity.accountField. The edit is dropped when no activity or no
     * field is set.
     */
    private InverseBindingListener phoneInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newText = LoginActivity.getText(phoneInput);
            LoginActivity activity = ActivityLoginBinding.this.activity;
            if (activity != null) {
                ObservableField<String> accountField = activity.accountField;
                if (accountField != null) {
                    accountField.set(newText);
                }
            }
        }
    };
    /**
     * Mirrors the phone listener but writes the typed text into passwordField, again dropping it
     * when no activity or field is set.
     */
    private InverseBindingListener passwordInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newText = LoginActivity.getText(passwordInput);
            LoginActivity activity = ActivityLoginBinding.this.activity;
            if (activity != null) {
                ObservableField<String> passwordField = activity.passwordField;
                if (passwordField != null) {
                    passwordField.set(newText);
                }
            }
        }
    };
    /**
     * Each wraps this binding with a source id, 1 for the first and 2 for the second, that
     * _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;
    /**
     * Bit 1 means passwordField changed, 2 accountField changed, 4 activity replaced and 8 full
     * rebind; executeBindings adds 16 for an empty password and 32 for a filled one.
     */
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the agreement view is located by id, at slot 5; the constructor reads the other
        // bound views from slots 1 to 4.
        viewsWithIds.put(R.id.tv_agreement, 5);
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable local fields: slot 0 holds passwordField and slot 1 accountField, as
        // onFieldChange expects.
        super(bindingComponent, root, 2);
        dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        phoneInput = (EditTextView) bindings[1];
        phoneInput.setTag(null);
        passwordInput = (EditTextView) bindings[2];
        passwordInput.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        labelView = (TextView) bindings[3];
        labelView.setTag(null);
        loginButton = (Button) bindings[4];
        loginButton.setTag(null);
        agreementView = (TextView) bindings[5];
        setRootTag(root);
        // Created once here and attached to the label and button in executeBindings only when bit
        // 8 is set.
        secondClickListener = new OnClickListener(this, 2);
        firstClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls inside the masks 0xf, 0xe, 0xd and 0x8, so a full rebind runs every view
            // update in executeBindings.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                setActivity((LoginActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(LoginActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 4 lies in 0xf, 0xe and 0xd, so both fields are re-read and re-registered, but
            // the click listeners are not re-attached.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 only ever holds what updateRegistration(0, ...) registered, the password
                // field, so this unchecked cast matches it.
                return onChangePasswordField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangePhoneField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePasswordField(ObservableField<String> passwordField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangePhoneField(ObservableField<String> phoneField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String phoneText = null;
        LoginActivity activity = this.activity;
        String passwordText = null;
        ObservableField<String> passwordField = null;
        ObservableField<String> phoneField = null;
        boolean isPasswordNotEmpty = false;
        boolean isPhoneNotEmpty = false;
        boolean isPhoneAndPasswordNotEmpty = false;
        // 0xf matches any of the four input bits, so the password is read on every pass with
        // pending work.
        if ((0xfL & dirtyFlags) != 0L) {
            passwordField = activity != null ? activity.passwordField : null;
            updateRegistration(0, passwordField);
            passwordText = passwordField != null ? passwordField.get() : null;
            isPasswordNotEmpty = !TextUtils.isEmpty(passwordText);
            // The phone text only decides the button state once the password is filled in
            if ((0xfL & dirtyFlags) != 0L) {
                if (isPasswordNotEmpty) {
                    // 32 records a filled password so the block below reads the phone text; 16
                    // records an empty one, and the button stays disabled without looking at the
                    // phone.
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // 0xe covers a phone change, a new activity or a full rebind, but not a password-only
            // change.
            if ((0xeL & dirtyFlags) != 0L) {
                phoneField = activity != null ? activity.accountField : null;
                updateRegistration(1, phoneField);
                if (phoneField != null) {
                    phoneText = phoneField.get();
                }
            }
        }
        // Example: password "abc" and phone "138" set bit 32, give isPhoneNotEmpty true and enable
        // the button. With an empty password bit 16 is set instead, this block is skipped and
        // isPhoneNotEmpty stays false.
        if ((0x20L & dirtyFlags) != 0L) {
            phoneField = activity != null ? activity.accountField : null;
            updateRegistration(1, phoneField);
            if (phoneField != null) {
                phoneText = phoneField.get();
            }
            isPhoneNotEmpty = !TextUtils.isEmpty(phoneText);
        }
        if ((0xfL & dirtyFlags) != 0L) {
            // The button is enabled only when both texts are non-empty; with an empty password the
            // phone value is ignored.
            isPhoneAndPasswordNotEmpty = isPasswordNotEmpty ? isPhoneNotEmpty : false;
        }
        // A password-only change (bit 1) misses 0xe, so typing a password never rewrites the phone
        // input.
        if ((0xeL & dirtyFlags) != 0L) {
            LoginActivity.bindText(phoneInput, phoneText, phoneInputListener);
        }
        // 0xd leaves out bit 2, so a phone-only change leaves the password input untouched.
        if ((0xdL & dirtyFlags) != 0L) {
            LoginActivity.bindText(passwordInput, passwordText, passwordInputListener);
        }
        if ((0x8L & dirtyFlags) != 0L) {
            labelView.setOnClickListener(firstClickListener);
            loginButton.setOnClickListener(secondClickListener);
        }
        if ((0xfL & dirtyFlags) != 0L) {
            loginButton.setEnabled(isPhoneAndPasswordNotEmpty);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                boolean activityNotNull;
                LoginActivity activity = this.activity;
                activityNotNull = (activity == null) ? false : true;
                if (activityNotNull) {
                    activity.openForgetPassword();
                }
                break;
            }
            case 2: {
                boolean activityNotNull;
                LoginActivity activity = this.activity;
                activityNotNull = (activity == null) ? false : true;
                if (activityNotNull) {
                    activity.login();
                }
                break;
            }
        }
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws rather than binding a view from another layout.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
