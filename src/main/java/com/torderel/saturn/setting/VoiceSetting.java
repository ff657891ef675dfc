/*
 * Holds the user's voice-notification choices and converts them to and from the VoiceSettingIo
 * string form, mapping the switches to "on"/"off" and the speaker type to "classic"/"money".
 */
package com.torderel.saturn.setting;

import com.torderel.saturn.io.model.VoiceSettingIo;

/**
 * 语音设置实体类
 */

public class VoiceSetting {
    // 经典铃声
    public final static int CLASSIC_VOICE = 1;
    // 到账语音
    public final static int CASH_VOICE = 2;

    /**
     * Text alert switch, stored as msgSwitch in VoiceSettingIo.
     */
    private boolean text;

    private boolean voice;

    /**
     * Holds CLASSIC_VOICE or CASH_VOICE; it is 0 when an object is built with the two-argument
     * constructor.
     */
    private int voiceType;

    public VoiceSetting() {
    }

    public VoiceSetting(boolean text, boolean voice) {
        this.text = text;
        this.voice = voice;
    }

    public VoiceSetting(boolean text, boolean voice, int voiceType) {
        this.text = text;
        this.voice = voice;
        this.voiceType = voiceType;
    }

    public boolean isText() {
        return text;
    }

    public void setText(boolean text) {
        this.text = text;
    }

    public boolean isVoice() {
        return voice;
    }

    public void setVoice(boolean voice) {
        this.voice = voice;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(int voiceType) {
        this.voiceType = voiceType;
    }

    public static VoiceSetting parse(VoiceSettingIo voiceSettingIo) {
        VoiceSetting voiceSetting = new VoiceSetting();
        // Any value other than "on" in any letter case, including null, gives false.
        voiceSetting.setText("on".equalsIgnoreCase(voiceSettingIo.msgSwitch));
        voiceSetting.setVoice("on".equalsIgnoreCase(voiceSettingIo.voiceSwitch));
        // Only "money" maps to CASH_VOICE; any other value, including null, becomes CLASSIC_VOICE.
        voiceSetting.setVoiceType("money".equalsIgnoreCase(voiceSettingIo.voiceType) ? CASH_VOICE : CLASSIC_VOICE);
        return voiceSetting;
    }

    public static VoiceSettingIo parse(VoiceSetting voiceSetting){
        VoiceSettingIo voiceSettingIo = new VoiceSettingIo();
        voiceSettingIo.msgSwitch = voiceSetting.isText() ? "on" : "off";
        voiceSettingIo.voiceSwitch = voiceSetting.isVoice() ? "on" : "off";
        // Any type other than CLASSIC_VOICE, including 0, is written as "money", so 0 comes back
        // as CASH_VOICE after a round trip.
        voiceSettingIo.voiceType = (CLASSIC_VOICE == voiceSetting.voiceType ? "classic" : "money");
        return voiceSettingIo;
    }
}
