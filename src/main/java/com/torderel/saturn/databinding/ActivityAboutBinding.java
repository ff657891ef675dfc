/*
 * Binds the about screen layout to an AboutActivity and a UserViewModel. Setters and
 * observable-change callbacks only set bits in mDirtyFlags and request a rebind; executeBindings
 * later reads those bits, recomputes just the affected values and writes them to the views. Bit
 * 0x1 covers the model reference, 0x2 and 0x4 the activity's two ObservableField<Boolean> fields,
 * 0x8 the activity reference, 0x10 and 0x20 model properties 5 and 7, and 0x40 a full refresh.
 * Observable slot 0 watches the model, and slots 1 and 2 watch the activity fields, which are
 * registered during executeBindings.
 */
package com.torderel.saturn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.saturn.R;
import com.torderel.saturn.home.HomeActivity;
import com.torderel.saturn.model.AppUpdate;
import com.torderel.saturn.usercenter.AboutActivity;
import com.torderel.saturn.usercenter.UserViewModel;

public class ActivityAboutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no binding expression, mapped to their index in the bindings
     * array; the static block fills it with indices 9, 10 and 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Views 0 to 8 carry binding expressions; those without a public field below are reachable
     * only through these private fields.
     */
    private final FrameLayout mboundView0;
    private final TextView mboundView1;
    private final LineItemLinearLayout mboundView2;
    private final LineItemLinearLayout mboundView3;
    private final RelativeLayout mboundView5;
    private final TextView mboundView7;
    private final ImageView mboundView8;
    public final ImageView ivIcon;
    public final LineItemLinearLayout lineUpdate;
    public final ContentLoadingProgressBar pbUpdate;
    public final RelativeLayout rlCenter;
    public final TextView tv0;
    // holder for activity implementation
    private AboutActivity mAct;
    // holder for mUserModel vm
    private UserViewModel mUserModel;
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows the flags to 0x40.
     */
    private long mDirtyFlags = -1L;
    // cached click listener implementations
    private OnClickListenerImpl mActStartCompanyAndroidViewViewOnClickListener;
    /**
     * Each of these listener fields is created the first time executeBindings needs it and is then
     * reused, with only its target activity replaced.
     */
    private OnClickListenerImpl1 mActDismissAppUpdateDialogAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mActCheckUpdateAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mActStartServiceAgreementAndroidViewViewOnClickListener;

    static {
        // Indices 9 to 11 follow the bound views 0 to 8; the constructor reads these three views
        // but does not clear their tags.
        sViewsWithIds.put(R.id.iv_icon, 9);
        sViewsWithIds.put(R.id.rl_center, 10);
        sViewsWithIds.put(R.id.tv_0, 11);
    }

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 reserves observable slots 0 to 2, which updateRegistration and onFieldChange refer
        // to by number.
        super(bindingComponent, root, 3);

        // Walks the view tree once and fills a 12-entry array: entries 0 to 8 are the views with
        // binding expressions, and entries 9 to 11 are found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        ivIcon = (ImageView) bindings[9];
        lineUpdate = (LineItemLinearLayout) bindings[4];
        // The tag is cleared on every view that has a binding expression; views 9 to 11 keep
        // theirs.
        lineUpdate.setTag(null);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (LineItemLinearLayout) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (LineItemLinearLayout) bindings[3];
        mboundView3.setTag(null);
        mboundView5 = (RelativeLayout) bindings[5];
        mboundView5.setTag(null);
        mboundView7 = (TextView) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (ImageView) bindings[8];
        mboundView8.setTag(null);
        pbUpdate = (ContentLoadingProgressBar) bindings[6];
        pbUpdate.setTag(null);
        rlCenter = (RelativeLayout) bindings[10];
        tv0 = (TextView) bindings[11];
        // Attaches this binding to the root view.
        setRootTag(root);
        // Sets bit 0x40 and schedules the first executeBindings, so static texts, listeners and
        // all bound values are written once at startup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; this is enough because every branch in executeBindings
            // tests a mask that contains 0x40.
            mDirtyFlags = 0x40L;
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
        // Id 2 selects the activity and id 26 the model; any other id returns false, telling the
        // caller this layout has no such variable.
        if (2 == variableId) {
            setAct((AboutActivity) variable);
        } else if (26 == variableId) {
            setUserModel((UserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserModel(UserViewModel UserModel) {
        // Registers a change listener on the new model in slot 0, replacing any earlier one, so
        // later property changes arrive at onFieldChange case 0.
        updateRegistration(0, UserModel);
        this.mUserModel = UserModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 26 changed, then schedules a rebind to
        // consume bit 0x1.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public UserViewModel getUserModel() {
        return mUserModel;
    }

    public void setAct(AboutActivity Act) {
        // No registration is made for the activity itself; its two observable fields are
        // registered inside executeBindings, once bit 0x8 drives the 0x4a and 0x4c branches.
        this.mAct = Act;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public AboutActivity getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the model, 1 isForceUpgrade and 2
        // mUpdateDialogShowing. A true result means a dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeUserModel((UserViewModel) object, fieldId);
            case 1:
                return onChangeActIsForceUpgrade((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeActMUpdateDialogShowing((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserModel(UserViewModel UserModel, int fieldId) {
        // Field id 0 means the whole model changed and sets 0x1, which reruns both model branches.
        // Ids 5 and 7 set 0x10 and 0x20, reaching only the 0x51 (update version) or 0x61
        // (progress) branch. Other ids are ignored and return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 5: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 7: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeActIsForceUpgrade(ObservableField<Boolean> ActIsForceUpgrade, int fieldId) {
        // Only field id 0 is handled; it sets 0x2, which drives mboundView8's visibility.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeActMUpdateDialogShowing(ObservableField<Boolean> ActMUpdateDialogShowing, int fieldId) {
        // Only field id 0 is handled; it sets 0x4, which drives mboundView5's visibility.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving while views are written
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener actStartCompanyAndroidViewViewOnClickListener = null;
        View.OnClickListener actDismissAppUpdateDialogAndroidViewViewOnClickListener = null;
        View.OnClickListener actCheckUpdateAndroidViewViewOnClickListener = null;
        View.OnClickListener actStartServiceAgreementAndroidViewViewOnClickListener = null;
        java.lang.Boolean actIsForceUpgradeGet = null;
        java.lang.String appUpdateVersion = null;
        java.lang.String actUserModelAppUpdateVersionAppUserModelAppUpdateLineUpdateResourcesGetStringR_string_already_lastversionActUserModelAppUpdateVersion = null;
        java.lang.String userModelAppUpdateProgressFloat25F = null;
        AppUpdate appUpdate = null;
        float userModelAppUpdateProgress = 0F;
        java.lang.Boolean actMUpdateDialogShowingGet = null;
        // Reads both variables once into locals, so the whole pass works with one activity and one
        // model.
        AboutActivity act = mAct;
        ObservableField<java.lang.Boolean> actIsForceUpgrade = null;
        int actIsForceUpgradeGetBooleanGONEGONEVISIBLE = 0;
        boolean userModelAppUpdateIsNull = false;
        ObservableField<java.lang.Boolean> actMUpdateDialogShowing = null;
        UserViewModel userModel = mUserModel;
        int actMUpdateDialogShowingGetBooleanVISIBLEINVISIBLE = 0;


        // 0x71 joins the model bits 0x1, 0x10 and 0x20 with the full-refresh bit 0x40.
        if ((dirtyFlags & 0x71L) != 0) {


            // Example: progress 0.5 becomes 50 and the text "50.00%"; with no model the progress
            // stays 0 and the text is "0.00%". String.format uses the default locale, so the
            // decimal separator can differ.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read userModel.appUpdateProgress
                    if (userModel != null) {
                        userModelAppUpdateProgress = userModel.getAppUpdateProgress();
                    }


                    // read String.format("%.2f%%", userModel.appUpdateProgress * 100)
                    userModelAppUpdateProgress = userModelAppUpdateProgress * 100;
                    // The scaled value stays in userModelAppUpdateProgress, and that scaled value
                    // is what the progress bar receives further down.
                    userModelAppUpdateProgressFloat25F = java.lang.String.format("%.2f%%", userModelAppUpdateProgress);
            }

            // Runs for a new model, model property 5 or a full refresh; a missing model is treated
            // the same as a missing appUpdate.
            if ((dirtyFlags & 0x51L) != 0) {

                    // read userModel.appUpdate
                    if (userModel != null) {
                        appUpdate = userModel.getAppUpdate();
                    }


                    // read userModel.appUpdate == null
                    userModelAppUpdateIsNull = (appUpdate) == (null);
                if((dirtyFlags & 0x51L) != 0) {
                    // Bits 0x1000 and 0x800 live only in the local copy and record which side of
                    // the ternary below is needed, so the version field is read only when
                    // appUpdate exists.
                    if(userModelAppUpdateIsNull) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
        }

        // 0x4e groups everything that depends on the activity: its reference (0x8), its two fields
        // (0x2, 0x4) and a full refresh.
        if ((dirtyFlags & 0x4eL) != 0) {

            // When act is null none of the four listeners is built, so the setOnClickListener
            // calls below pass null and remove click handling.
            if ((dirtyFlags & 0x48L) != 0 && act != null) {
                OnClickListenerImpl impl;
                if (mActStartCompanyAndroidViewViewOnClickListener == null) {
                    impl = new OnClickListenerImpl();
                    mActStartCompanyAndroidViewViewOnClickListener = impl;
                } else {
                    impl = mActStartCompanyAndroidViewViewOnClickListener;
                }
                // setValue points the cached listener at the current activity and returns it, so a
                // reused listener follows a newly set act.
                actStartCompanyAndroidViewViewOnClickListener = impl.setValue(act);
                OnClickListenerImpl1 impl1;
                if (mActDismissAppUpdateDialogAndroidViewViewOnClickListener == null) {
                    impl1 = new OnClickListenerImpl1();
                    mActDismissAppUpdateDialogAndroidViewViewOnClickListener = impl1;
                } else {
                    impl1 = mActDismissAppUpdateDialogAndroidViewViewOnClickListener;
                }
                actDismissAppUpdateDialogAndroidViewViewOnClickListener = impl1.setValue(act);
                OnClickListenerImpl2 impl2;
                if (mActCheckUpdateAndroidViewViewOnClickListener == null) {
                    impl2 = new OnClickListenerImpl2();
                    mActCheckUpdateAndroidViewViewOnClickListener = impl2;
                } else {
                    impl2 = mActCheckUpdateAndroidViewViewOnClickListener;
                }
                actCheckUpdateAndroidViewViewOnClickListener = impl2.setValue(act);
                OnClickListenerImpl3 impl3;
                if (mActStartServiceAgreementAndroidViewViewOnClickListener == null) {
                    impl3 = new OnClickListenerImpl3();
                    mActStartServiceAgreementAndroidViewViewOnClickListener = impl3;
                } else {
                    impl3 = mActStartServiceAgreementAndroidViewViewOnClickListener;
                }
                actStartServiceAgreementAndroidViewViewOnClickListener = impl3.setValue(act);
            }

            if ((dirtyFlags & 0x4aL) != 0) {

                    // read act.isForceUpgrade
                    if (act != null) {
                        actIsForceUpgrade = act.isForceUpgrade;
                    }

                // Registers on every pass of this branch, so slot 1 follows the field of whichever
                // activity is current; with no activity, null is registered.
                updateRegistration(1, actIsForceUpgrade);


                    // read act.isForceUpgrade.get()
                    if (actIsForceUpgrade != null) {
                        actIsForceUpgradeGet = actIsForceUpgrade.get();
                    }


                    // read act.isForceUpgrade.get() ? View.GONE : View.VISIBLE
                    actIsForceUpgradeGetBooleanGONEGONEVISIBLE = ((DynamicUtil.safeUnbox(actIsForceUpgradeGet)) ? (GONE) : (VISIBLE));
            }

            if ((dirtyFlags & 0x4cL) != 0) {

                    // read act.mUpdateDialogShowing
                    if (act != null) {
                        actMUpdateDialogShowing = act.mUpdateDialogShowing;
                    }
                    updateRegistration(2, actMUpdateDialogShowing);


                    // read act.mUpdateDialogShowing.get()
                    if (actMUpdateDialogShowing != null) {
                        actMUpdateDialogShowingGet = actMUpdateDialogShowing.get();
                    }


                    // read act.mUpdateDialogShowing.get() ? View.VISIBLE : View.INVISIBLE
                    actMUpdateDialogShowingGetBooleanVISIBLEINVISIBLE = ((DynamicUtil.safeUnbox(actMUpdateDialogShowingGet)) ? (VISIBLE) : (INVISIBLE));
            }
        }

        // Bit 0x800 is set above only for a non-null appUpdate, and the added null check guards
        // the read as well.
        if ((dirtyFlags & 0x800L) != 0 && appUpdate != null) {
                // read userModel.appUpdate.version
                appUpdateVersion = appUpdate.version;
        }

        // Picks the right-hand text of lineUpdate: the already_lastversion string when there is no
        // update data, otherwise the update's version.
        if ((dirtyFlags & 0x51L) != 0) {

                // read (userModel.appUpdate == null) ? @string/already_lastversion : userModel.appUpdate.version
                actUserModelAppUpdateVersionAppUserModelAppUpdateLineUpdateResourcesGetStringR_string_already_lastversionActUserModelAppUpdateVersion = ((userModelAppUpdateIsNull) ? (lineUpdate.getResources().getString(R.string.already_lastversion)) : (appUpdateVersion));
        }
        // Listeners are rewritten only when act changes or on a full refresh; changes to the
        // activity's fields alone leave them in place.
        if ((dirtyFlags & 0x48L) != 0) {

            this.lineUpdate.setOnClickListener(actCheckUpdateAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(actStartServiceAgreementAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(actStartCompanyAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(actDismissAppUpdateDialogAndroidViewViewOnClickListener);
        }
        // These texts and this color depend on no variable, so they are written only on a full
        // refresh.
        if ((dirtyFlags & 0x40L) != 0) {

            this.lineUpdate.setBottomLine(false);
                this.lineUpdate.setMainText(lineUpdate.getResources().getString(R.string.version_upgrade));
            this.lineUpdate.setRightTextColor(getColorFromResource(lineUpdate, R.color.core_text_main_light));
            // The version label is the literal "V1.0.0" and does not follow any model value.
            TextViewBindingAdapter.setText(this.mboundView1, "V1.0.0");
            this.mboundView2.setMainText(mboundView2.getResources().getString(R.string.service_agreement));
            this.mboundView3.setBottomLine(false);
                this.mboundView3.setMainText(mboundView3.getResources().getString(R.string.qualification));
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.lineUpdate.setRightText(actUserModelAppUpdateVersionAppUserModelAppUpdateLineUpdateResourcesGetStringR_string_already_lastversionActUserModelAppUpdateVersion);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            this.mboundView5.setVisibility(actMUpdateDialogShowingGetBooleanVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, userModelAppUpdateProgressFloat25F);
            // The progress bar receives the already scaled percentage, for example 50 for a
            // progress of 0.5.
            HomeActivity.setProgressBarProgress(this.pbUpdate, userModelAppUpdateProgress);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            this.mboundView8.setVisibility(actIsForceUpgradeGetBooleanGONEGONEVISIBLE);
        }
    }

    /**
     * Uses the default binding component; the parent and the attach flag are passed through to the
     * inflation.
     */
    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAboutBinding) DataBindingUtil.<ActivityAboutBinding>inflate(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result, so the caller must attach the returned
        // root itself.
        return bind(inflater.inflate(R.layout.activity_about, null, false), bindingComponent);
    }

    public static ActivityAboutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of activity_about carries this tag; any other view is rejected with a
        // RuntimeException naming the tag it found.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutBinding(bindingComponent, view);
    }
    /**
     * These hold the same numbers as View.GONE, View.VISIBLE and View.INVISIBLE and are passed
     * straight to setVisibility.
     */
    private static final int GONE = 0x8;
    private static final int VISIBLE = 0x0;
    private static final int INVISIBLE = 0x4;

    /**
     * Sends a click to the activity's startServiceAgreement handler.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private AboutActivity value;

        public OnClickListenerImpl3 setValue(AboutActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller gets no listener rather than one
            // without a target.
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // Each click is reported to VdsAgent before the activity handler runs.
            VdsAgent.onClick(this, view);
            value.startServiceAgreement(view);
        }
    }

    /**
     * Sends a click to the activity's checkUpdate handler; it is attached to lineUpdate.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private AboutActivity value;

        public OnClickListenerImpl2 setValue(AboutActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            value.checkUpdate(view);
        }
    }

    /**
     * Sends a click to the activity's dismissAppUpdateDialog handler; it is attached to
     * mboundView8.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private AboutActivity value;

        public OnClickListenerImpl1 setValue(AboutActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            value.dismissAppUpdateDialog(view);
        }
    }

    /**
     * Sends a click to the activity's startCompany handler; it is attached to mboundView3.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private AboutActivity value;

        public OnClickListenerImpl setValue(AboutActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            value.startCompany(view);
        }
    }
}
