/* Stand-in for Baidu TTS (not served): online, offline or mixed engine. */
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE,
    OFFLINE,
    MIX
}
