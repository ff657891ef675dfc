/*
 * Binds the user screen layout to a User model and a UserFragment through the Android data binding
 * library. Setters and observed-property callbacks only record bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits, clears them and updates only the views whose
 * inputs changed. Bit 0x1 marks a new user, 0x2 a new fragment, 0x4 a user change reported for
 * field id 27, and 0x8 a full refresh. Bits 0x10 to 0x80 are set only on a local copy to record
 * which role branch was taken. Six nested listener classes forward row clicks to fragment methods,
 * and each is cached and re-pointed rather than recreated.
 */
package com.torderel.saturn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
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

/**
 * Holds the bound views, the two variables and the dirty bits. Every read and write of mDirtyFlags
 * is done while locked on this instance.
 */
public class FragmentUserBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that carry an id but no binding expression to slots 10 and 11 of the
     * bindings array, so the constructor can fetch them as ivHeader and imageArrow.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_header, 10);
        sViewsWithIds.put(R.id.image_arrow, 11);
    }
    public final ImageView imageArrow;
    public final ImageView ivHeader;
    /**
     * Listener caches, one per click target. executeBindings creates each lazily and reuses it on
     * later rebinds by calling setValue with the current fragment.
     */
    private OnClickListenerImpl mFragmentCallTechSupportAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentServerMangerAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mFragmentStartAboutAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentStartHelpAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mFragmentStartPersionCenterAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mFragmentStartSettingAndroidViewViewOnClickListener;
    private UserFragment mFragment;
    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately replaces this
     * with 0x8.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views in slots 0 to 9 of the bindings array. Slot 1 takes the person-centre click handler,
     * slots 2 to 4 show name, account and role text, and slots 5 to 9 are the clickable rows.
     */
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final LineItemLinearLayout mboundView5;
    private final LineItemLinearLayout mboundView6;
    private final LineItemLinearLayout mboundView7;
    private final LineItemLinearLayout mboundView8;
    private final LineItemLinearLayout mboundView9;
    private User mUser;

    /**
     * Only stores the fragment and marks bit 0x2; the listeners are rebuilt from it on the next
     * executeBindings, not here. Id 12 is the same id that setVariable routes to this setter.
     */
    public void setFragment(UserFragment Fragment) {
        mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public UserFragment getFragment() {
        return mFragment;
    }
    /**
     * updateRegistration moves observation slot 0, the single slot reserved by the constructor's
     * super call, to the new user. Its later property changes then arrive in onFieldChange with
     * localFieldId 0.
     */
    public void setUser(User User) {
        updateRegistration(0, User);
        mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public User getUser() {
        return mUser;
    }

    public FragmentUserBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 passed to super reserves one observed-object slot. mapBindings walks the view tree
        // rooted at root and fills 12 slots, two of them through sViewsWithIds.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.imageArrow = (ImageView) bindings[11];
        this.ivHeader = (ImageView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once it has been mapped, and the root is then handed to
        // setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LineItemLinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LineItemLinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LineItemLinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LineItemLinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LineItemLinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run every branch, including the fixed icons and
        // texts that only bit 0x8 applies.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 12 :
                setFragment((UserFragment) variable);
                break;
            case 25 :
                setUser((User) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((User) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks bit 0x1, which refreshes name, account and role. Id 27 marks only 0x4,
     * which refreshes just the name text in mboundView2. Any other id returns false and leaves the
     * views as they are.
     */
    private boolean onChangeUser(User User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 27: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the bits and clears them under the lock, so a setter called during this pass sets
        // new bits for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringFormatMobile = null;
        java.lang.String javaLangStringFormatRole = null;
        com.torderel.saturn.home.fragment.UserFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentStartHelpAndroidViewViewOnClickListener = null;
        boolean userEqualsStoreCashier = false;
        OnClickListenerImpl5 fragmentStartPersionCenterAndroidViewViewOnClickListener = null;
        boolean boolUserEqualsBrandAdmin1 = false;
        com.torderel.saturn.model.User user = mUser;
        android.view.View.OnClickListener fragmentCallTechSupportAndroidViewViewOnClickListener = null;
        java.lang.String userNameJavaLangString = null;
        java.lang.String userRole = null;
        java.lang.String boolUserEqualsBrandAdmin = null;
        OnClickListenerImpl3 fragmentStartSettingAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentStartSettingAndroidViewViewOnClickListener1 = null;
        android.view.View.OnClickListener fragmentServerMangerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentStartPersionCenterAndroidViewViewOnClickListener1 = null;
        OnClickListenerImpl1 fragmentServerMangerAndroidViewViewOnClickListener1 = null;
        OnClickListenerImpl fragmentCallTechSupportAndroidViewViewOnClickListener1 = null;
        OnClickListenerImpl4 fragmentStartAboutAndroidViewViewOnClickListener = null;
        java.lang.String userMobile = null;
        android.view.View.OnClickListener fragmentStartAboutAndroidViewViewOnClickListener1 = null;

        // Mask 0xa means fragment change or full refresh. With a null fragment every listener
        // local stays null, so the later setOnClickListener calls remove the row handlers rather
        // than leaving the old ones attached.
        if ((dirtyFlags & 0xaL) != 0) {



                // Each cached listener is created once and then re-pointed through setValue.
                // setValue returns the listener itself here because fragment is non-null.
                if (fragment != null) {
                    // read fragment::startHelp
                    fragmentStartHelpAndroidViewViewOnClickListener = (((mFragmentStartHelpAndroidViewViewOnClickListener == null) ? (mFragmentStartHelpAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentStartHelpAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::startPersionCenter
                    fragmentStartPersionCenterAndroidViewViewOnClickListener = (((mFragmentStartPersionCenterAndroidViewViewOnClickListener == null) ? (mFragmentStartPersionCenterAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mFragmentStartPersionCenterAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::serverManger
                    fragmentServerMangerAndroidViewViewOnClickListener1 = (((mFragmentServerMangerAndroidViewViewOnClickListener == null) ? (mFragmentServerMangerAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentServerMangerAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::callTechSupport
                    fragmentCallTechSupportAndroidViewViewOnClickListener1 = (((mFragmentCallTechSupportAndroidViewViewOnClickListener == null) ? (mFragmentCallTechSupportAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentCallTechSupportAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::startAbout
                    fragmentStartAboutAndroidViewViewOnClickListener = (((mFragmentStartAboutAndroidViewViewOnClickListener == null) ? (mFragmentStartAboutAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mFragmentStartAboutAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::startSetting
                    fragmentStartSettingAndroidViewViewOnClickListener = (((mFragmentStartSettingAndroidViewViewOnClickListener == null) ? (mFragmentStartSettingAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mFragmentStartSettingAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // Mask 0xd means user change, field 27 or full refresh. A null user leaves the name null,
        // and mboundView2 is given null text.
        if ((dirtyFlags & 0xdL) != 0) {


                if (user != null) {
                    // read user.userName
                    userNameJavaLangString = user.getUserName();
                }

                // Mask 0x9 leaves out 0x4, so a field-27 change skips reading mobile and role, and
                // the account and role views keep their text.
                if ((dirtyFlags & 0x9L) != 0) {

                        // With a null user, mobile stays null and Java string concatenation yields
                        // the prefix followed by "null". Role also stays null, so neither
                        // TextUtils.equals test matches and the role text falls to the last label.
                        if (user != null) {
                            // read user.mobile
                            userMobile = user.getMobile();
                            // read user.role
                            userRole = user.getRole();
                        }

                        // read ("账号：") + (User.Mobile)
                        javaLangStringFormatMobile = ("账号：") + (userMobile);
                        // read TextUtils.equals("StoreCashier", User.role)
                        userEqualsStoreCashier = android.text.TextUtils.equals("StoreCashier", userRole);
                    // Records the cashier test as a branch bit on the local copy only: 0x80 when
                    // the role is StoreCashier, otherwise 0x40, which enables the BrandAdmin test
                    // below. These bits never reach mDirtyFlags.
                    if((dirtyFlags & 0x9L) != 0) {
                            if(userEqualsStoreCashier) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                    }
                }
        }
        // Runs only when the role was not StoreCashier. For example, role "BrandAdmin" sets 0x40,
        // then the test is true, 0x20 is set and the first literal is chosen. Role "Clerk" or null
        // sets 0x10 and chooses the second literal.
        if ((dirtyFlags & 0x40L) != 0) {

                // read TextUtils.equals("BrandAdmin", User.role)
                boolUserEqualsBrandAdmin1 = android.text.TextUtils.equals("BrandAdmin", userRole);

                if ((dirtyFlags & 0x40L) != 0) {
                        if(boolUserEqualsBrandAdmin1) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }
                if(boolUserEqualsBrandAdmin1) {
                        // read "管理员"
                        boolUserEqualsBrandAdmin = "管理员";
                }
                else {
                        // read "店长"
                        boolUserEqualsBrandAdmin = "店长";
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {



                // Picks the cashier label directly, or else reuses the label chosen above. When
                // the role is StoreCashier, 0x40 is unset and boolUserEqualsBrandAdmin stays null,
                // but it is not read.
                if(userEqualsStoreCashier) {
                        // read "收银员"
                        javaLangStringFormatRole = "收银员";
                }
                else {
                        // read TextUtils.equals("BrandAdmin", User.role) ? "管理员" : "店长"
                        javaLangStringFormatRole = boolUserEqualsBrandAdmin;
                }
        }
            // Copies the typed listener locals into the View.OnClickListener locals that the
            // setters below use. They stay null when the fragment is null.
            if ((dirtyFlags & 0xaL) != 0) {



                    // read fragment::startSetting
                    fragmentStartSettingAndroidViewViewOnClickListener1 = fragmentStartSettingAndroidViewViewOnClickListener;
                    // read fragment::callTechSupport
                    fragmentCallTechSupportAndroidViewViewOnClickListener = fragmentCallTechSupportAndroidViewViewOnClickListener1;
                    // read fragment::startAbout
                    fragmentStartAboutAndroidViewViewOnClickListener1 = fragmentStartAboutAndroidViewViewOnClickListener;
                    // read fragment::serverManger
                    fragmentServerMangerAndroidViewViewOnClickListener = fragmentServerMangerAndroidViewViewOnClickListener1;
                    // read fragment::startPersionCenter
                    fragmentStartPersionCenterAndroidViewViewOnClickListener1 = fragmentStartPersionCenterAndroidViewViewOnClickListener;
            }
        // The name text updates on a new user, on field 27 or on a full refresh.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userNameJavaLangString);
        }
        // Account and role text update together, on bit 0x1 or 0x8 only.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringFormatMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringFormatRole);
        }
        // Wires the rows: 1 to startPersionCenter, 5 to startSetting, 6 to callTechSupport, 7 to
        // serverManger, 8 to startHelp and 9 to startAbout.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setOnClickListener(fragmentStartPersionCenterAndroidViewViewOnClickListener1);
            this.mboundView5.setOnClickListener(fragmentStartSettingAndroidViewViewOnClickListener1);
            this.mboundView6.setOnClickListener(fragmentCallTechSupportAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(fragmentServerMangerAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(fragmentStartHelpAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(fragmentStartAboutAndroidViewViewOnClickListener1);
        }
        // Fixed row icons, titles and styling read from resources. They are applied only on a full
        // refresh because none depend on a variable. Rows 8 and 9 hide their bottom line, and row
        // 6 also shows right-hand text at size 15 in the core_text_main colour.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView5.setIconSrc(getDrawableFromResource(this.mboundView5, R.drawable.ic_list_settings));
            this.mboundView5.setMainText(this.mboundView5.getResources().getString(R.string.setting));
            this.mboundView6.setIconSrc(getDrawableFromResource(this.mboundView6, R.drawable.ic_list_coustomer));
            this.mboundView6.setMainText(this.mboundView6.getResources().getString(R.string.hotline));
            this.mboundView6.setRightText(this.mboundView6.getResources().getString(R.string.telephone));
            this.mboundView6.setRightTextColor(getColorFromResource(this.mboundView6, R.color.core_text_main));
            this.mboundView6.setRightTextSize(15);
            this.mboundView7.setIconSrc(getDrawableFromResource(this.mboundView7, R.drawable.ic_list_manager_48));
            this.mboundView7.setMainText(this.mboundView7.getResources().getString(R.string.manager_service));
            this.mboundView8.setBottomLine(false);
            this.mboundView8.setIconSrc(getDrawableFromResource(this.mboundView8, R.drawable.ic_list_help_48));
            this.mboundView8.setMainText(this.mboundView8.getResources().getString(R.string.help_center));
            this.mboundView9.setBottomLine(false);
            this.mboundView9.setIconSrc(getDrawableFromResource(this.mboundView9, R.drawable.ic_list_information));
            this.mboundView9.setMainText(this.mboundView9.getResources().getString(R.string.about));
        }
    }
    // instance a binding
    public static FragmentUserBinding inflate(android.view.LayoutInflater inflater) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nothing, then lets bind check the root's layout
        // tag.
        return bind(inflater.inflate(R.layout.fragment_user, null, false), bindingComponent);
    }
    public static FragmentUserBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into root, attaching it only if attachToRoot is
        // true, and create the binding.
        return android.databinding.DataBindingUtil.<FragmentUserBinding>inflate(inflater, R.layout.fragment_user, root, attachToRoot, bindingComponent);
    }
    public static FragmentUserBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag with a RuntimeException that
        // includes the tag it found.
        if (!"layout/fragment_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to startPersionCenter on the fragment. setValue returns null for a null
     * fragment, so its result can be passed straight to setOnClickListener.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private com.torderel.saturn.home.fragment.UserFragment value;
        public OnClickListenerImpl5 setValue(com.torderel.saturn.home.fragment.UserFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View clickedView) {
            // VdsAgent.onClick receives the listener and view before the fragment handler runs,
            // for every click.
            VdsAgent.onClick(this, clickedView);
            this.value.startPersionCenter(clickedView);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl5, forwarding to startAbout.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private com.torderel.saturn.home.fragment.UserFragment value;
        public OnClickListenerImpl4 setValue(com.torderel.saturn.home.fragment.UserFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View clickedView) {
            VdsAgent.onClick(this, clickedView);
            this.value.startAbout(clickedView);
        }
    }
    /**
     * Same pattern, forwarding to startSetting.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.torderel.saturn.home.fragment.UserFragment value;
        public OnClickListenerImpl3 setValue(com.torderel.saturn.home.fragment.UserFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View clickedView) {
            VdsAgent.onClick(this, clickedView);
            this.value.startSetting(clickedView);
        }
    }
    /**
     * Same pattern, forwarding to startHelp.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.torderel.saturn.home.fragment.UserFragment value;
        public OnClickListenerImpl2 setValue(com.torderel.saturn.home.fragment.UserFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View clickedView) {
            VdsAgent.onClick(this, clickedView);
            this.value.startHelp(clickedView);
        }
    }
    /**
     * Same pattern, forwarding to serverManger.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.torderel.saturn.home.fragment.UserFragment value;
        public OnClickListenerImpl1 setValue(com.torderel.saturn.home.fragment.UserFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View clickedView) {
            VdsAgent.onClick(this, clickedView);
            this.value.serverManger(clickedView);
        }
    }
    /**
     * Same pattern, forwarding to callTechSupport.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.torderel.saturn.home.fragment.UserFragment value;
        public OnClickListenerImpl setValue(com.torderel.saturn.home.fragment.UserFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View clickedView) {
            VdsAgent.onClick(this, clickedView);
            this.value.callTechSupport(clickedView);
        }
    }
}
