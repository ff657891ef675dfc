/*
 * Binds the personal-center layout to a User and a PersonalCenterActivity, and also stores a
 * UserViewModel. The user's store name, merchant number and user name fill three line-item rows,
 * and a role label goes onto the third row. A click on the logout text goes to the activity's
 * logout method. The User is registered as an observable, so its property changes arrive through
 * onFieldChange and set dirty bits, just as setUser and setAct do. Each change requests a rebind,
 * and executeBindings reads and clears the bits under the lock, then reapplies only the blocks
 * those bits cover. The role picks its label through bits 0x20 to 0x100, which exist only inside a
 * single executeBindings pass.
 */
package com.torderel.saturn.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.model.User;
import com.torderel.saturn.my.PersonalCenterActivity;
import com.torderel.saturn.usercenter.UserViewModel;

public class ActivityPersonalCenterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the toolbar has no binding expression, so it alone is found by id, at slot 5. Slots
        // 0 to 4 are found through their layout tags.
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Rows 1, 2 and 3 show the store name, the merchant number and the user name.
     */
    private final com.torderel.core.widget.LineItemLinearLayout mboundView1;
    private final com.torderel.core.widget.LineItemLinearLayout mboundView2;
    private final com.torderel.core.widget.LineItemLinearLayout mboundView3;
    private final android.widget.TextView mboundView4;
    public final com.torderel.wallet.kits.widget.Titlebar toolbar;
    // variables
    @Nullable
    private UserViewModel mUserViewModel;
    @Nullable
    private User mUser;
    @Nullable
    private PersonalCenterActivity mAct;
    // listeners
    private OnClickListenerImpl mLogoutListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the pending bits in one locked step. Changes that land after this
            // point set a new bit and cause a new rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl logoutAndroidViewViewOnClickListener = null;
        java.lang.String userRole = null;
        java.lang.String userStoreName = null;
        java.lang.String userUserName = null;
        java.lang.String userMchtNo = null;

        PersonalCenterActivity act = mAct;
        boolean userRoleIsStoreCashier = false;
        User user = mUser;
        java.lang.String stringUserRoleStore = null;
        java.lang.String brandAdminRoleText = null;
        // 0x14 covers a changed activity (0x4) and a full invalidate (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
                if (act != null) {
                    // read act::logout
                    if (mLogoutListener == null) {
                        mLogoutListener = new OnClickListenerImpl();
                    }
                    // setValue returns null for a null activity, so the logout click listener is
                    // then cleared.
                    logoutAndroidViewViewOnClickListener = mLogoutListener.setValue(act);
                }
        }
        // 0x19 means user, user.role or a full invalidate. The inner 0x19 also covers 0x8, so when
        // only 0x8 is set, the role is re-read along with the user name row.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (user != null) {
                    // read user.storeName
                    userStoreName = user.getStoreName();
                    // read user.mchtNo
                    userMchtNo = user.getMchtNo();
                    // read user.role
                    userRole = user.getRole();
                }

                // TextUtils.equals returns false when comparing a null role with "StoreCashier",
                // so a null user or a null role takes the non-cashier path.
                userRoleIsStoreCashier = (android.text.TextUtils.equals("StoreCashier", userRole));
                // Records the branch taken as a bit that lives only in this pass: 0x100 for a
                // cashier, 0x80 otherwise. Only 0x80 leads to the BrandAdmin test below.
                if((dirtyFlags & 0x19L) != 0) {
                    if(userRoleIsStoreCashier) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // The user name is read under the outer 0x19 test, so it is re-read on a new user, a
            // role change or a full invalidate.
            if (user != null) {
                // read user.userName
                userUserName = user.getUserName();
            }
        }
        // Example: for role "BrandAdmin", the cashier test fails and sets 0x80, and this block
        // picks the first label. Any other non-cashier role, null included, gets the second label.
        if ((dirtyFlags & 0x80L) != 0) {
            boolean userRoleIsBrandAdmin = (android.text.TextUtils.equals("BrandAdmin", userRole));
            if((dirtyFlags & 0x80L) != 0) {
                if(userRoleIsBrandAdmin) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if(userRoleIsBrandAdmin) {
                brandAdminRoleText = "管理员";
            }
            else {
                brandAdminRoleText = "店长";
            }
        }
        // Final role label: the cashier label when the role matched "StoreCashier", otherwise the
        // label chosen by the BrandAdmin test. A null user therefore ends up with the second
        // BrandAdmin-test label.
        if ((dirtyFlags & 0x19L) != 0) {
            if(userRoleIsStoreCashier) {
                stringUserRoleStore = "收银员";
            }
            else {
                stringUserRoleStore = brandAdminRoleText;
            }
        }
        // 0x10 is set only by invalidateAll, so the fixed row texts, colors and sizes are applied
        // on a full invalidate and not on later user changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setMainText(mboundView1.getResources().getString(R.string.store_name));
            this.mboundView1.setMainTextColor(getColorFromResource(mboundView1, R.color.core_text_main_light));
            this.mboundView1.setMainTextSize(13);
            this.mboundView1.setRightTextColor(getColorFromResource(mboundView1, R.color.core_text_main));
            this.mboundView1.setRightTextSize(15);
            this.mboundView2.setMainText(mboundView2.getResources().getString(R.string.merchant_no));
            this.mboundView2.setMainTextColor(getColorFromResource(mboundView2, R.color.core_text_main_light));
            this.mboundView2.setMainTextSize(13);
            this.mboundView2.setRightTextColor(getColorFromResource(mboundView2, R.color.core_text_main));
            this.mboundView2.setRightTextSize(15);

            // The last row draws no bottom line.
            this.mboundView3.setBottomLine(false);
            this.mboundView3.setMainText(mboundView3.getResources().getString(R.string.name));
            this.mboundView3.setMainTextColor(getColorFromResource(mboundView3, R.color.core_text_main_light));
            this.mboundView3.setMainTextSize(13);
            this.mboundView3.setRightTextColor(getColorFromResource(mboundView3, R.color.core_text_main));
            this.mboundView3.setRightTextSize(15);
        }
        // A role-only change (0x8) re-reads the store name and merchant number in the block above,
        // but these two rows are updated only on a new user (0x1) or a full invalidate (0x10).
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView1.setRightText(userStoreName);
            this.mboundView2.setRightText(userMchtNo);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The role label goes into the row's tag, and the user name goes into its right-hand
            // text.
            this.mboundView3.setTag(stringUserRoleStore);
            this.mboundView3.setRightText(userUserName);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView4.setOnClickListener(logoutAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PersonalCenterActivity value;
        public OnClickListenerImpl setValue( PersonalCenterActivity value) {
            this.value = value;
            // Returns null for a null activity, so no listener without a target is ever installed.
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View view) {
            VdsAgent.onClick(this, view);
            // value is non-null here, because setValue only hands out this object after it has
            // been given a non-null activity.
            this.value.logout(view);
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = -1;
    public ActivityPersonalCenterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: local field 0 is the User and local field 1 is the UserViewModel,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Six slots: the root at 0, the three rows at 1 to 3, the logout text at 4 and the toolbar
        // at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.torderel.core.widget.LineItemLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.torderel.core.widget.LineItemLinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.torderel.core.widget.LineItemLinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbar = (com.torderel.wallet.kits.widget.Titlebar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone forces every block of executeBindings, including the fixed row
                // styling.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {

            // Variable ids: 28 is userViewModel, 25 is user and 2 is act. An unknown id returns
            // false.
            case 28 :
                setUserViewModel((UserViewModel) variable);
                break;
            case 25 :
                setUser((User) variable);
                break;
            case 2 :
                setAct((PersonalCenterActivity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setUserViewModel(@Nullable UserViewModel UserViewModel) {
        this.mUserViewModel = UserViewModel;
    }
    @Nullable
    public UserViewModel getUserViewModel() {
        return mUserViewModel;
    }
    public void setUser(@Nullable User User) {
        // Registers the new User in observable slot 0 and drops the previous one, so the new
        // user's property changes reach onChangeUser.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 25 is the user variable id, the same one setVariable routes.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Nullable
    public User getUser() {
        return mUser;
    }
    public void setAct(@Nullable PersonalCenterActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // 0x4 reruns only the logout listener block in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public PersonalCenterActivity getAct() {
        return mAct;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends each change to the handler for its slot, using the slot numbers given to
        // updateRegistration. Any other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((User) object, fieldId);
            case 1 :
                return onChangeUserViewModel((UserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(User User, int fieldId) {
        switch (fieldId) {
            // Field id 0 means all properties changed, so it is treated like a new User (0x1).
            // Field id 27, the role, sets only 0x8, which leaves the store name and merchant
            // number rows unchanged.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 27: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUserViewModel(UserViewModel UserViewModel, int fieldId) {
        switch (fieldId) {
            // Returning true makes the base class schedule a rebind for this change.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_personal_center through DataBindingUtil, which returns an instance of
        // this class.
        return android.databinding.DataBindingUtil.<ActivityPersonalCenterBinding>inflate(inflater, com.torderel.saturn.R.layout.activity_personal_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still runs.
        return bind(inflater.inflate(com.torderel.saturn.R.layout.activity_personal_center, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPersonalCenterBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalCenterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that was not inflated from activity_personal_center.
        if (!"layout/activity_personal_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalCenterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): userViewModel
        flag 2 (0x4L): act
        flag 3 (0x8L): user.role
        flag 4 (0x10L): null
        flag 5 (0x20L): !TextUtils.equals("BrandAdmin", userRole)
        flag 6 (0x40L): TextUtils.equals("BrandAdmin", userRole)
        flag 7 (0x80L): !TextUtils.equals("StoreCashier", userRole)
        flag 8 (0x100L): TextUtils.equals("StoreCashier", userRole)
    flag mapping end*/
}
