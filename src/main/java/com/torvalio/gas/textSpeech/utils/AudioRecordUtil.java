package com.torvalio.gas.textSpeech.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Records the microphone (16 kHz mono 16-bit) into a file on a worker thread. The file holds a WAV
 * whatever its name says (callers name it .mp3; no MP3 encoder is at hand): players go by content.
 */
public class AudioRecordUtil {
    private static final String TAG = "AudioRecordUtil";
    private static final int CHUNK = PcmToWavUtil.SAMPLE_RATE / 5; // bytes: 100 ms
    private static final AudioRecordUtil INSTANCE = new AudioRecordUtil();

    private AudioRecord audioRecord;
    private Thread worker;
    private volatile boolean recording;

    public static AudioRecordUtil getInstance() {
        return INSTANCE;
    }

    /** Starts recording into dir/name, replacing that file; a running recording is ended first. */
    public synchronized void start(String dir, String name) {
        stop();
        release();
        File file = new File(dir, name);
        int min = AudioRecord.getMinBufferSize(PcmToWavUtil.SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        try {
            if (!file.getParentFile().exists() && !file.getParentFile().mkdirs()) throw new IOException("cannot create " + dir);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, PcmToWavUtil.SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 2 * CHUNK));
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) throw new IOException("microphone unavailable");
            audioRecord.startRecording();
        } catch (IOException | RuntimeException e) { // RuntimeException: e.g. no RECORD_AUDIO permission
            Log.e(TAG, "cannot record", e);
            release();
            return;
        }
        recording = true;
        AudioRecord rec = audioRecord;
        worker = new Thread(() -> write(rec, file), "AudioRecordUtil");
        worker.start();
    }

    /** Ends the recording and waits until the file is complete. Does nothing when not recording. */
    public synchronized void stop() {
        recording = false;
        if (worker != null) {
            try {
                worker.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            worker = null;
        }
    }

    public synchronized void release() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    private void write(AudioRecord rec, File file) {
        long bytes = 0;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            out.write(PcmToWavUtil.header(0));
            byte[] buf = new byte[CHUNK];
            long start = System.nanoTime();
            while (recording) {
                int n = rec.read(buf, 0, buf.length);
                if (n <= 0) break;
                out.write(buf, 0, n);
                bytes += n;
                // Never ahead of real time (a blocking microphone never is; a simulated one may be).
                long ahead = bytes * 1000 / (2 * PcmToWavUtil.SAMPLE_RATE) - (System.nanoTime() - start) / 1000000;
                if (ahead > 0) Thread.sleep(ahead);
            }
        } catch (IOException | InterruptedException e) {
            Log.e(TAG, "recording ended early", e);
        }
        rec.stop();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.write(PcmToWavUtil.header(bytes)); // the sizes are known now
        } catch (IOException e) {
            Log.e(TAG, "cannot finish " + file, e);
        }
    }
}
