// Stand-in for Baidu TTS SDK's SpeechSynthesizer (not served by any registry): a small working
// replacement written from this app's calls. Synthesis is local, sentence by sentence: a sentence
// holding Chinese characters is spoken by Debian's espeak-ng (voice cmn, Latin letters as English;
// its WAV output converted to 16 kHz), every other one by FreeTTS's voice kevin16 (English). Other
// scripts are skipped, text with nothing speakable ends in onError, and so does Chinese text without
// espeak-ng. No cloud, so app id and keys are kept but not needed.
// Each speak() runs on its own worker thread named "SpeechSynthesizer", queued behind earlier ones.
// As with Baidu's SDK the listener is called on that thread, never the main one, in this order:
// onSynthesizeStart, onSynthesizeDataArrived per sentence, onSynthesizeFinish, then the audio plays
// through an AudioTrack: onSpeechStart, onSpeechProgressChanged per sentence, onSpeechFinish.
// A failure ends in onError instead; after stop() or release() nothing more is reported.
package com.baidu.tts.client;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.sun.speech.freetts.Voice;
import com.sun.speech.freetts.audio.AudioPlayer;
import com.sun.speech.freetts.en.us.cmu_us_kal.KevinVoiceDirectory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "DEFAULT";

    private static final String TAG = "SpeechSynthesizer";
    /** kevin16 renders 16 kHz 16-bit mono; espeak-ng's output is converted to it. */
    private static final int SAMPLE_RATE = 16000;
    private static final int ENGINE_LOCAL = 1;
    private static final int PLAY_CHUNK = SAMPLE_RATE / 5; // bytes: 100 ms
    private static final Pattern SENTENCE = Pattern.compile("[^.!?;\\n。！？；]+[.!?;\\n。！？；]*");
    private static SpeechSynthesizer instance;

    private final Map<String, String> params = new ConcurrentHashMap<>();
    private final Capture capture = new Capture();
    private Context context;
    private String appId, apiKey, secretKey;
    private volatile SpeechSynthesizerListener listener;
    private volatile int generation;
    private int utterances;
    private Thread lastTask;
    // Used only on the worker threads, which run one after another.
    private Voice voice;
    private float baseRate, basePitch;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) instance = new SpeechSynthesizer();
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }

    /** Values as Baidu's: "0".."15", 5 normal. Read again at each speak(). */
    public void setParam(String key, String value) {
        params.put(key, value);
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    /** Loads the voice in the background so the first speak() starts sooner. */
    public void initTts(TtsMode mode) {
        if (context == null) throw new IllegalStateException("setContext before initTts");
        enqueue(() -> {
            try {
                loadVoice();
            } catch (RuntimeException e) {
                Log.w(TAG, "voice not loaded", e); // speak() tries again and reports onError
            }
        });
    }

    public void speak(String text) {
        String id;
        int gen;
        synchronized (this) {
            id = String.valueOf(utterances++);
            gen = generation;
        }
        enqueue(() -> synthesize(id, text == null ? "" : text, gen));
    }

    /** Ends the current and the queued utterances. */
    public synchronized void stop() {
        generation++;
    }

    public void release() {
        stop();
        listener = null;
        enqueue(() -> {
            if (voice != null) voice.deallocate();
            voice = null;
        });
    }

    private synchronized void enqueue(Runnable task) {
        Thread previous = lastTask;
        lastTask = new Thread(() -> {
            try {
                if (previous != null) previous.join();
            } catch (InterruptedException e) {
                return;
            }
            task.run();
        }, "SpeechSynthesizer");
        lastTask.start();
    }

    private void synthesize(String id, String text, int gen) {
        SpeechSynthesizerListener l = listener;
        if (l == null || gen != generation) return;
        Matcher m = SENTENCE.matcher(text);
        if (!m.find()) {
            l.onError(id, new SpeechError(-1, "empty text"));
            return;
        }
        try {
            Voice v = loadVoice();
            applyParams(v);
            l.onSynthesizeStart(id);
            List<byte[]> chunks = new ArrayList<>();
            List<Integer> ends = new ArrayList<>();
            do {
                byte[] pcm = hasChinese(m.group()) ? espeak(m.group()) : capture.render(v, m.group(), gen);
                if (gen != generation) return;
                if (pcm.length == 0) continue;
                chunks.add(pcm);
                ends.add(m.end());
                l.onSynthesizeDataArrived(id, pcm, m.end(), ENGINE_LOCAL);
            } while (m.find());
            if (chunks.isEmpty()) {
                l.onError(id, new SpeechError(-2, "nothing speakable: English and Chinese text only"));
                return;
            }
            l.onSynthesizeFinish(id);
            play(id, l, chunks, ends, gen);
        } catch (Exception e) {
            Log.w(TAG, "speak failed", e);
            if (gen == generation) l.onError(id, new SpeechError(-3, String.valueOf(e)));
        }
    }

    private void play(String id, SpeechSynthesizerListener l, List<byte[]> chunks, List<Integer> ends, int gen)
            throws InterruptedException {
        int min = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        @SuppressWarnings("deprecation")
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 2 * PLAY_CHUNK), AudioTrack.MODE_STREAM);
        try {
            if (track.getState() != AudioTrack.STATE_INITIALIZED) {
                l.onError(id, new SpeechError(-4, "audio output unavailable"));
                return;
            }
            track.play();
            l.onSpeechStart(id);
            int frames = 0;
            for (int i = 0; i < chunks.size(); i++) {
                byte[] pcm = chunks.get(i);
                for (int off = 0; off < pcm.length; off += PLAY_CHUNK) {
                    if (gen != generation) return;
                    if (track.write(pcm, off, Math.min(PLAY_CHUNK, pcm.length - off)) < 0) {
                        l.onError(id, new SpeechError(-4, "audio output failed"));
                        return;
                    }
                }
                frames += pcm.length / 2;
                l.onSpeechProgressChanged(id, ends.get(i));
            }
            // The last writes are still buffered: wait until they have played.
            long deadline = System.currentTimeMillis() + frames * 1000L / SAMPLE_RATE + 1000;
            while (track.getPlaybackHeadPosition() < frames && System.currentTimeMillis() < deadline) {
                if (gen != generation) return;
                Thread.sleep(20);
            }
            l.onSpeechFinish(id);
        } finally {
            track.release();
        }
    }

    private Voice loadVoice() {
        if (voice == null) {
            Voice found = null;
            for (Voice v : new KevinVoiceDirectory().getVoices()) {
                if ("kevin16".equals(v.getName())) found = v;
            }
            if (found == null) throw new IllegalStateException("FreeTTS voice kevin16 missing");
            found.setAudioPlayer(capture);
            found.allocate();
            baseRate = found.getRate();
            basePitch = found.getPitch();
            voice = found;
        }
        return voice;
    }

    private void applyParams(Voice v) {
        v.setRate(baseRate * factor(PARAM_SPEED));
        v.setPitch(basePitch * speakerPitch(params.get(PARAM_SPEAKER)) * factor(PARAM_PITCH));
        v.setVolume((level(PARAM_VOLUME) + 1) / 6f); // 5 -> 1, 15 -> 2.7, 0 -> 0.17
    }

    private static boolean hasChinese(String sentence) {
        return sentence.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
    }

    /**
     * Mandarin through espeak-ng, the params mapped as applyParams maps them (its defaults: speed
     * 175 words a minute, pitch 50 of 0..99, amplitude 100 of 0..200): 16 kHz 16-bit mono PCM.
     */
    private byte[] espeak(String sentence) throws IOException, InterruptedException {
        int speed = Math.round(175 * factor(PARAM_SPEED));
        int pitch = Math.min(99, Math.round(50 * speakerPitch(params.get(PARAM_SPEAKER)) * factor(PARAM_PITCH)));
        int amplitude = Math.min(200, Math.round(100 * (level(PARAM_VOLUME) + 1) / 6f));
        Process p;
        try {
            p = new ProcessBuilder(Arrays.asList("espeak-ng", "-v", "cmn", "--stdout", "-s", String.valueOf(speed),
                    "-p", String.valueOf(pitch), "-a", String.valueOf(amplitude), "--", sentence)).start();
        } catch (IOException e) {
            throw new IllegalStateException("espeak-ng missing: Chinese text needs it (apt-get install espeak-ng)", e);
        }
        byte[] wav;
        String err;
        try (InputStream out = p.getInputStream(); InputStream errors = p.getErrorStream()) {
            wav = out.readAllBytes();
            err = new String(errors.readAllBytes()).trim();
        }
        int exit = p.waitFor();
        if (exit != 0) throw new IOException("espeak-ng failed (" + exit + "): " + err);
        return toPcm16k(wav);
    }

    /** espeak-ng's 16-bit mono PCM WAV at 16 kHz, linearly resampled. Its header leaves sizes open. */
    private static byte[] toPcm16k(byte[] wav) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        if (wav.length < 12 || b.getInt(0) != 0x46464952 || b.getInt(8) != 0x45564157) { // "RIFF", "WAVE"
            throw new IOException("espeak-ng: not a WAV");
        }
        int rate = 0;
        for (int at = 12; at + 8 <= wav.length; ) {
            String id = new String(wav, at, 4, StandardCharsets.US_ASCII);
            long size = b.getInt(at + 4) & 0xffffffffL;
            int start = at + 8;
            if (id.equals("fmt ") && start + 16 <= wav.length) {
                if (b.getShort(start) != 1 || b.getShort(start + 2) != 1 || b.getShort(start + 14) != 16) {
                    throw new IOException("espeak-ng: not 16-bit mono PCM");
                }
                rate = b.getInt(start + 4);
            } else if (id.equals("data")) {
                if (rate <= 0) throw new IOException("espeak-ng: WAV data before its format");
                int frames = (int) (Math.min(size, wav.length - start) / 2);
                int n = (int) ((long) frames * SAMPLE_RATE / rate);
                byte[] pcm = new byte[2 * n];
                for (int i = 0; i < n; i++) {
                    double pos = (double) i * rate / SAMPLE_RATE;
                    int j = (int) pos;
                    short here = b.getShort(start + 2 * j);
                    double next = j + 1 < frames ? b.getShort(start + 2 * j + 2) : here;
                    int s = (int) Math.round(here + (next - here) * (pos - j));
                    pcm[2 * i] = (byte) s;
                    pcm[2 * i + 1] = (byte) (s >> 8);
                }
                return pcm;
            }
            at = (int) Math.min(wav.length, start + size + (size & 1));
        }
        throw new IOException("espeak-ng: WAV without data");
    }

    /** 0..15 as a factor from 0.5 to 2, 5 giving 1. */
    private float factor(String key) {
        return (level(key) + 5) / 10f;
    }

    private int level(String key) {
        try {
            return Math.max(0, Math.min(15, Integer.parseInt(params.get(key).trim())));
        } catch (RuntimeException e) { // unset or not a number
            return 5;
        }
    }

    /** Baidu's speakers 0 female, 1 male, 3 warm male, 4 child, imitated with the one voice's pitch. */
    private static float speakerPitch(String speaker) {
        switch (String.valueOf(speaker)) {
            case "0":
                return 1.7f;
            case "3":
                return 0.85f;
            case "4":
                return 2.2f;
            default:
                return 1f;
        }
    }

    /** FreeTTS output sink: keeps the samples as little-endian 16-bit, scaled by the voice volume. */
    private final class Capture implements AudioPlayer {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private volatile javax.sound.sampled.AudioFormat format;
        private volatile float volume = 1f;
        private volatile int gen;

        byte[] render(Voice v, String sentence, int gen) {
            out.reset();
            this.gen = gen;
            v.speak(sentence);
            return out.toByteArray();
        }

        @Override
        public boolean write(byte[] b, int off, int len) {
            boolean bigEndian = format == null || format.isBigEndian();
            for (int i = off; i + 1 < off + len; i += 2) {
                int s = bigEndian ? (b[i] << 8) | (b[i + 1] & 0xff) : (b[i + 1] << 8) | (b[i] & 0xff);
                s = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(s * volume)));
                out.write(s);
                out.write(s >> 8);
            }
            return gen == generation; // false makes FreeTTS drop the rest after stop()
        }

        @Override
        public boolean write(byte[] b) {
            return write(b, 0, b.length);
        }

        @Override
        public void setAudioFormat(javax.sound.sampled.AudioFormat format) {
            this.format = format;
        }

        @Override
        public javax.sound.sampled.AudioFormat getAudioFormat() {
            return format;
        }

        @Override
        public void setVolume(float volume) {
            this.volume = volume;
        }

        @Override
        public float getVolume() {
            return volume;
        }

        @Override
        public boolean end() {
            return gen == generation;
        }

        @Override
        public boolean drain() {
            return true;
        }

        // Capturing is not real time: no clock, nothing to pause or cancel.
        @Override public void begin(int size) { }
        @Override public void pause() { }
        @Override public void resume() { }
        @Override public void reset() { }
        @Override public void cancel() { }
        @Override public void close() { }
        @Override public long getTime() { return 0; }
        @Override public void resetTime() { }
        @Override public void startFirstSampleTimer() { }
        @Override public void showMetrics() { }
    }
}
