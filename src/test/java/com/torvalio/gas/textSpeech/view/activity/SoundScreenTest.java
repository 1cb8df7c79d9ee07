/*
 * Abstract base for the speech and music screen tests. Before each test it grants the audio and
 * storage permissions these screens need. It records each screen started through open, and after
 * each test it clears VIP, stops music and unregisters any recorded screen still on the default
 * EventBus. Static helpers click and idle, advance main-looper time, dispatch bare touch events
 * and check a WAV header. Mic feeds given PCM, then zeros, to ShadowAudioRecord.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.torvalio.gas.textSpeech.AppTest;
import com.torvalio.gas.textSpeech.utils.MusicTools;
import com.torvalio.gas.textSpeech.wheel.Constants;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Base of the speech and music screen tests: audio permissions, and no screen outlives its test. */
public abstract class SoundScreenTest extends AppTest {
    /**
     * Only screens started through open are unregistered after the test; screens started with
     * start directly are not tracked.
     */
    private final List<Activity> opened = new ArrayList<>();

    @Before
    public void grantAudio() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void releaseScreens() {
        Constants.VIP_PLAY = false;
        MusicTools.stopMusic();
        for (Activity a : opened) {
            // Subscribers left registered would receive events posted by the next test, so each
            // one is removed; the check skips screens that already unregistered.
            if (EventBus.getDefault().isRegistered(a)) EventBus.getDefault().unregister(a);
        }
    }

    <T extends Activity> T open(Class<T> cls, Bundle extras) {
        T a = start(cls, extras);
        opened.add(a);
        return a;
    }

    /** ButterKnife drops a second click until the main looper has run. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void touch(View v, int action) {
        // Down time and event time are 0 and the point is (0, 0); only the action matters to the
        // screens' listeners.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /** Bytes of 16 kHz mono 16-bit PCM the WAV declares; its header must describe the file. */
    static int wavData(File wav) throws Exception {
        // A canonical 44-byte header is assumed: sample rate at 24, bits per sample at 34, data
        // size at 40. For example, a 32044-byte file must declare 32000 data bytes, which is one
        // second at 16 kHz, 16-bit mono.
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(b.array(), 0, 4, "US-ASCII"));
        assertEquals("WAVE", new String(b.array(), 8, 4, "US-ASCII"));
        assertEquals(16000, b.getInt(24));
        assertEquals(16, b.getShort(34));
        assertEquals(b.capacity() - 44, b.getInt(40));
        return b.getInt(40);
    }

    /** The microphone: the given PCM, then silence. */
    static final class Mic implements ShadowAudioRecord.AudioRecordSource {
        final byte[] pcm;
        /**
         * Volatile because the recording thread advances it while the test thread polls done.
         */
        volatile int served;

        Mic(byte[] pcm) {
            this.pcm = pcm;
        }

        @Override
        public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
            // Copies what is left of pcm, at most size, then zero-fills the rest of the request.
            // For example, with 1000 bytes, served 800 and size 640: 200 bytes are copied from
            // offset 800, 440 zeros follow, and served becomes 1440.
            int n = Math.max(0, Math.min(size, pcm.length - served));
            // Once served is past the end, n is 0 and the clamped offset keeps arraycopy in
            // bounds.
            System.arraycopy(pcm, Math.min(served, pcm.length), data, offset, n);
            Arrays.fill(data, offset + n, offset + size, (byte) 0);
            // served counts every requested byte, silence included, and the full size is always
            // reported read, so the microphone never runs dry; only the screen stops the
            // recording.
            served += size;
            return size;
        }

        boolean done() {
            return served >= pcm.length;
        }
    }
}
