/*
 * Binds the user screen layout to a User and a UserFragment. The constructor maps twelve views and
 * calls invalidateAll. After that, the setters and observed User changes OR bits into mDirtyFlags
 * and request a rebind, and executeBindings uses those bits to decide which views to refresh. Bit
 * 0x1 marks the user, 0x2 the fragment, 0x4 one observed user field, and 0x8 a full refresh that
 * also sets the fixed row icons and texts. Bits 0x10 to 0x80 live only in the local copy inside
 * executeBindings and record which role branch was taken. Clicks on the header area and on each
 * row go through a cached listener that forwards to the matching UserFragment method.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.saturn.R;
import com.torderel.saturn.home.fragment.UserFragment;
import com.torderel.saturn.model.User;

public class FragmentUserBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the header image and arrow ids to slots 10 and 11 of the array that mapBindings fills;
     * these two views are found by id, so the constructor does not clear their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView imageArrow;
    public final ImageView ivHeader;
    private final LinearLayout rootLayout;
    private final RelativeLayout relativeLayout;
    private final TextView userNameText;
    private final TextView mobileText;
    private final TextView roleText;
    private final LineItemLinearLayout itemSetting;
    private final LineItemLinearLayout itemHotline;
    private final LineItemLinearLayout itemManagerService;
    private final LineItemLinearLayout itemHelpCenter;
    private final LineItemLinearLayout itemAbout;
    private UserFragment userFragment;
    /**
     * Each listener object is created the first time a fragment is bound and reused afterwards;
     * later passes only swap its fragment reference.
     */
    private OnHotlineClickListenerImpl mOnHotlineClickListener;
    private OnServiceManagerClickListenerImpl mOnServiceManagerClickListener;
    private OnHelpClickListenerImpl mOnHelpClickListener;
    private OnSettingClickListenerImpl mOnSettingClickListener;
    private OnAboutClickListenerImpl mOnAboutClickListener;
    private OnPersonalCenterClickListenerImpl mOnPersonalCenterClickListener;
    private User user;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x8 before any pass runs;
     * every read and write happens inside synchronized (this).
     */
    private long mDirtyFlags = -1;

    public FragmentUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects the root and tagged views into a 12-slot array; slots 0 to 9 are the views
        // found by binding tag, which is why their tags are cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.imageArrow = (ImageView) bindings[11];
        this.ivHeader = (ImageView) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.userNameText = (TextView) bindings[2];
        this.userNameText.setTag(null);
        this.mobileText = (TextView) bindings[3];
        this.mobileText.setTag(null);
        this.roleText = (TextView) bindings[4];
        this.roleText.setTag(null);
        this.itemSetting = (LineItemLinearLayout) bindings[5];
        this.itemSetting.setTag(null);
        this.itemHotline = (LineItemLinearLayout) bindings[6];
        this.itemHotline.setTag(null);
        this.itemManagerService = (LineItemLinearLayout) bindings[7];
        this.itemManagerService.setTag(null);
        this.itemHelpCenter = (LineItemLinearLayout) bindings[8];
        this.itemHelpCenter.setTag(null);
        this.itemAbout = (LineItemLinearLayout) bindings[9];
        this.itemAbout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass with everything marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: 0x8 alone is enough, because every mask tested in
                // executeBindings (0xa, 0xd, 0x9, 0x8) contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left over, such as one set by a setter after the last pass, means a rebind
            // is still due.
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
            case 19 :
                setFragment((UserFragment) variable);
                variableSet = true;
                break;
            case 39 :
                setUser((User) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x2 so the next pass rebuilds only the click listeners; the fragment is not observed,
     * so changes inside it never trigger a rebind.
     */
    public void setFragment(UserFragment fragment) {
        this.userFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public void setUser(User user) {
        // Moves observation to the new user under local id 0, which is how its later property
        // changes reach onFieldChange.
        updateRegistration(0, user);
        this.user = user;
        synchronized (this) {
            // 0x1 makes the next pass re-read the name, mobile and role.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the User registered in setUser, is handled; any other id returns false
        // and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onUserFieldChanged((User) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed and sets 0x1, refreshing all user text; field id
     * 41 sets only 0x4, which refreshes just the name. Returning true makes the base class
     * schedule a rebind, while other ids are ignored.
     */
    private boolean onUserFieldChanged(User User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 41: {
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
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being updated sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean roleStoreCashier1 = false;
        java.lang.String userUserName = null;
        java.lang.String mobileStringJavaLangObjectNullJavaLangStringEmpty = null;
        java.lang.String stringRoleStoreCashier = null;
        boolean roleBrandAdmin = false;
        java.lang.String roleBrandAdminRoleStoreCashier = null;
        // Both variables are read once into locals, so the whole pass works on one user and one
        // fragment.
        UserFragment userFragment = this.userFragment;
        User userUserNameRoleBrandAdmin = this.user;
        OnHotlineClickListenerImpl hotlineListener = null;
        java.lang.String mobile = null;
        OnServiceManagerClickListenerImpl serviceManagerListener = null;
        OnHelpClickListenerImpl helpListener = null;
        OnSettingClickListenerImpl settingListener = null;
        OnAboutClickListenerImpl aboutListener = null;
        OnPersonalCenterClickListenerImpl personalCenterListener = null;
        java.lang.String role = null;

        // 0xa is the fragment bit 0x2 plus the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



                // With no fragment, every listener stays null, and the setOnClickListener calls
                // below then clear the click handlers.
                if (userFragment != null) {
                    // read fragment::onHotlineClick
                    hotlineListener = (mOnHotlineClickListener == null) ? (mOnHotlineClickListener = new OnHotlineClickListenerImpl()) : mOnHotlineClickListener;
                    // setFragment returns the same cached listener, now pointing at the current
                    // fragment.
                    hotlineListener = hotlineListener.setFragment(userFragment);
                    // read fragment::onServiceManagerClick
                    serviceManagerListener = (mOnServiceManagerClickListener == null) ? (mOnServiceManagerClickListener = new OnServiceManagerClickListenerImpl()) : mOnServiceManagerClickListener;
                    serviceManagerListener = serviceManagerListener.setFragment(userFragment);
                    // read fragment::onHelpClick
                    helpListener = (mOnHelpClickListener == null) ? (mOnHelpClickListener = new OnHelpClickListenerImpl()) : mOnHelpClickListener;
                    helpListener = helpListener.setFragment(userFragment);
                    // read fragment::onSettingClick
                    settingListener = (mOnSettingClickListener == null) ? (mOnSettingClickListener = new OnSettingClickListenerImpl()) : mOnSettingClickListener;
                    settingListener = settingListener.setFragment(userFragment);
                    // read fragment::onAboutClick
                    aboutListener = (mOnAboutClickListener == null) ? (mOnAboutClickListener = new OnAboutClickListenerImpl()) : mOnAboutClickListener;
                    aboutListener = aboutListener.setFragment(userFragment);
                    // read fragment::onPersonalCenterClick
                    personalCenterListener = (mOnPersonalCenterClickListener == null) ? (mOnPersonalCenterClickListener = new OnPersonalCenterClickListenerImpl()) : mOnPersonalCenterClickListener;
                    personalCenterListener = personalCenterListener.setFragment(userFragment);
                }


        }
        // 0xd covers the user (0x1), field 41 (0x4) and a full refresh (0x8). The name is the only
        // value that field 41 affects, and a null user leaves it null.
        if ((dirtyFlags & 0xdL) != 0) {



            if (userUserNameRoleBrandAdmin != null) {
                // read user.userName
                userUserName = userUserNameRoleBrandAdmin.getUserName();
            }
            // Mobile and role are re-read only for a new or wholly changed user or a full refresh,
            // not when only field 41 changed.
            if ((dirtyFlags & 0x9L) != 0) {

                if (userUserNameRoleBrandAdmin != null) {
                    // read user.mobile
                    mobile = userUserNameRoleBrandAdmin.getMobile();
                    // read user.role
                    role = userUserNameRoleBrandAdmin.getRole();
                }


                // read "账号：" + user.mobile
                mobileStringJavaLangObjectNullJavaLangStringEmpty = "账号：" + mobile;
                // read TextUtils.equals("StoreCashier", user.role)
                roleStoreCashier1 = TextUtils.equals("StoreCashier", role);
                // Marks the branch in the local copy: 0x80 for a cashier, 0x40 otherwise. Only
                // 0x40 lets the BrandAdmin check below run.
                if((dirtyFlags & 0x9L) != 0) {
                    if(roleStoreCashier1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // Reached only when the role is not StoreCashier. This includes a null user or null role,
        // because TextUtils.equals then returns false.
        if ((dirtyFlags & 0x40L) != 0) {


                // read TextUtils.equals("BrandAdmin", user.role)
                roleBrandAdmin = TextUtils.equals("BrandAdmin", role);
            // 0x20 or 0x10 records the outcome of the BrandAdmin check.
            if((dirtyFlags & 0x40L) != 0) {
                if(roleBrandAdmin) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.equals("BrandAdmin", user.role) ? "管理员" : "店长"
                roleBrandAdminRoleStoreCashier = (roleBrandAdmin) ? ("管理员") : ("店长");
        }
        // Cashier is checked first, then BrandAdmin, otherwise the fallback label applies. Role
        // "BrandAdmin" fails the first check, sets 0x40, passes the second and yields "管理员"; a
        // role of "Owner" or null ends at "店长".
        if ((dirtyFlags & 0x9L) != 0) {


                // read TextUtils.equals("StoreCashier", user.role) ? "收银员" : TextUtils.equals("BrandAdmin", user.role) ? "管理员" : "店长"
                stringRoleStoreCashier = (roleStoreCashier1) ? ("收银员") : (roleBrandAdminRoleStoreCashier);
        }
        // Attaches the listeners built above, or null when no fragment is bound; the header area
        // forwards to onPersonalCenterClick.
        if ((dirtyFlags & 0xaL) != 0) {

            this.relativeLayout.setOnClickListener(personalCenterListener);
            this.itemSetting.setOnClickListener(settingListener);
            this.itemHotline.setOnClickListener(hotlineListener);
            this.itemManagerService.setOnClickListener(serviceManagerListener);
            this.itemHelpCenter.setOnClickListener(helpListener);
            this.itemAbout.setOnClickListener(aboutListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.userNameText, userUserName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The mobile line is "账号：" followed by the user's mobile value.
            TextViewBindingAdapter.setText(this.mobileText, mobileStringJavaLangObjectNullJavaLangStringEmpty);
            TextViewBindingAdapter.setText(this.roleText, stringRoleStoreCashier);
        }
        // Row content that depends on no variable, so it is set only on a full refresh: icons,
        // titles, the hotline row's right-side text in the main text color at size 15, and no
        // bottom line on the help and about rows.
        if ((dirtyFlags & 0x8L) != 0) {

            this.itemSetting.setIconSrc(getDrawableFromResource(this.itemSetting, R.drawable.ic_list_settings));
            this.itemSetting.setMainText(this.itemSetting.getResources().getString(R.string.setting));
            this.itemHotline.setIconSrc(getDrawableFromResource(this.itemHotline, R.drawable.ic_list_coustomer));
            this.itemHotline.setMainText(this.itemHotline.getResources().getString(R.string.hotline));
            this.itemHotline.setRightText(this.itemHotline.getResources().getString(R.string.telephone));
            this.itemHotline.setRightTextColor(getColorFromResource(this.itemHotline, R.color.core_text_main));
            this.itemHotline.setRightTextSize(15);
            this.itemManagerService.setIconSrc(getDrawableFromResource(this.itemManagerService, R.drawable.ic_list_manager_48));
            this.itemManagerService.setMainText(this.itemManagerService.getResources().getString(R.string.manager_service));
            this.itemHelpCenter.setBottomLine(false);
            this.itemHelpCenter.setIconSrc(getDrawableFromResource(this.itemHelpCenter, R.drawable.ic_list_help_48));
            this.itemHelpCenter.setMainText(this.itemHelpCenter.getResources().getString(R.string.help_center));
            this.itemAbout.setBottomLine(false);
            this.itemAbout.setIconSrc(getDrawableFromResource(this.itemAbout, R.drawable.ic_list_information));
            this.itemAbout.setMainText(this.itemAbout.getResources().getString(R.string.about));
        }
    }


    /**
     * Accepts only a view whose tag is exactly layout/fragment_user_0; any other tag, including
     * none, throws before a binding is built.
     */
    public static FragmentUserBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserBinding(bindingComponent, view);
    }
    /**
     * Because setFragment returns null for a null fragment, the view gets no listener in that
     * case, so onClick is never reached through this binding without a fragment.
     */
    public static class OnHotlineClickListenerImpl implements View.OnClickListener {
        private UserFragment fragment;

        public OnHotlineClickListenerImpl setFragment(UserFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View arg0) {
            // Reports the click to VdsAgent first, then forwards it to the fragment.
            VdsAgent.onClick(this, arg0);
            this.fragment.onHotlineClick(arg0);
        }
    }

    /**
     * Same caching and null handling as the hotline listener, forwarding clicks from the manager
     * service row.
     */
    public static class OnServiceManagerClickListenerImpl implements View.OnClickListener {
        private UserFragment fragment;

        public OnServiceManagerClickListenerImpl setFragment(UserFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this, arg0);
            this.fragment.onServiceManagerClick(arg0);
        }
    }

    /**
     * Same pattern, forwarding clicks from the help center row to onHelpClick.
     */
    public static class OnHelpClickListenerImpl implements View.OnClickListener {
        private UserFragment fragment;

        public OnHelpClickListenerImpl setFragment(UserFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this, arg0);
            this.fragment.onHelpClick(arg0);
        }
    }

    /**
     * Same pattern, attached to the setting row.
     */
    public static class OnSettingClickListenerImpl implements View.OnClickListener {
        private UserFragment fragment;

        public OnSettingClickListenerImpl setFragment(UserFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this, arg0);
            this.fragment.onSettingClick(arg0);
        }
    }

    /**
     * Same pattern, attached to the about row.
     */
    public static class OnAboutClickListenerImpl implements View.OnClickListener {
        private UserFragment fragment;

        public OnAboutClickListenerImpl setFragment(UserFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this, arg0);
            this.fragment.onAboutClick(arg0);
        }
    }

    /**
     * Same pattern, attached to the header area that shows the name, mobile and role.
     */
    public static class OnPersonalCenterClickListenerImpl implements View.OnClickListener {
        private UserFragment fragment;

        public OnPersonalCenterClickListenerImpl setFragment(UserFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this, arg0);
            this.fragment.onPersonalCenterClick(arg0);
        }
    }
    static {
        // Filled once at class load, before any constructor passes it to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_header, 10);
        sViewsWithIds.put(R.id.image_arrow, 11);
    }
}
