// Stand-in for Baidu TTS SDK's SpeechSynthesizerListener (not served by any registry): written from
// this app's calls. SpeechSynthesizer calls it on its worker thread, never on the main thread.
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
    void onSynthesizeStart(String utteranceId);

    /** bytes: 16 kHz 16-bit little-endian mono PCM; progress: characters of the text done. */
    void onSynthesizeDataArrived(String utteranceId, byte[] bytes, int progress, int engineType);

    void onSynthesizeFinish(String utteranceId);

    void onSpeechStart(String utteranceId);

    void onSpeechProgressChanged(String utteranceId, int progress);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, SpeechError speechError);
}
