/*
 * Two-way binds the edit-user layout to an EditUserViewModel. Its mobile and password
 * ObservableFields feed the first and second EditText, and edits in those EditTexts are written
 * back through the two InverseBindingListeners. Pending work is kept as bits in mDirtyFlags: 0x1
 * means the mobile field changed, 0x2 the password field changed, 0x4 a new view model was set and
 * 0x8 a full refresh is due. onFieldChange turns field notifications into bits. executeBindings
 * reads and clears them, re-registers the observed fields and pushes text only to the EditTexts
 * whose bits are set. The modify button is only exposed, never bound.
 */
package com.torderel.saturn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torderel.saturn.R;
import com.torderel.saturn.edituser.EditUserViewModel;

public class ActivityEdituserBinding extends ViewDataBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button modify;
    private final LinearLayout mboundView0;
    private final EditText mboundView1;
    private final EditText mboundView2;
    private EditUserViewModel mViewmodel;
    /**
     * Runs on every text change of the first EditText, once executeBindings has installed it on a
     * full refresh, and copies the text into viewmodel.mobile. With a null view model or null
     * field the edit is dropped. Setting the field raises a change that sets bit 0x1. The rebind
     * that follows calls the adapter's setText, which skips text equal to what is shown, so the
     * round trip ends there.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.mobile.get()
            //         is viewmodel.mobile.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            EditUserViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.mobile
            ObservableField<String> viewmodelMobile = null;
            // viewmodel.mobile != null
            boolean viewmodelMobileJavaLangObjectNull = false;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelMobile = viewmodel.mobile;

                viewmodelMobileJavaLangObjectNull = (viewmodelMobile) != (null);
                if (viewmodelMobileJavaLangObjectNull) {




                    viewmodelMobile.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the second EditText into viewmodel.password, which in turn sets bit 0x2
     * and refreshes only the password text.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.get()
            //         is viewmodel.password.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            EditUserViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.password
            ObservableField<String> viewmodelPassword = null;
            // viewmodel.password != null
            boolean viewmodelPasswordJavaLangObjectNull = false;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPassword = viewmodel.password;

                viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {




                    viewmodelPassword.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // modify has no binding expression, so it is found by id into slot 3 and keeps its tag.
        sViewsWithIds.put(R.id.modify, 3);
    }

    public ActivityEdituserBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: slot 0 is viewmodel.mobile and slot 1 is viewmodel.password.
        // These match the slots passed to updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.modify = (Button) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone reaches every branch. It is part of both the 0xd and 0xe masks, and it is
            // the only bit that installs the text watchers.
            mDirtyFlags = 0x8L;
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
            // Only variable id 31 is accepted, as the view model. Other ids return false.
            case 31:
                setViewmodel((EditUserViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewmodel(EditUserViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model re-registers and refreshes both
            // fields. It does not reinstall the text watchers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public EditUserViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 means the mobile field and 1
        // the password field. A true result asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelMobile((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewmodelPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelMobile(ObservableField<String> ViewmodelMobile, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the mobile text dirty. Any other id is ignored and returns
            // false, so no rebind is scheduled.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewmodelPassword(ObservableField<String> ViewmodelPassword, int fieldId) {
        switch (fieldId) {
            // Mirror of the mobile handler, using bit 0x2 for the password text.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditUserViewModel viewmodel = mViewmodel;
        // viewmodel.mobile.get()
        String viewmodelMobileGet = null;
        ObservableField<String> viewmodelMobile = null;
        // viewmodel.password.get()
        String viewmodelPasswordGet = null;
        ObservableField<String> viewmodelPassword = null;

        // Any bit passes this outer test, and the inner masks pick the work. For example, typing
        // in the password box leaves flags at 0x2: 0x2 & 0xd is 0, so only the password branch
        // runs.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.mobile
                    viewmodelMobile = viewmodel.mobile;
                }
                // Moves the slot-0 observer to the current field, or drops it when the view model
                // or field is null. After that, changes on an old view model's field no longer
                // dirty this binding.
                updateRegistration(0, viewmodelMobile);


                if (viewmodelMobile != null) {
                    // read viewmodel.mobile.get()
                    viewmodelMobileGet = viewmodelMobile.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.password
                    viewmodelPassword = viewmodel.password;
                }
                // Same re-registration for slot 1, keeping the password observer on the current
                // view model's field.
                updateRegistration(1, viewmodelPassword);


                if (viewmodelPassword != null) {
                    // read viewmodel.password.get()
                    viewmodelPasswordGet = viewmodelPassword.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // viewmodelMobileGet stays null when the view model or its field is null, and that
            // null is what gets pushed to the view.
            TextViewBindingAdapter.setText(this.mboundView1, viewmodelMobileGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Watchers are attached only on a full refresh. The null before, on and after
            // callbacks leave the inverse listener as the only code that reacts to edits.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Pushed for bits 0x8, 0x4 or 0x2, the same way as the mobile text above.
            TextViewBindingAdapter.setText(this.mboundView2, viewmodelPasswordGet);
        }
    }

    public static ActivityEdituserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEdituserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEdituserBinding>inflate(inflater, R.layout.activity_edituser, root, attachToRoot, bindingComponent);
    }

    public static ActivityEdituserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEdituserBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_edituser, null, false), bindingComponent);
    }

    public static ActivityEdituserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEdituserBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from a different layout, by checking the tag the
        // data binding inflater puts on the root.
        if (!"layout/activity_edituser_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEdituserBinding(bindingComponent, view);
    }
}
