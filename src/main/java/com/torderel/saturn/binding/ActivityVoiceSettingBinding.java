/*
 * Keeps the voice-setting screen's two switches, two radio buttons and speaker group in step with
 * a SettingViewModel, and wires the back and help buttons to a VoiceSettingActivity. setViewModel
 * and setActivity store their variable, set a dirty bit and request a rebind. Changes on the view
 * model or on its four ObservableBoolean fields come back through onFieldChange and also set bits.
 * executeBindings takes the bits, clears them under the lock, then updates only the views whose
 * mask overlaps them. Bits: 0x1 view model, 0x2 voiceNotify, 0x4 textNotify, 0x8 cashSpeaker, 0x10
 * classicSpeaker, 0x20 activity, 0x40 full rebind.
 */
package com.torderel.saturn.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.saturn.R;
import com.torderel.saturn.setting.SettingViewModel;
import com.torderel.saturn.setting.VoiceSettingActivity;

public class ActivityVoiceSettingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Sends binding-array slots 8 and 9 to views found by id instead of by tag. Those two views
     * get no bound values and keep their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private SettingViewModel viewModel;
    private VoiceSettingActivity activity;
    /**
     * Created on the first rebind that sees a non-null activity, then reused. Each later rebind
     * only retargets it.
     */
    private BackClickListener backListener;
    private HelpClickListener helpListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any binding runs.
     */
    private long dirtyFlags = -1L;

    public final ImageView backButton;
    public final ImageView helpButton;
    public final LinearLayout voiceSettingLayout;
    public final RadioButton cashSpeakerRadio;
    public final RadioButton classicSpeakerRadio;
    public final RadioGroup speakerGroup;
    public final SwitchCompat textNotifySwitch;
    public final SwitchCompat voiceNotifySwitch;
    public final ImageView voiceTipsImage;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.layout_voice_setting, 8);
        sViewsWithIds.put(R.id.iv_voice_tips, 9);
    }

    public ActivityVoiceSettingBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 reserves five observed-field slots: 0 for the view model and 1 to 4 for
        // voiceNotify, textNotify, cashSpeaker and classicSpeaker. These match the cases in
        // onFieldChange.
        super(bindingComponent, root, 5);
        // Fills a ten-element array: slots 0 to 7 from the views' binding tags, and 8 and 9 from
        // the id map. The casts below depend on this slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.voiceTipsImage = (ImageView) bindings[9];
        this.voiceSettingLayout = (LinearLayout) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view located by its binding tag has that tag cleared once it has been read.
        this.rootLayout.setTag(null);
        this.cashSpeakerRadio = (RadioButton) bindings[7];
        this.cashSpeakerRadio.setTag(null);
        this.classicSpeakerRadio = (RadioButton) bindings[6];
        this.classicSpeakerRadio.setTag(null);
        this.speakerGroup = (RadioGroup) bindings[5];
        this.speakerGroup.setTag(null);
        this.textNotifySwitch = (SwitchCompat) bindings[3];
        this.textNotifySwitch.setTag(null);
        this.voiceNotifySwitch = (SwitchCompat) bindings[4];
        this.voiceNotifySwitch.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.helpButton = (ImageView) bindings[2];
        this.helpButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x40 alone overlaps every mask in executeBindings, so
            // every bound view is refreshed.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 3 and 46 are accepted. Any other id leaves the binding unchanged and returns
        // false.
        switch (variableId) {
            case 3:
                setActivity((VoiceSettingActivity) variable);
                break;
            case 46:
                setViewModel((SettingViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(SettingViewModel viewModel) {
        // Moves slot 0's listener from the previous view model to this one, so the model's
        // property changes reach onFieldChange. Passing null only drops the listener.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    public void setActivity(VoiceSettingActivity activity) {
        // Not registered for changes, so a different activity is picked up only when setActivity
        // is called again.
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId is the slot number given to updateRegistration. An unknown slot returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0:
                changed = onChangeViewModel((SettingViewModel) object, fieldId);
                break;
            case 1:
                changed = onChangeVoiceNotify((ObservableBoolean) object, fieldId);
                break;
            case 2:
                changed = onChangeTextNotify((ObservableBoolean) object, fieldId);
                break;
            case 3:
                changed = onChangeCashSpeaker((ObservableBoolean) object, fieldId);
                break;
            case 4:
                changed = onChangeClassicSpeaker((ObservableBoolean) object, fieldId);
                break;
        }
        return changed;
    }

    /**
     * Only field id 0, a change of the whole model, marks it dirty. A single named property
     * returns false, because the four fields are already observed in their own slots.
     */
    private boolean onChangeViewModel(SettingViewModel viewModel, int fieldId) {
        boolean changed = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                changed = true;
                break;
        }
        return changed;
    }

    /**
     * ObservableBoolean reports with field id 0 when set. This marks bit 0x2, which only masks
     * containing 0x2 (here 0x43) pick up.
     */
    private boolean onChangeVoiceNotify(ObservableBoolean voiceNotify, int fieldId) {
        boolean changed = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                changed = true;
                break;
        }
        return changed;
    }

    /**
     * Same pattern with bit 0x4, picked up by mask 0x45.
     */
    private boolean onChangeTextNotify(ObservableBoolean textNotify, int fieldId) {
        boolean changed = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                changed = true;
                break;
        }
        return changed;
    }

    /**
     * Same pattern with bit 0x8, picked up by mask 0x49.
     */
    private boolean onChangeCashSpeaker(ObservableBoolean cashSpeaker, int fieldId) {
        boolean changed = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                changed = true;
                break;
        }
        return changed;
    }

    /**
     * Same pattern with bit 0x10, picked up by mask 0x51.
     */
    private boolean onChangeClassicSpeaker(ObservableBoolean classicSpeaker, int fieldId) {
        boolean changed = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                changed = true;
                break;
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, then updates the views outside it. A change
        // arriving meanwhile sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int voiceSettingGroupVis = 0;
        ObservableBoolean viewModelVoiceNotify = null;
        boolean viewModelVoiceNotifyGet = false;
        ObservableBoolean viewModelCashSpeaker = null;
        boolean cashSpeakerGet = false;
        ObservableBoolean viewModelClassicSpeaker = null;
        boolean classicSpeakerGet = false;
        ObservableBoolean viewModelTextNotify = null;
        boolean viewModelTextNotifyGet = false;
        // With a null view model every read below stays false, so a rebind unchecks all four
        // buttons and hides the speaker group.
        SettingViewModel viewModel = this.viewModel;
        BackClickListener activityBackAndroidViewViewOnClickListener = null;
        VoiceSettingActivity activity = this.activity;
        HelpClickListener activityHelpAndroidViewViewOnClickListener = null;
        // 0x5f is every view-model bit plus 0x40. A change of the activity alone (0x20) skips all
        // these reads.
        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x43L) != 0) {
                if (viewModel != null) {
                    viewModelVoiceNotify = viewModel.voiceNotify;
                }
                // Registering again on each pass moves slot 1 onto whichever field object the
                // model holds now. Null clears the slot.
                updateRegistration(1, viewModelVoiceNotify);

                if (viewModelVoiceNotify != null) {
                    viewModelVoiceNotifyGet = viewModelVoiceNotify.get();
                }
                // 0x100 and 0x80 record which branch was taken. They are set only on this local
                // copy.
                if ((dirtyFlags & 0x43L) != 0) {
                    if (viewModelVoiceNotifyGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read voiceNotify ? VISIBLE : GONE
                voiceSettingGroupVis = viewModelVoiceNotifyGet ? View.VISIBLE : View.GONE;
            }
            // 0x45 means textNotify, the model or a full rebind. For example, a voiceNotify change
            // alone gives 0x2 & 0x45 = 0 and leaves the text switch untouched.
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    viewModelTextNotify = viewModel.textNotify;
                }
                updateRegistration(2, viewModelTextNotify);

                if (viewModelTextNotify != null) {
                    viewModelTextNotifyGet = viewModelTextNotify.get();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    viewModelCashSpeaker = viewModel.cashSpeaker;
                }
                updateRegistration(3, viewModelCashSpeaker);

                if (viewModelCashSpeaker != null) {
                    cashSpeakerGet = viewModelCashSpeaker.get();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    viewModelClassicSpeaker = viewModel.classicSpeaker;
                }
                updateRegistration(4, viewModelClassicSpeaker);

                if (viewModelClassicSpeaker != null) {
                    classicSpeakerGet = viewModelClassicSpeaker.get();
                }
            }
        }
        // 0x60 means activity changed or full rebind. With a null activity both listeners stay
        // null, so the buttons' click handlers are cleared below.
        if ((dirtyFlags & 0x60L) != 0) {
            if (activity != null) {
                // read activity::back
                if (this.backListener == null) {
                    this.backListener = new BackClickListener();
                }
                // For a non-null activity, setActivity returns the listener itself.
                activityBackAndroidViewViewOnClickListener = backListener.setActivity(activity);

                // read activity::help
                if (this.helpListener == null) {
                    this.helpListener = new HelpClickListener();
                }
                activityHelpAndroidViewViewOnClickListener = helpListener.setActivity(activity);
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cashSpeakerRadio, cashSpeakerGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.classicSpeakerRadio, classicSpeakerGet);
        }
        // Example: voiceNotify.set(false) sets 0x2. 0x2 & 0x43 is non-zero, so the speaker group
        // becomes GONE and the voice switch is unchecked. 0x49, 0x51, 0x45 and 0x60 all miss, so
        // the other views are not touched.
        if ((dirtyFlags & 0x43L) != 0) {
            this.speakerGroup.setVisibility(voiceSettingGroupVis);
            CompoundButtonBindingAdapter.setChecked(this.voiceNotifySwitch, viewModelVoiceNotifyGet);
        }

        if ((dirtyFlags & 0x45L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.textNotifySwitch, viewModelTextNotifyGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.backButton.setOnClickListener(activityBackAndroidViewViewOnClickListener);
            this.helpButton.setOnClickListener(activityHelpAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards a click to the activity it was last given. One instance is kept per binding and
     * retargeted on each rebind.
     */
    public static class BackClickListener implements View.OnClickListener {
        private VoiceSettingActivity activity;

        public BackClickListener setActivity(VoiceSettingActivity activity) {
            this.activity = activity;
            // Returning null for a null activity lets the caller install no listener instead of
            // one that would call into null.
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // Reports the click to VdsAgent first, then hands it to the activity's back method.
            VdsAgent.onClick(this, view);
            activity.back(view);
        }
    }

    /**
     * Same pattern as BackClickListener, but calls help instead of back.
     */
    public static class HelpClickListener implements View.OnClickListener {
        private VoiceSettingActivity activity;

        public HelpClickListener setActivity(VoiceSettingActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            activity.help(view);
        }
    }

    public static ActivityVoiceSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor's casts assume this layout's views. Any other root tag is rejected, and
        // the message includes the tag found.
        if (!"layout/activity_voice_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVoiceSettingBinding(bindingComponent, view);
    }
}
