/*
 * Settings screen where the user turns text and voice notifications on or off and picks the
 * classic ring or the spoken cash notice. Every change calls SettingViewModel.config with a
 * complete VoiceSetting built from the current widget states. The binding supplies the stored
 * states, and the radio group listens before those bindings run. Because of this, the first radio
 * callback can come from the binding itself, and mCount keeps that callback silent. Later
 * selections preview the chosen alert through the VoiceNotifyHelper singleton.
 */
package com.torderel.saturn.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torderel.core.component.BaseActivity;
import com.torderel.saturn.R;
import com.torderel.saturn.binding.ActivityVoiceSettingBinding;

/**
 *  语音设置页面
 */

public class VoiceSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener,RadioGroup.OnCheckedChangeListener{
    private final static String TAG = VoiceSettingActivity.class.getSimpleName();

    ActivityVoiceSettingBinding mBinding;
    SettingViewModel mVM;
    /**
     * Counts radio-group callbacks; only callbacks after the first play a preview.
     */
    private int mCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_voice_setting);

        mVM = new SettingViewModel(this, SettingRepository.getInstance());

        // set data to binding object
        mBinding.setActivity(this);
        mBinding.setViewModel(mVM);

        // Attached before executePendingBindings, so a radio checked by the binding calls back
        // here, saving the type when voice is on and counting as the first change.
        mBinding.speakerGroup.setOnCheckedChangeListener(this);
        // The stored state is bound before the switches listen, so binding it saves nothing.
        mBinding.executePendingBindings();
        mBinding.textNotifySwitch.setOnCheckedChangeListener(this);
        mBinding.voiceNotifySwitch.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void back(View view) {
        finish();
    }

    /**
     * Hides the settings and shows the tips image; tapping the image restores the settings, and
     * each call replaces the click listener.
     */
    public void help(View view){
        mBinding.voiceTipsImage.setVisibility(View.VISIBLE);
        mBinding.voiceSettingLayout.setVisibility(View.GONE);
        mBinding.voiceTipsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mBinding.voiceTipsImage.setVisibility(View.GONE);
                mBinding.voiceSettingLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Forwards the event to VdsAgent before it is handled here.
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        switch (buttonView.getId()){
            case R.id.st_text_notify:
                // Saves the new text state together with the current voice switch and the selected
                // radio.
                mVM.config(getSettings(isChecked, mBinding.voiceNotifySwitch.isChecked()));
                break;
            case R.id.st_voice_notify:
                if (isChecked){
                    mBinding.speakerGroup.setVisibility(View.VISIBLE);
                }else{
                    mBinding.speakerGroup.setVisibility(View.GONE);
                    // Turning voice off resets the choice to cash. If classic was selected, this
                    // fires the radio callback, which saves nothing because the switch is already
                    // off; past the first callback, it also plays the spoken preview.
                    mBinding.cashSpeakerRadio.setChecked(true);
                }
                // Saves after the radio reset, so the stored type is CASH_VOICE whenever voice is
                // off.
                mVM.config(getSettings(mBinding.textNotifySwitch.isChecked(), isChecked));
                break;
        }
    }

    /*
     * 第一次进入界面时不播放，只有点击之后才播放所选的提示音。
     */
    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        VdsAgent.onCheckedChanged(this, group, checkedId);
        // Counted even when nothing is saved or played.
        mCount++;
        switch (checkedId) {
            case R.id.rb_classic:
                // Saved only while voice is on; otherwise the selection is picked up later through
                // getRadioChecked.
                if (mBinding.voiceNotifySwitch.isChecked()){
                    mVM.config(getSettings(VoiceSetting.CLASSIC_VOICE));
                }
                if (mCount > 1){
                    VoiceNotifyHelper.getInstance().playVoice();
                }
                break;
            case R.id.rb_cash:
                if (mBinding.voiceNotifySwitch.isChecked()){
                    mVM.config(getSettings(VoiceSetting.CASH_VOICE));
                }
                if (mCount > 1){
                    // Previews the spoken alert with the template string rather than a real
                    // message.
                    VoiceNotifyHelper.getInstance().speakBD(getString(R.string.voice_notify_template));
                }
                break;
        }
    }

    private VoiceSetting getSettings(boolean isText, boolean isVoice) {
        return new VoiceSetting(isText, isVoice, getRadioChecked());
    }

    private VoiceSetting getSettings(int voiceType){
        return new VoiceSetting(mBinding.textNotifySwitch.isChecked(), mBinding.voiceNotifySwitch.isChecked(), voiceType);
    }

    private int getRadioChecked() {
        // Defaults to CASH_VOICE when neither radio is checked; classic is checked first, so it
        // wins when both report checked.
        int voiceType = VoiceSetting.CASH_VOICE;
        if (true == mBinding.classicSpeakerRadio.isChecked()) {
            voiceType = VoiceSetting.CLASSIC_VOICE;
        } else if (true == mBinding.cashSpeakerRadio.isChecked()) {
            voiceType = VoiceSetting.CASH_VOICE;
        }
        return voiceType;
    }
}
