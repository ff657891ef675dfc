/*
 * Binds the home screen layout to a UserViewModel and a HomeActivity. Setters and
 * observable-change callbacks set bits in mDirtyFlags, requestRebind schedules executeBindings,
 * and executeBindings takes and clears those bits so it updates only the views they affect. The
 * bits are 0x1 for the user model, 0x2 for home.showDowloadImage, 0x4 for the tag model, 0x8 for
 * home.isForceUpgrade, 0x10 for the home activity, 0x20 for user-model property 7 and 0x40 for a
 * full invalidation. Static inflate and bind create the instance, whose constructor maps the view
 * tree and calls invalidateAll so the first pass refreshes every view.
 */
package com.torderel.saturn.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import com.torderel.saturn.R;
import com.torderel.saturn.view.TabItemView;

/**
 * Implementing OnClickListener.Listener lets the generated OnClickListener in mCallback1 call
 * _internalCallbackOnClick with the source id it was built with.
 */
public class ActivityHomeBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 5 to 11 of the bindings array built by mapBindings; slots 0 to
     * 4 are found through their layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_content, 5);
        sViewsWithIds.put(R.id.rdoGroup_tab_menu, 6);
        sViewsWithIds.put(R.id.tiv_home, 7);
        sViewsWithIds.put(R.id.tiv_message, 8);
        sViewsWithIds.put(R.id.tiv_me, 9);
        sViewsWithIds.put(R.id.rl_center, 10);
        sViewsWithIds.put(R.id.tv_0, 11);
    }
    // views
    public final android.support.v4.widget.ContentLoadingProgressBar pbUpdate;
    public final android.widget.LinearLayout rdoGroupTabMenu;
    public final android.widget.RelativeLayout rlCenter;
    public final TabItemView tivHome;
    public final TabItemView tivMe;
    public final TabItemView tivMessage;
    public final android.widget.TextView tv0;
    public final android.support.v4.view.ViewPager vpContent;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.TextView mboundView3;
    private final android.widget.ImageView mboundView4;
    // variables
    private com.torderel.saturn.usercenter.UserViewModel mUserModel;
    private com.torderel.saturn.home.HomeViewModel mTag;
    private com.torderel.saturn.home.HomeActivity mHome;
    // listeners
    private final View.OnClickListener mCallback1;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public ActivityHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable local field ids (0 to 3) this binding can register,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 4);
        // Builds a 12-slot array, indices 0 to 11, which the casts below read by fixed index.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, repeated for each tag-located
        // view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.pbUpdate = (android.support.v4.widget.ContentLoadingProgressBar) bindings[2];
        this.pbUpdate.setTag(null);
        this.rdoGroupTabMenu = (android.widget.LinearLayout) bindings[6];
        this.rlCenter = (android.widget.RelativeLayout) bindings[10];
        this.tivHome = (TabItemView) bindings[7];
        this.tivMe = (TabItemView) bindings[9];
        this.tivMessage = (TabItemView) bindings[8];
        this.tv0 = (android.widget.TextView) bindings[11];
        this.vpContent = (android.support.v4.view.ViewPager) bindings[5];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value with 0x40, a bit contained in every mask tested in
        // executeBindings, so the first pass writes all bound views and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means at least one change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An id that matches no case returns false and changes nothing.
        switch(variableId) {
            case 26 :
                setUserModel((com.torderel.saturn.usercenter.UserViewModel) variable);
                break;
            case 21 :
                setTag((com.torderel.saturn.home.HomeViewModel) variable);
                break;
            case 13 :
                setHome((com.torderel.saturn.home.HomeActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUserModel(com.torderel.saturn.usercenter.UserViewModel UserModel) {
        // Registers an observer on the model under local id 0, so its change notifications reach
        // onFieldChange case 0.
        updateRegistration(0, UserModel);
        this.mUserModel = UserModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to this setter.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public com.torderel.saturn.usercenter.UserViewModel getUserModel() {
        return mUserModel;
    }
    public void setTag(com.torderel.saturn.home.HomeViewModel Tag) {
        // Only stores the model: no dirty bit is set and no observer is registered, so calling
        // this does not by itself schedule a rebind.
        this.mTag = Tag;
    }
    public com.torderel.saturn.home.HomeViewModel getTag() {
        return mTag;
    }
    public void setHome(com.torderel.saturn.home.HomeActivity Home) {
        this.mHome = Home;
        synchronized(this) {
            // Bit 0x10 lies in masks 0x5a, 0x52 and 0x58, so both visibility values derived from
            // home are recomputed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public com.torderel.saturn.home.HomeActivity getHome() {
        return mHome;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration; each handler returns true once it
        // has set a dirty bit, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUserModel((com.torderel.saturn.usercenter.UserViewModel) object, fieldId);
            case 1 :
                return onChangeHomeShowDowloadImage((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeTag((com.torderel.saturn.home.HomeViewModel) object, fieldId);
            case 3 :
                return onChangeHomeIsForceUpgrade((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserModel(com.torderel.saturn.usercenter.UserViewModel UserModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Property id 7 sets 0x20, which only mask 0x61 covers, so only the progress text and
            // progress bar are refreshed.
            case 7: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHomeShowDowloadImage(android.databinding.ObservableField<java.lang.Boolean> HomeShowDowloadImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTag(com.torderel.saturn.home.HomeViewModel Tag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHomeIsForceUpgrade(android.databinding.ObservableField<java.lang.Boolean> HomeIsForceUpgrade, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change arriving during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float userModelAppUpdateProgressInt100 = 0f;
        int androidBooleanFalseAndroidViewViewGoneAndroidViewViewVisible0 = 0;
        int androidBooleanTrueAndroidViewViewVisibleAndroidViewViewInvisible0 = 0;
        java.lang.String userModelAppUpdateProgressInt1002 = null;
        float userModelAppUpdateProgress = 0f;
        com.torderel.saturn.usercenter.UserViewModel userModel = mUserModel;
        java.lang.Boolean homeIsForceUpgradeGet0 = null;
        android.databinding.ObservableField<java.lang.Boolean> homeIsForceUpgrade = null;
        java.lang.Boolean homeShowDowloadImageGet0 = null;
        boolean homeShowDowloadImageBoolean0 = false;
        android.databinding.ObservableField<java.lang.Boolean> homeShowDowloadImage = null;
        com.torderel.saturn.home.HomeActivity home = mHome;
        boolean homeIsForceUpgradeBoolean0 = false;

        // Mask 0x61 is 0x40, 0x20 and 0x1. Example: progress 0.5f becomes 50.0f, formatted as
        // "50.00%".
        if ((dirtyFlags & 0x61L) != 0) {


            // With a null model the progress stays 0f, giving 0.0f and "0.00%".
            if (userModel != null) {
                    // read userModel.appUpdateProgress
                    userModelAppUpdateProgress = userModel.getAppUpdateProgress();
            }
                // read userModel.appUpdateProgress * 100
                userModelAppUpdateProgressInt100 = (userModelAppUpdateProgress * 100);
                // read String.format("%.2f%%", userModel.appUpdateProgress * 100)
                userModelAppUpdateProgressInt1002 = java.lang.String.format("%.2f%%", userModelAppUpdateProgressInt100);
        }
        // Mask 0x5a is the union of the two inner masks, 0x52 and 0x58.
        if ((dirtyFlags & 0x5aL) != 0) {


            // Mask 0x52 is 0x40, 0x10 and 0x2: a full refresh, a new home or a change in its
            // showDowloadImage field.
            if ((dirtyFlags & 0x52L) != 0) {


                    // read home.showDowloadImage
                    homeShowDowloadImage = null;
                if (home != null) {
                    homeShowDowloadImage = home.showDowloadImage;
                }
                // Re-registering on each pass keeps the observer on whatever field home currently
                // holds; its changes arrive as onFieldChange case 1.
                updateRegistration(1, homeShowDowloadImage);


                // A null home or null field leaves the value null, and safeUnbox turns null into
                // false.
                if (homeShowDowloadImage != null) {
                    // read home.showDowloadImage.get()
                    homeShowDowloadImageGet0 = homeShowDowloadImage.get();
                }
                // read safeUnbox(home.showDowloadImage.get())
                homeShowDowloadImageBoolean0 = DynamicUtil.safeUnbox(homeShowDowloadImageGet0);

                if((dirtyFlags & 0x52L) != 0) {
                    // True gives 0 (View.VISIBLE) and false gives 4 (View.INVISIBLE); bits 0x100
                    // and 0x80 are set only in the local copy.
                    if(homeShowDowloadImageBoolean0) {
                            dirtyFlags |= 0x100L;
                        androidBooleanFalseAndroidViewViewGoneAndroidViewViewVisible0 = 0;
                    } else {
                            dirtyFlags |= 0x80L;
                        androidBooleanFalseAndroidViewViewGoneAndroidViewViewVisible0 = 4;
                    }
                }
            }
            // Mask 0x58 is 0x40, 0x10 and 0x8: a full refresh, a new home or a change in its
            // isForceUpgrade field.
            if ((dirtyFlags & 0x58L) != 0) {


                    // read home.isForceUpgrade
                    homeIsForceUpgrade = null;
                if (home != null) {
                    homeIsForceUpgrade = home.isForceUpgrade;
                }
                // Registers the field under local id 3, routed to onChangeHomeIsForceUpgrade.
                updateRegistration(3, homeIsForceUpgrade);


                if (homeIsForceUpgrade != null) {
                    // read home.isForceUpgrade.get()
                    homeIsForceUpgradeGet0 = homeIsForceUpgrade.get();
                }
                // read safeUnbox(home.isForceUpgrade.get())
                homeIsForceUpgradeBoolean0 = DynamicUtil.safeUnbox(homeIsForceUpgradeGet0);

                if((dirtyFlags & 0x58L) != 0) {
                    // True gives 8 (View.GONE) to hide the image view, false gives 0 to show it;
                    // bits 0x400 and 0x200 are set only in the local copy.
                    if(homeIsForceUpgradeBoolean0) {
                            dirtyFlags |= 0x400L;
                        androidBooleanTrueAndroidViewViewVisibleAndroidViewViewInvisible0 = 8;
                    } else {
                            dirtyFlags |= 0x200L;
                        androidBooleanTrueAndroidViewViewVisibleAndroidViewViewInvisible0 = 0;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.mboundView1.setVisibility(androidBooleanFalseAndroidViewViewGoneAndroidViewViewVisible0);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userModelAppUpdateProgressInt1002);
            // Receives the unformatted percentage, e.g. 50.0f for progress 0.5f.
            com.torderel.saturn.home.HomeActivity.setProgressBarProgress(this.pbUpdate, userModelAppUpdateProgressInt100);
        }
        // Only a full invalidation reattaches the listener, since mCallback1 never changes and
        // reads mHome only when clicked.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView4.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            this.mboundView4.setVisibility(androidBooleanTrueAndroidViewViewVisibleAndroidViewViewInvisible0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // home != null
        boolean homeJavaLangObjectNull1 = false;
        // home
        com.torderel.saturn.home.HomeActivity home = mHome;

        // mHome is copied into a local before the check, so a concurrent setHome(null) cannot null
        // it between the check and the call; sourceId is not consulted.
        homeJavaLangObjectNull1 = (home) != (null);
        if (homeJavaLangObjectNull1) {
            home.dismissAppUpdateDialog();
        }
    }
    public static ActivityHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityHomeBinding)android.databinding.DataBindingUtil.<ActivityHomeBinding>inflate(inflater, com.torderel.saturn.R.layout.activity_home, root, attachToRoot, bindingComponent);
    }
    public static ActivityHomeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the resulting root view.
        return bind(inflater.inflate(com.torderel.saturn.R.layout.activity_home, null, false), bindingComponent);
    }
    public static ActivityHomeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root view whose tag is null or belongs to another layout makes this throw a
        // RuntimeException.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }

}
