/*
 * Keeps the about screen's views in step with a UserViewModel and an AboutActivity by recording
 * what changed in a dirty-flag bitmask and redrawing only the affected views. Setters and observer
 * callbacks set bits and request a rebind. executeBindings then snapshots and clears the mask,
 * reads the user's download progress and app update and the activity's two observable Boolean
 * fields, and applies text, visibility and click listeners. Observer slot 0 holds the user, and
 * slots 1 and 2 are re-registered on each rebind for the activity's fields.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.SparseIntArray;
import android.view.View;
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
import com.torderel.saturn.user.AboutActivity;
import com.torderel.saturn.user.UserViewModel;

public class AboutActivityBinding extends ViewDataBinding {

    public final ImageView icon;
    public final LineItemLinearLayout updateItem;
    public final ContentLoadingProgressBar progressBar;
    public final RelativeLayout centerLayout;
    public final TextView titleText;
    /**
     * Pending-work bits: 0x1 user, 0x2 forceUpdateShown, 0x4 dialogVisible, 0x8 activity, 0x10 and
     * 0x20 user fields 6 and 8, 0x40 full refresh; 0x80 to 0x1000 are only set on the local copy
     * during a pass. Starting at -1 marks everything until the constructor's invalidateAll narrows
     * it to 0x40.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout rootFrame;
    private final TextView versionText;
    private final LineItemLinearLayout agreementItem;
    private final LineItemLinearLayout qualificationItem;
    private final RelativeLayout upgradeContainer;
    private final TextView progressText;
    private final ImageView redDot;
    private UserViewModel mUser;
    /**
     * These four listener objects are created on the first rebind that has an activity and
     * afterwards only re-pointed with withActivity, so later rebinds reuse the same instances.
     */
    private CompanyClickListener mCompanyListener;
    private DismissUpdateClickListener mDismissListener;
    private CheckUpdateClickListener mCheckUpdateListener;
    private AboutActivity mActivity;
    private ServiceAgreementClickListener mServiceListener;

    public AboutActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observer slots (0 to 2) that onFieldChange can receive.
        super(bindingComponent, root, 3);
        // Fills a 12-entry array from the view tree: tagged views go to indexes 0 to 8, and the
        // three ids in sViewsWithIds go to 9 to 11. The tagged ones then get setTag(null), which
        // clears their tags; the id-only ones are left untouched.
        Object[] bindings = mapBindings(bindingComponent, root, 12,
                sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[9];
        this.updateItem = (LineItemLinearLayout) bindings[4];
        this.updateItem.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.versionText = (TextView) bindings[1];
        this.versionText.setTag(null);
        this.agreementItem = (LineItemLinearLayout) bindings[2];
        this.agreementItem.setTag(null);
        this.qualificationItem = (LineItemLinearLayout) bindings[3];
        this.qualificationItem.setTag(null);
        this.upgradeContainer = (RelativeLayout) bindings[5];
        this.upgradeContainer.setTag(null);
        this.progressText = (TextView) bindings[7];
        this.progressText.setTag(null);
        this.redDot = (ImageView) bindings[8];
        this.redDot.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.centerLayout = (RelativeLayout) bindings[10];
        this.titleText = (TextView) bindings[11];
        setRootTag(root);
        // Sets the mask to 0x40 so the first executeBindings writes the static labels and every
        // value that depends on the user or the activity.
        invalidateAll();
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views are found by id and only exposed as fields; executeBindings never writes to
        // them.
        sViewsWithIds.put(R.id.iv_icon, 9);
        sViewsWithIds.put(R.id.rl_center, 10);
        sViewsWithIds.put(R.id.tv_0, 11);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the mask: 0x40 is part of every mask tested in
            // executeBindings, so this bit alone forces a full refresh.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x40 left by the constructor, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 40 and 2 are accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        switch (variableId) {
            case 40:
                setUser((UserViewModel) variable);
                break;
            case 2:
                setActivity((AboutActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUser(UserViewModel User) {
        // Registers the user in slot 0 before storing it, so its property changes reach
        // onFieldChange as slot 0.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized (this) {
            // Bit 0x1 is in both mask 0x61 and mask 0x51, so the progress display and the update
            // text are both recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setActivity(AboutActivity activity) {
        // The activity is stored without being registered; its observable fields are registered
        // inside executeBindings instead. Bit 0x8 refreshes the listeners, the red dot and the
        // upgrade container.
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot: 0 is the user, 1 activity.forceUpdateShown, 2
        // activity.dialogVisible. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeUser((UserViewModel) object, fieldId);
            case 1:
                return onChangeUpgradeFlag((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeNetworkFlag((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1, which refreshes both user-driven groups; id 6 sets 0x10, which only
     * reaches the update text (mask 0x51); id 8 sets 0x20, which only reaches the progress (mask
     * 0x61). Other ids are ignored.
     */
    private boolean onChangeUser(UserViewModel user, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 6: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 8: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 is activity.forceUpdateShown; a change sets 0x2, so only the red dot visibility is
     * re-evaluated (mask 0x4a).
     */
    private boolean onChangeUpgradeFlag(ObservableField<Boolean> upgradeFlag, int fieldId) {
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

    /**
     * Slot 2 is registered in executeBindings for activity.dialogVisible; a change sets 0x4, so
     * only the upgrade container visibility is re-evaluated (mask 0x4c).
     */
    private boolean onChangeNetworkFlag(ObservableField<Boolean> networkFlag, int fieldId) {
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
        // The mask is snapshot and cleared under the lock, so changes that arrive while views are
        // written set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float userDownloadPercent = 0f;
        java.lang.String downloadPercentText = null;
        AppUpdate appUpdate = null;
        java.lang.String appUpdateVersion = null;
        UserViewModel user = mUser;
        DismissUpdateClickListener dismissListener = null;
        boolean userAppUpdateNull = false;
        CompanyClickListener companyListener = null;
        CheckUpdateClickListener checkUpdateListener = null;
        int redDotVisibility = 0;
        int upgradeContainerVisibility = 0;
        ServiceAgreementClickListener serviceAgreementListener = null;
        AboutActivity activity = mActivity;
        java.lang.String updateRightText = null;

        // 0x71 gathers the user bits 0x1, 0x10 and 0x20 with the full-refresh bit 0x40; user
        // values are read only then.
        if ((dirtyFlags & 0x71L) != 0) {


            // Progress is a fraction scaled to a percent and formatted with two decimals, so
            // 0.4567 becomes 45.67 and "45.67%"; with no user it shows "0.00%".
            if ((dirtyFlags & 0x61L) != 0) {

                if (user != null) {
                    userDownloadPercent = user.getDownloadProgress();
                }
                userDownloadPercent = 100f * userDownloadPercent;

                downloadPercentText = String.format("%.2f%%", userDownloadPercent);
            }
            // Records whether appUpdate is null as bit 0x1000, or non-null as 0x800; 0x800 later
            // allows the version to be read.
            if ((dirtyFlags & 0x51L) != 0) {

                if (user != null) {
                    appUpdate = user.getAppUpdate();
                }

                userAppUpdateNull = (appUpdate) == (null);
                if ((dirtyFlags & 0x51L) != 0) {
                    if (userAppUpdateNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
        }
        // 0x4e covers the activity bit 0x8, the two activity field bits 0x2 and 0x4, and 0x40.
        if ((dirtyFlags & 0x4eL) != 0) {


            // Listeners are built only when an activity is present; without one all four stay
            // null.
            if ((dirtyFlags & 0x48L) != 0) {
                if (activity != null) {
                    // read activity::startCompany
                    if (mCompanyListener == null) {
                        mCompanyListener = new CompanyClickListener();
                    }
                    companyListener = mCompanyListener.withActivity(activity);
                    // read activity::dismissAppUpdateDialog
                    if (mDismissListener == null) {
                        mDismissListener = new DismissUpdateClickListener();
                    }
                    dismissListener = mDismissListener.withActivity(activity);
                    // read activity::checkUpdate
                    if (mCheckUpdateListener == null) {
                        mCheckUpdateListener = new CheckUpdateClickListener();
                    }
                    checkUpdateListener = mCheckUpdateListener.withActivity(activity);
                    // read activity::startServiceAgreement
                    if (mServiceListener == null) {
                        mServiceListener = new ServiceAgreementClickListener();
                    }
                    serviceAgreementListener = mServiceListener.withActivity(activity);
                }
            }
            if ((dirtyFlags & 0x4aL) != 0) {

                // read activity.forceUpdateShown
                ObservableField<Boolean> forceUpdateShown = null;
                if (activity != null) {
                    forceUpdateShown = activity.forceUpdateShown;
                }
                // Re-registers slot 1 on each such pass, so replacing the activity moves the
                // observer to the new activity's field; a missing field or value unboxes to false.
                updateRegistration(1, forceUpdateShown);

                boolean forceUpdateShownValue = android.databinding.DynamicUtil.safeUnbox(forceUpdateShown != null ? forceUpdateShown.get() : null);
                if ((dirtyFlags & 0x4aL) != 0) {
                    if (forceUpdateShownValue) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read activity.forceUpdateShown.get() ? View.GONE : View.VISIBLE
                redDotVisibility = forceUpdateShownValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x4cL) != 0) {

                // read activity.dialogVisible
                ObservableField<Boolean> dialogVisible = null;
                if (activity != null) {
                    dialogVisible = activity.dialogVisible;
                }
                // Same for slot 2 with dialogVisible; a missing field or value counts as false,
                // which hides the container.
                updateRegistration(2, dialogVisible);

                boolean dialogVisibleValue = android.databinding.DynamicUtil.safeUnbox(dialogVisible != null ? dialogVisible.get() : null);
                if ((dirtyFlags & 0x4cL) != 0) {
                    if (dialogVisibleValue) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read activity.dialogVisible.get() ? View.VISIBLE : View.INVISIBLE
                upgradeContainerVisibility = dialogVisibleValue ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // The version is read only when this pass found a non-null appUpdate.
        if ((dirtyFlags & 0x800L) != 0) {

            // read User.appUpdate.version
            if (appUpdate != null) {
                appUpdateVersion = appUpdate.version;
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // read User.appUpdate == null ? @string/already_lastversion : User.appUpdate.version
            updateRightText = userAppUpdateNull ? updateItem.getResources().getString(R.string.already_lastversion) : appUpdateVersion;
        }
        // Listeners are reassigned only when the activity changes or on a full refresh; a null
        // listener removes the view's click handler.
        if ((dirtyFlags & 0x48L) != 0) {

            this.updateItem.setOnClickListener(checkUpdateListener);
            this.agreementItem.setOnClickListener(serviceAgreementListener);
            this.qualificationItem.setOnClickListener(companyListener);
            this.redDot.setOnClickListener(dismissListener);
        }
        // Labels, the text color and the version text depend on nothing observable, so they are
        // written only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {

            this.updateItem.setBottomLine(false);
            this.updateItem.setMainText(updateItem.getResources().getString(R.string.version_upgrade));
            this.updateItem.setRightTextColor(getColorFromResource(updateItem, R.color.core_text_main_light));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, "V1.4.0.1");
            this.agreementItem.setMainText(agreementItem.getResources().getString(R.string.service_agreement));
            this.qualificationItem.setBottomLine(false);
            this.qualificationItem.setMainText(qualificationItem.getResources().getString(R.string.qualification));
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.updateItem.setRightText(updateRightText);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // INVISIBLE, not GONE, keeps the container's space in the layout while the dialog is
            // hidden.
            this.upgradeContainer.setVisibility(upgradeContainerVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, downloadPercentText);
            // The progress bar receives the value already multiplied by 100, the same number shown
            // in the text.
            HomeActivity.setProgress(this.progressBar, userDownloadPercent);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            this.redDot.setVisibility(redDotVisibility);
        }
    }

    /**
     * Forwards clicks to AboutActivity.startCompany after notifying VdsAgent. withActivity returns
     * null for a null activity, so a view is given this listener only while it points at an
     * activity.
     */
    public static class CompanyClickListener implements android.view.View.OnClickListener {
        private AboutActivity activity;

        public CompanyClickListener withActivity(AboutActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this, arg0);
            this.activity.startCompany(arg0);
        }
    }

    /**
     * Same pattern, forwarding red-dot clicks to dismissAppUpdateDialog.
     */
    public static class DismissUpdateClickListener implements android.view.View.OnClickListener {
        private AboutActivity activity;

        public DismissUpdateClickListener withActivity(AboutActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this, arg0);
            this.activity.dismissAppUpdateDialog(arg0);
        }
    }

    /**
     * Same pattern, forwarding update-item clicks to checkUpdate.
     */
    public static class CheckUpdateClickListener implements android.view.View.OnClickListener {
        private AboutActivity activity;

        public CheckUpdateClickListener withActivity(AboutActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this, arg0);
            this.activity.checkUpdate(arg0);
        }
    }

    /**
     * Same pattern, forwarding agreement-item clicks to startServiceAgreement.
     */
    public static class ServiceAgreementClickListener implements android.view.View.OnClickListener {
        private AboutActivity activity;

        public ServiceAgreementClickListener withActivity(AboutActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this, arg0);
            this.activity.startServiceAgreement(arg0);
        }
    }

    public static AboutActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_about_0 is accepted; a view from any other layout
        // throws instead of being bound.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutActivityBinding(bindingComponent, view);
    }

}
