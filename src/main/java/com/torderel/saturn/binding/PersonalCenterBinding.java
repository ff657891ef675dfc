/*
 * Binds the personal-center layout to a User and a PersonalCenterActivity. It fills the store,
 * merchant, name and mobile rows, hides the brand row for cashiers, and wires five click handlers.
 * Setters and observable callbacks only raise bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits, recomputes only the values they cover, pushes them
 * into the views and clears the flags. A full invalidation (0x10) also applies the fixed row
 * labels, colours and sizes. The constructor requests that first full pass itself.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.saturn.R;
import com.torderel.saturn.model.User;
import com.torderel.saturn.my.PersonalCenterActivity;
import com.torderel.saturn.user.UserViewModel;
import com.torderel.wallet.kits.widget.Titlebar;

public class PersonalCenterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views registered here are found by resource id rather than by binding tag; only the toolbar,
     * at index 9, is located this way.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 user replaced, 0x2 presenter field changed, 0x4 activity replaced, 0x8 user field
     * 41 changed, 0x10 full rebind. The initial -1 marks everything pending until the
     * constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    private User user;
    private PersonalCenterActivity activity;
    private UserViewModel userPresenter;

    private final LinearLayout rootLayout;
    private final LineItemLinearLayout storeNameItem;
    private final LineItemLinearLayout merchantNoItem;
    private final LineItemLinearLayout nameItem;
    private final LineItemLinearLayout brandInfoItem;
    private final LineItemLinearLayout contractInfoItem;
    private final LineItemLinearLayout settleBankcardItem;
    private final LineItemLinearLayout bindedMobileItem;
    private final TextView logoutText;

    public final Titlebar toolbar;

    /**
     * Cached listener, created on the first rebind that has a non-null activity and re-pointed at
     * the current activity on each later one.
     */
    private BrandInfoClickListener brandInfoListener;

    private BindedMobileClickListener bindedMobileListener;

    private SettleCardClickListener settleCardListener;

    private SignInClickListener signInListener;

    private LogoutClickListener logoutListener;

    static {
        sViewsWithIds.put(R.id.toolbar, 9);
    }

    public PersonalCenterBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable local fields this binding can register: 0 for the user
        // and 1 for the presenter, the ids onFieldChange switches on.
        super(bindingComponent, root, 2);

        // Collects the layout's 10 views into an array indexed by their binding tags, plus the id
        // lookups in sViewsWithIds; the indexes below must agree with that layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The binding tag has served its purpose once the view is held in a field, so it is
        // cleared.
        this.rootLayout.setTag(null);

        this.storeNameItem = (LineItemLinearLayout) bindings[1];
        this.storeNameItem.setTag(null);

        this.merchantNoItem = (LineItemLinearLayout) bindings[2];
        this.merchantNoItem.setTag(null);

        this.nameItem = (LineItemLinearLayout) bindings[3];
        this.nameItem.setTag(null);

        this.brandInfoItem = (LineItemLinearLayout) bindings[4];
        this.brandInfoItem.setTag(null);

        this.contractInfoItem = (LineItemLinearLayout) bindings[5];
        this.contractInfoItem.setTag(null);

        this.settleBankcardItem = (LineItemLinearLayout) bindings[6];
        this.settleBankcardItem.setTag(null);

        this.bindedMobileItem = (LineItemLinearLayout) bindings[7];
        this.bindedMobileItem.setTag(null);

        this.logoutText = (TextView) bindings[8];
        this.logoutText.setTag(null);

        // The toolbar was found by id, not by tag, so there is no tag to clear.
        this.toolbar = (Titlebar) bindings[9];
        setRootTag(root);

        // Queues the first pass, which must be a full one so the static row styling is applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x10 alone; 0x10 is in every mask in executeBindings,
            // so the next pass recomputes every value and restyles every row.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including 0x2, which no mask in executeBindings
            // reads.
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
            case 39:
                setUser((User) variable);
                break;
            case 2:
                setActivity((PersonalCenterActivity) variable);
                break;
            case 42:
                setUserPresenter((UserViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(PersonalCenterActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setUser(User user) {
        // Registers the user as observed local field 0 before storing it, so its later property
        // changes come back through onFieldChange.
        updateRegistration(0, user);
        this.user = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        // Only schedules the pass; executeBindings reads the field and the 0x1 bit later.
        super.requestRebind();
    }

    public void setUserPresenter(UserViewModel userPresenter) {
        this.userPresenter = userPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onUserChanged((User) object, fieldId);
            case 1:
                return onUserPresenterChanged((UserViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onUserChanged(User User, int fieldId) {
        switch (fieldId) {
            // Field id 0 is handled like replacing the user: bit 0x1 reruns every user-derived
            // row.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 41 raises only 0x8, which appears only in mask 0x19, so only the name row's
            // right text is refreshed.
            case 41: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onUserPresenterChanged(UserViewModel UserPresenter, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-clear under the lock: a change that arrives while this pass runs sets fresh
            // bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = this.user;
        // The defaults apply when the user or activity is null: rows get null texts, the brand row
        // stays visible (0 is View.VISIBLE), and listeners are removed.
        String userRole = null;
        String storeName = null;
        String mobile = null;
        String mchtNo = null;
        PersonalCenterActivity activity = this.activity;
        boolean isAgent = false;
        BrandInfoClickListener brandInfoClickListener = null;
        BindedMobileClickListener bindedMobileClickListener = null;
        SettleCardClickListener settleCardClickListener = null;
        SignInClickListener signInClickListener = null;
        int upgradeItemVisibility = 0;
        LogoutClickListener logoutClickListener = null;
        String rightText = null;
        boolean isBrandAdmin = false;
        String roleName = null;

        // Runs when the activity was replaced or on a full rebind. With a null activity every
        // listener local stays null, and the final block removes the click handlers.
        if ((dirtyFlags & 0x14L) != 0) {
            if (activity != null) {
                // setActivity returns the listener itself for a non-null activity, so the local
                // ends up holding the cached instance.
                if (brandInfoListener == null) {
                    brandInfoListener = new BrandInfoClickListener();
                    brandInfoClickListener = brandInfoListener.setActivity(activity);
                } else {
                    brandInfoClickListener = brandInfoListener;
                    brandInfoClickListener = brandInfoClickListener.setActivity(activity);
                }
                if (bindedMobileListener == null) {
                    bindedMobileListener = new BindedMobileClickListener();
                    bindedMobileClickListener = bindedMobileListener.setActivity(activity);
                } else {
                    bindedMobileClickListener = bindedMobileListener;
                    bindedMobileClickListener = bindedMobileClickListener.setActivity(activity);
                }
                if (settleCardListener == null) {
                    settleCardListener = new SettleCardClickListener();
                    settleCardClickListener = settleCardListener.setActivity(activity);
                } else {
                    settleCardClickListener = settleCardListener;
                    settleCardClickListener = settleCardClickListener.setActivity(activity);
                }
                if (signInListener == null) {
                    signInListener = new SignInClickListener();
                    signInClickListener = signInListener.setActivity(activity);
                } else {
                    signInClickListener = signInListener;
                    signInClickListener = signInClickListener.setActivity(activity);
                }
                if (logoutListener == null) {
                    logoutListener = new LogoutClickListener();
                    logoutClickListener = logoutListener.setActivity(activity);
                } else {
                    logoutClickListener = logoutListener;
                    logoutClickListener = logoutClickListener.setActivity(activity);
                }
            }
        }
        // 0x19 covers user replacement, field 41 and full rebind. The inner 0x11 check narrows
        // this to the cases that need every user field; a field-41 change alone only refreshes the
        // user name.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (user != null) {
                    userRole = user.getRole();
                    storeName = user.getStoreName();
                    mobile = user.getMobile();
                    mchtNo = user.getMchtNo();
                }
                // TextUtils.equals returns false when only one side is null, so a missing user or
                // role never counts as a cashier.
                isAgent = TextUtils.equals("StoreCashier", userRole);
                if ((dirtyFlags & 0x11L) != 0) {
                    // These bits are local to this pass and steer the blocks below: only the
                    // non-cashier branch sets 0x80, which requests the BrandAdmin check.
                    if (isAgent) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }
                // Cashiers get View.GONE on the brand-info row; any other role, or a null user,
                // leaves it visible.
                upgradeItemVisibility = isAgent ? View.GONE : View.VISIBLE;
            }
            if (user != null) {
                if ((dirtyFlags & 0x19L) != 0) {
                    rightText = user.getUserName();
                }
            }
        }
        // 0x80 is only raised above for users that are not store cashiers
        if ((dirtyFlags & 0x80L) != 0) {
            // Role "BrandAdmin" picks the first label; any other non-cashier role, including null,
            // picks the second. The 0x40 and 0x20 bits only record that choice for this pass.
            isBrandAdmin = TextUtils.equals("BrandAdmin", userRole);
            if ((dirtyFlags & 0x80L) != 0) {
                if (isBrandAdmin) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            roleName = (isBrandAdmin) ? "管理员" : "店长";
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // For a "StoreCashier" role, 0x80 was never raised and roleName is still null, so the
            // cashier label set here is the only value it gets.
            roleName = isAgent ? "收银员" : roleName;
        }
        // Labels come from string resources, main text uses size 13 and right text 15, and colours
        // are resolved against each view. No variable affects these, so they are applied only on a
        // full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.storeNameItem.setMainText(this.storeNameItem.getResources().getString(R.string.store_name));
            this.storeNameItem.setMainTextColor(getColorFromResource(this.storeNameItem, R.color.core_text_main_light));
            this.storeNameItem.setMainTextSize(13);
            this.storeNameItem.setRightTextColor(getColorFromResource(this.storeNameItem, R.color.core_text_main));
            this.storeNameItem.setRightTextSize(15);
            this.merchantNoItem.setMainText(this.merchantNoItem.getResources().getString(R.string.merchant_no));
            this.merchantNoItem.setMainTextColor(getColorFromResource(this.merchantNoItem, R.color.core_text_main_light));
            this.merchantNoItem.setMainTextSize(13);
            this.merchantNoItem.setRightTextColor(getColorFromResource(this.merchantNoItem, R.color.core_text_main));
            this.merchantNoItem.setRightTextSize(15);
            this.nameItem.setBottomLine(false);
            this.nameItem.setMainText(this.nameItem.getResources().getString(R.string.name));
            this.nameItem.setMainTextColor(getColorFromResource(this.nameItem, R.color.core_text_main_light));
            this.nameItem.setMainTextSize(13);
            this.nameItem.setRightTextColor(getColorFromResource(this.nameItem, R.color.core_text_main));
            this.nameItem.setRightTextSize(15);
            this.brandInfoItem.setBottomLine(true);
            this.brandInfoItem.setMainText(this.brandInfoItem.getResources().getString(R.string.brand_info));
            this.brandInfoItem.setMainTextColor(getColorFromResource(this.brandInfoItem, R.color.core_text_main_light));
            this.brandInfoItem.setMainTextSize(13);
            this.contractInfoItem.setBottomLine(false);
            this.contractInfoItem.setMainText(this.contractInfoItem.getResources().getString(R.string.contract_info));
            this.contractInfoItem.setMainTextColor(getColorFromResource(this.contractInfoItem, R.color.core_text_main_light));
            this.contractInfoItem.setMainTextSize(13);
            this.settleBankcardItem.setBottomLine(true);
            this.settleBankcardItem.setMainText(this.settleBankcardItem.getResources().getString(R.string.settle_bankcard));
            this.settleBankcardItem.setMainTextColor(getColorFromResource(this.settleBankcardItem, R.color.core_text_main_light));
            this.settleBankcardItem.setMainTextSize(13);
            this.bindedMobileItem.setBottomLine(false);
            this.bindedMobileItem.setMainText(this.bindedMobileItem.getResources().getString(R.string.binded_mobile_no));
            this.bindedMobileItem.setMainTextColor(getColorFromResource(this.bindedMobileItem, R.color.core_text_main_light));
            this.bindedMobileItem.setMainTextSize(13);
            this.bindedMobileItem.setRightTextColor(getColorFromResource(this.bindedMobileItem, R.color.core_text_main));
            this.bindedMobileItem.setRightTextSize(15);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.storeNameItem.setRightText(storeName);
            this.merchantNoItem.setRightText(mchtNo);
            // The role label goes into the name row's view tag, not its visible text.
            this.nameItem.setTag(roleName);
            this.brandInfoItem.setVisibility(upgradeItemVisibility);
            this.bindedMobileItem.setRightText(mobile);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Kept apart from the 0x11 block so that a field-41 change updates this row alone.
            this.nameItem.setRightText(rightText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null listener removes any handler installed by an earlier pass.
            this.brandInfoItem.setOnClickListener(brandInfoClickListener);
            this.contractInfoItem.setOnClickListener(signInClickListener);
            this.settleBankcardItem.setOnClickListener(settleCardClickListener);
            this.bindedMobileItem.setOnClickListener(bindedMobileClickListener);
            this.logoutText.setOnClickListener(logoutClickListener);
        }
    }

    public static PersonalCenterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag is this layout's marker; any other view, including one
        // with no tag, throws.
        if (!"layout/activity_personal_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalCenterBinding(bindingComponent, view);
    }

    /**
     * Click handler for the brand-info row that forwards to the activity's brandInfo method.
     */
    public static class BrandInfoClickListener implements View.OnClickListener {
        private PersonalCenterActivity activity;

        public BrandInfoClickListener setActivity(PersonalCenterActivity activity) {
            this.activity = activity;
            // Returns null for a null activity, so the binding installs no handler rather than one
            // with nothing to call.
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // Reports the click to VdsAgent before forwarding it; the handler depends on
            // setActivity having been given a non-null activity.
            VdsAgent.onClick(this, view);
            activity.brandInfo(view);
        }
    }

    /**
     * Click handler for the bound-mobile row; it has the same null-activity contract as the
     * brand-info listener.
     */
    public static class BindedMobileClickListener implements View.OnClickListener {
        private PersonalCenterActivity activity;

        public BindedMobileClickListener setActivity(PersonalCenterActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            activity.bindedMobile(view);
        }
    }

    /**
     * Click handler for the settlement-card row that forwards to getSettleCard.
     */
    public static class SettleCardClickListener implements View.OnClickListener {
        private PersonalCenterActivity activity;

        public SettleCardClickListener setActivity(PersonalCenterActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            activity.getSettleCard(view);
        }
    }

    /**
     * Click handler attached to the contract-info row; it forwards to signInfo.
     */
    public static class SignInClickListener implements View.OnClickListener {
        private PersonalCenterActivity activity;

        public SignInClickListener setActivity(PersonalCenterActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            activity.signInfo(view);
        }
    }

    /**
     * Click handler for the logout text that forwards to the activity's logout method.
     */
    public static class LogoutClickListener implements View.OnClickListener {
        private PersonalCenterActivity activity;

        public LogoutClickListener setActivity(PersonalCenterActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            activity.logout(view);
        }
    }
}
