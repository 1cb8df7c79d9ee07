// Stand-in for Baidu TTS SDK's TtsMode (not served by any registry): written from this app's calls.
// Synthesis is always local here, whatever the mode.
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE
}
