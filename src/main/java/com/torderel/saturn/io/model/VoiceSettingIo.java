/*
 * Three public settings, each held as text and null until set.
 */
package com.torderel.saturn.io.model;

public class VoiceSettingIo {
    public String msgSwitch; //消息开关
    public String voiceSwitch; //语音开关
    public String voiceType; //语音服务类型
}
