// Stand-in for Baidu's speech recognition behind EventManagerFactory.create(context, "asr") (not
// served by any registry): a small working replacement written from this app's calls. It
// recognizes ENGLISH speech only, locally, with Sphinx4's en-us model.
// "asr.start" records the microphone (AudioRecord, 16 kHz mono 16-bit, at most 60 s as Baidu's)
// on a worker thread named "asr"; "asr.stop" ends the recording, which that thread then
// recognizes. Then, on the main thread, come one "asr.partial" per recognized sentence in Baidu's
// form {"results_recognition":["Text."],"result_type":"final_result","best_result":"Text.",...}
// and "asr.finish" {"error":0,...}; with nothing recognized only "asr.finish" with error 7 (no
// match), without a microphone error 3. "asr.cancel" drops the recording: no more events.
package com.baidu.speech;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;

import org.json.JSONObject;

import edu.cmu.sphinx.api.Configuration;
import edu.cmu.sphinx.api.SpeechResult;
import edu.cmu.sphinx.api.StreamSpeechRecognizer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

final class AsrEventManager implements EventManager {
    private static final String TAG = "asr";
    private static final int SAMPLE_RATE = 16000;
    private static final int CHUNK = SAMPLE_RATE / 5; // bytes: 100 ms
    private static final int MAX_BYTES = SAMPLE_RATE * 2 * 60;
    private static StreamSpeechRecognizer recognizer;

    private final Handler main;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private Session session;

    AsrEventManager(Context context) {
        main = new Handler(context.getMainLooper());
    }

    @Override
    public void registerListener(EventListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized void send(String name, String params, byte[] data, int offset, int length) {
        switch (name) {
            case "asr.start":
                if (session != null && session.recording) session.cancelled = true;
                session = new Session();
                session.start();
                break;
            case "asr.stop":
                if (session != null) session.recording = false;
                break;
            case "asr.cancel":
                if (session != null) {
                    session.cancelled = true;
                    session.recording = false;
                }
                break;
            default:
                throw new IllegalArgumentException("unsupported event " + name);
        }
    }

    private final class Session extends Thread {
        volatile boolean recording = true;
        volatile boolean cancelled;

        Session() {
            super("asr");
        }

        @Override
        public void run() {
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            boolean recorded = record(pcm);
            if (cancelled) return;
            if (!recorded) {
                finish(3, 3101, "Recorder open failed");
                return;
            }
            List<String> sentences;
            try {
                sentences = recognize(pcm.toByteArray());
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "recognition failed", e);
                finish(2, 2000, "Recognizer failed: " + e);
                return;
            }
            for (String s : sentences) {
                String q = JSONObject.quote(s);
                // results_recognition first: the app reads the first [...] of the params.
                deliver("asr.partial", "{\"results_recognition\":[" + q
                        + "],\"result_type\":\"final_result\",\"best_result\":" + q + ",\"error\":0}");
            }
            if (sentences.isEmpty()) finish(7, 7001, "No recognition result match");
            else finish(0, 0, "Speech Recognize success.");
        }

        /** Records until stopped, cancelled or 60 s; false if the microphone cannot be used. */
        private boolean record(ByteArrayOutputStream pcm) {
            int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord rec;
            try {
                rec = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 2 * CHUNK));
            } catch (RuntimeException e) { // e.g. no RECORD_AUDIO permission
                Log.w(TAG, "no microphone", e);
                return false;
            }
            try {
                if (rec.getState() != AudioRecord.STATE_INITIALIZED) return false;
                rec.startRecording();
                byte[] buf = new byte[CHUNK];
                long start = System.nanoTime();
                while (recording && !cancelled && pcm.size() < MAX_BYTES) {
                    int n = rec.read(buf, 0, buf.length);
                    if (n < 0 && pcm.size() == 0) return false;
                    if (n <= 0) break;
                    pcm.write(buf, 0, n);
                    // Never ahead of real time (a blocking microphone never is; a simulated one may be).
                    long ahead = pcm.size() * 1000L / (2 * SAMPLE_RATE) - (System.nanoTime() - start) / 1000000;
                    if (ahead > 0) Thread.sleep(ahead);
                }
                rec.stop();
                return true;
            } catch (InterruptedException e) {
                return false;
            } finally {
                rec.release();
            }
        }

        private void finish(int error, int subError, String desc) {
            deliver("asr.finish", "{\"error\":" + error + ",\"sub_error\":" + subError
                    + ",\"desc\":" + JSONObject.quote(desc) + "}");
        }

        private void deliver(String name, String params) {
            main.post(() -> {
                if (cancelled) return;
                for (EventListener l : listeners) l.onEvent(name, params, null, 0, 0);
            });
        }
    }

    /** pcm: raw 16 kHz 16-bit little-endian mono, as Sphinx's stream front end reads it. */
    private static synchronized List<String> recognize(byte[] pcm) throws IOException {
        if (recognizer == null) {
            Configuration c = new Configuration();
            c.setAcousticModelPath("resource:/edu/cmu/sphinx/models/en-us/en-us");
            c.setDictionaryPath("resource:/edu/cmu/sphinx/models/en-us/cmudict-en-us.dict");
            c.setLanguageModelPath("resource:/edu/cmu/sphinx/models/en-us/en-us.lm.bin");
            recognizer = new StreamSpeechRecognizer(c);
            Logger.getLogger("default.config").setLevel(Level.WARNING); // its timing reports are INFO
        }
        // +-1 LSB dither: runs of exact zeros (a muted microphone) break Sphinx's search.
        Random random = new Random();
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            int s = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, ((pcm[i + 1] << 8) | (pcm[i] & 0xff)) + random.nextInt(3) - 1));
            pcm[i] = (byte) s;
            pcm[i + 1] = (byte) (s >> 8);
        }
        List<String> sentences = new ArrayList<>();
        recognizer.startRecognition(new ByteArrayInputStream(pcm));
        try {
            SpeechResult r;
            while ((r = recognizer.getResult()) != null) {
                String words = r.getHypothesis().trim();
                // Baidu's results are sentences: capital first, closing punctuation.
                if (!words.isEmpty()) sentences.add(Character.toUpperCase(words.charAt(0)) + words.substring(1) + ".");
            }
        } finally {
            recognizer.stopRecognition();
        }
        return sentences;
    }
}
