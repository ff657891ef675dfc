/*
 * Binds the settings layout to a SettingActivity. It gives the change-password and voice rows
 * their labels and routes their clicks to the activity. Setting the activity raises a dirty bit
 * and requests a rebind. executeBindings then creates or reuses one listener per row, re-points it
 * at the activity and installs it; a full invalidation also sets the fixed labels and divider
 * lines.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.widget.LineItemLinearLayout;
import com.torderel.saturn.R;
import com.torderel.saturn.setting.SettingActivity;

public class SettingActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 activity replaced, 0x2 full rebind. The initial -1 is narrowed to 0x2 by the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    private SettingActivity activity;

    private final LinearLayout rootLayout;
    private final LineItemLinearLayout changePasswordItem;
    private final LineItemLinearLayout voiceItem;

    private ChangePasswordClickListener changePasswordListener;

    private VoiceClickListener voiceListener;

    public SettingActivityBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are registered, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);

        // Collects the 3 views by their binding tags; nothing is looked up by id because
        // sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.changePasswordItem = (LineItemLinearLayout) bindings[1];
        this.changePasswordItem.setTag(null);

        this.voiceItem = (LineItemLinearLayout) bindings[2];
        this.voiceItem.setTag(null);

        setRootTag(root);

        // The first pass must be a full one, so the row labels are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is in both masks, so a full pass rebuilds the listeners and reapplies the
            // labels.
            mDirtyFlags = 0x2L;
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
            case 3:
                setActivity((SettingActivity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(SettingActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Raises 0x1 so the next pass re-points and reinstalls both click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-clear under the lock, so a setActivity call during the pass triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingActivity activity = this.activity;
        ChangePasswordClickListener changePasswordClickListener = null;
        VoiceClickListener voiceClickListener = null;

        // With a null activity both listener locals stay null, and the handlers are removed below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                // The listener is created once and afterwards only re-pointed; setActivity returns
                // the instance itself for a non-null activity.
                if (changePasswordListener == null) {
                    changePasswordListener = new ChangePasswordClickListener();
                    changePasswordClickListener = changePasswordListener.setActivity(activity);
                } else {
                    changePasswordClickListener = changePasswordListener;
                    changePasswordClickListener = changePasswordClickListener.setActivity(activity);
                }
                if (voiceListener == null) {
                    voiceListener = new VoiceClickListener();
                    voiceClickListener = voiceListener.setActivity(activity);
                } else {
                    voiceClickListener = voiceListener;
                    voiceClickListener = voiceClickListener.setActivity(activity);
                }
            }
        }
        // Static labels: only the change-password row draws a bottom line.
        if ((dirtyFlags & 0x2L) != 0) {
            this.changePasswordItem.setBottomLine(true);
            this.changePasswordItem.setMainText(this.changePasswordItem.getResources().getString(R.string.change_login_password));
            this.voiceItem.setBottomLine(false);
            this.voiceItem.setMainText(this.voiceItem.getResources().getString(R.string.setting_voice));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener here clears any earlier click handler.
            this.changePasswordItem.setOnClickListener(changePasswordClickListener);
            this.voiceItem.setOnClickListener(voiceClickListener);
        }
    }

    public static SettingActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, so a view inflated from another layout
        // cannot be bound.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingActivityBinding(bindingComponent, view);
    }

    public static class ChangePasswordClickListener implements View.OnClickListener {
        private SettingActivity activity;

        /**
         * Returns null for a null activity so that no handler is installed.
         */
        public ChangePasswordClickListener setActivity(SettingActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // Reports the click to VdsAgent, then forwards to changeLoginPassword.
            VdsAgent.onClick(this, view);
            activity.changeLoginPassword(view);
        }
    }

    public static class VoiceClickListener implements View.OnClickListener {
        private SettingActivity activity;

        /**
         * Same contract: returns the listener itself or null.
         */
        public VoiceClickListener setActivity(SettingActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // Forwards the voice-row click to startVoice after reporting it to VdsAgent.
            activity.startVoice(view);
        }
    }
}
