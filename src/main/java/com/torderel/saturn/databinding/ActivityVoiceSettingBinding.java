/*
 * Binds the voice settings layout to two variables. A SettingViewModel has four ObservableBoolean
 * fields, and these drive two switches, two radio buttons and the radio group's visibility. A
 * VoiceSettingActivity supplies back and help methods, which become click handlers on two image
 * views. Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the values whose
 * bits are set, re-registers observers and pushes the results into the views. Instances come from
 * bind or inflate, which check the root tag before views are mapped.
 */
package com.torderel.saturn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;

public class ActivityVoiceSettingBinding extends android.databinding.ViewDataBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots for views found by id rather than by tag. Here those
     * are slots 8 and 9, which is why the constructor never clears the tags of ivVoiceTips and
     * layoutVoiceSetting.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_voice_setting, 8);
        sViewsWithIds.put(R.id.iv_voice_tips, 9);
    }

    // views
    public final android.widget.ImageView ivVoiceTips;
    public final android.widget.LinearLayout layoutVoiceSetting;
    /**
     * The root LinearLayout is kept private; like every tag-bound view, its tag is cleared after
     * mapping.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RadioButton rbCash;
    public final android.widget.RadioButton rbClassic;
    public final android.widget.RadioGroup rgVoiceSetting;
    public final android.support.v7.widget.SwitchCompat stTextNotify;
    public final android.support.v7.widget.SwitchCompat stVoiceNotify;
    public final android.widget.ImageView vsIvBack;
    public final android.widget.ImageView vsIvHelp;
    // variables
    private com.torderel.saturn.setting.VoiceSettingActivity mActivity;
    private com.torderel.saturn.setting.SettingViewModel mVm;
    // listeners
    private OnClickListenerImpl mActivityBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActivityHelpAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVoiceSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 passed to the superclass is the number of local observable slots, matching slots 0
        // to 4 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // Walks the inflated hierarchy into a 10-slot array, indices 0 to 9. Tagged views land in
        // slots 0 to 7 and the two id-mapped views in slots 8 and 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivVoiceTips = (android.widget.ImageView) bindings[9];
        this.layoutVoiceSetting = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbCash = (android.widget.RadioButton) bindings[7];
        this.rbCash.setTag(null);
        this.rbClassic = (android.widget.RadioButton) bindings[6];
        this.rbClassic.setTag(null);
        this.rgVoiceSetting = (android.widget.RadioGroup) bindings[5];
        this.rgVoiceSetting.setTag(null);
        this.stTextNotify = (android.support.v7.widget.SwitchCompat) bindings[3];
        this.stTextNotify.setTag(null);
        this.stVoiceNotify = (android.support.v7.widget.SwitchCompat) bindings[4];
        this.stVoiceNotify.setTag(null);
        this.vsIvBack = (android.widget.ImageView) bindings[1];
        this.vsIvBack.setTag(null);
        this.vsIvHelp = (android.widget.ImageView) bindings[2];
        this.vsIvHelp.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind; without it the views would keep their layout defaults
        // until a variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. 0x40 alone is enough because every mask tested in
                // executeBindings includes it, so this one bit forces every view update.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is waiting for executeBindings, which resets the field to
            // 0.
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
            case 3 :
                setActivity((com.torderel.saturn.setting.VoiceSettingActivity) variable);
                break;
            case 32 :
                setVm((com.torderel.saturn.setting.SettingViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(com.torderel.saturn.setting.SettingViewModel Vm) {
        // Registering in slot 0 routes the model's property changes to onChangeVm. Setting a new
        // model moves the observer, and null simply drops it.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is part of every view-model mask (0x43, 0x45, 0x49, 0x51), so a new model
            // refreshes all four observable fields and their views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public com.torderel.saturn.setting.SettingViewModel getVm() {
        return mVm;
    }
    public void setActivity(com.torderel.saturn.setting.VoiceSettingActivity Activity) {
        // The activity is not observed, so only this setter marks bit 0x20, which makes the next
        // pass rebuild both click listeners.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public com.torderel.saturn.setting.VoiceSettingActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any slot outside 0 to 4 reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.torderel.saturn.setting.SettingViewModel) object, fieldId);
            case 1 :
                return onChangeVmVoiceNotify((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmTextNotify((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmCashSpeaker((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmClassicSpeaker((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.torderel.saturn.setting.SettingViewModel Vm, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the model dirty; any other field id returns false and leaves
            // the flags untouched.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Each observable follows this pattern with its own bit: voiceNotify 0x2, textNotify 0x4,
     * cashSpeaker 0x8, classicSpeaker 0x10. Only the views fed by that field are refreshed.
     */
    private boolean onChangeVmVoiceNotify(android.databinding.ObservableBoolean VmVoiceNotify, int fieldId) {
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
    private boolean onChangeVmTextNotify(android.databinding.ObservableBoolean VmTextNotify, int fieldId) {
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
    private boolean onChangeVmCashSpeaker(android.databinding.ObservableBoolean VmCashSpeaker, int fieldId) {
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
    private boolean onChangeVmClassicSpeaker(android.databinding.ObservableBoolean VmClassicSpeaker, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locals start at false, null or 0. With a null model or field, the buttons end up
        // unchecked, the group GONE, and the click listeners cleared.
        long dirtyFlags = 0;
        int vmVoiceNotifyViewVISIBLEViewGONE = 0;
        com.torderel.saturn.setting.SettingViewModel vm = mVm;
        boolean vmTextNotifyGet = false;
        android.databinding.ObservableBoolean vmVoiceNotify = null;
        boolean vmClassicSpeakerGet = false;
        com.torderel.saturn.setting.VoiceSettingActivity activity = mActivity;
        boolean vmVoiceNotifyGet = false;
        android.view.View.OnClickListener activityBackAndroidViewViewOnClickListener = null;
        android.databinding.ObservableBoolean vmTextNotify = null;
        boolean vmCashSpeakerGet = false;
        android.databinding.ObservableBoolean vmCashSpeaker = null;
        android.databinding.ObservableBoolean vmClassicSpeaker = null;
        android.view.View.OnClickListener activityHelpAndroidViewViewOnClickListener = null;

        synchronized(this) {
            // Copies and zeroes the flags under the lock. A change that arrives while views are
            // being updated sets fresh bits, so it is handled on the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x5f is 0x40 plus all five view-model bits, so this whole block is skipped when only the
        // activity changed.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Example: voiceNotify toggles and dirtyFlags is 0x2. 0x2 & 0x43 is nonzero, but 0x2 &
            // 0x45, 0x49 and 0x51 are zero, so only the radio group visibility and stVoiceNotify
            // are updated.
            if ((dirtyFlags & 0x43L) != 0) {
                if (vm != null) {
                    // read vm.voiceNotify
                    vmVoiceNotify = vm.voiceNotify;
                }
                // Called even with null, so that switching to another model, or to none, stops
                // observing the old voiceNotify; the same holds for slots 2 to 4 below.
                updateRegistration(1, vmVoiceNotify);
                if (vmVoiceNotify != null) {
                    // read vm.voiceNotify.get()
                    vmVoiceNotifyGet = vmVoiceNotify.get();
                }
                if((dirtyFlags & 0x43L) != 0) {
                    if(vmVoiceNotifyGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read vmVoiceNotify.get() ? View.VISIBLE : View.GONE
                    vmVoiceNotifyViewVISIBLEViewGONE = ((vmVoiceNotifyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x45L) != 0) {


                if (vm != null) {
                    // read vm.textNotify
                    vmTextNotify = vm.textNotify;
                }
                updateRegistration(2, vmTextNotify);
                if (vmTextNotify != null) {
                    // read vm.textNotify.get()
                    vmTextNotifyGet = vmTextNotify.get();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {


                if (vm != null) {
                    // read vm.cashSpeaker
                    vmCashSpeaker = vm.cashSpeaker;
                }
                updateRegistration(3, vmCashSpeaker);
                if (vmCashSpeaker != null) {
                    // read vm.cashSpeaker.get()
                    vmCashSpeakerGet = vmCashSpeaker.get();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {


                if (vm != null) {
                    // read vm.classicSpeaker
                    vmClassicSpeaker = vm.classicSpeaker;
                }
                updateRegistration(4, vmClassicSpeaker);
                if (vmClassicSpeaker != null) {
                    // read vm.classicSpeaker.get()
                    vmClassicSpeakerGet = vmClassicSpeaker.get();
                }
            }
        }
        // 0x60 covers an activity change or a full invalidation.
        if ((dirtyFlags & 0x60L) != 0) {

                // A null activity leaves both locals null, and the setOnClickListener calls below
                // then clear the handlers.
                if (activity != null) {
                    // read activity::back
                    activityBackAndroidViewViewOnClickListener = (((mActivityBackAndroidViewViewOnClickListener == null) ? (mActivityBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityBackAndroidViewViewOnClickListener).setValue(activity));
                    // read activity::help
                    activityHelpAndroidViewViewOnClickListener = (((mActivityHelpAndroidViewViewOnClickListener == null) ? (mActivityHelpAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActivityHelpAndroidViewViewOnClickListener).setValue(activity));
                }
        }

        if ((dirtyFlags & 0x49L) != 0) {

                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbCash, vmCashSpeakerGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbClassic, vmClassicSpeakerGet);
        }
        if ((dirtyFlags & 0x43L) != 0) {

                // The radio group is shown only while voice notification is on, in step with the
                // stVoiceNotify switch set on the next line.
                this.rgVoiceSetting.setVisibility(vmVoiceNotifyViewVISIBLEViewGONE);
                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.stVoiceNotify, vmVoiceNotifyGet);
        }
        if ((dirtyFlags & 0x45L) != 0) {

                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.stTextNotify, vmTextNotifyGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                this.vsIvBack.setOnClickListener(activityBackAndroidViewViewOnClickListener);
                this.vsIvHelp.setOnClickListener(activityHelpAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torderel.saturn.setting.VoiceSettingActivity value;
        public OnClickListenerImpl setValue(com.torderel.saturn.setting.VoiceSettingActivity value) {
            this.value = value;
            // Returning null for a null activity lets the result go straight to setOnClickListener
            // and clear the handler.
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            // Reports the click to VdsAgent first, then delegates to the activity's back method.
            VdsAgent.onClick(this, arg0);
            this.value.back(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.torderel.saturn.setting.VoiceSettingActivity value;
        public OnClickListenerImpl1 setValue(com.torderel.saturn.setting.VoiceSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            // Reports the click to VdsAgent first, then delegates to the activity's help method.
            VdsAgent.onClick(this, arg0);
            this.value.help(arg0); 
        }
    }

    public static com.torderel.saturn.databinding.ActivityVoiceSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.torderel.saturn.databinding.ActivityVoiceSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_voice_setting, attaches it to root if asked,
        // and builds the binding.
        return android.databinding.DataBindingUtil.<com.torderel.saturn.databinding.ActivityVoiceSettingBinding>inflate(inflater, com.torderel.saturn.R.layout.activity_voice_setting, root, attachToRoot, bindingComponent);
    }

    public static com.torderel.saturn.databinding.ActivityVoiceSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.torderel.saturn.databinding.ActivityVoiceSettingBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check still runs.
        return bind(inflater.inflate(com.torderel.saturn.R.layout.activity_voice_setting, null, false), bindingComponent);
    }

    public static com.torderel.saturn.databinding.ActivityVoiceSettingBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static com.torderel.saturn.databinding.ActivityVoiceSettingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails here with RuntimeException
        // instead of failing later on a bad cast.
        if (!"layout/activity_voice_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.torderel.saturn.databinding.ActivityVoiceSettingBinding(bindingComponent, view);
    }
}
