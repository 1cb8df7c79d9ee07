package com.torvalio.gas.textSpeech.utils;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Wraps 16 kHz mono 16-bit PCM (what the synthesizer and the recorder make) in a WAV file.
 */
public class PcmToWavUtil {
    static final int SAMPLE_RATE = 16000;
    private static final PcmToWavUtil INSTANCE = new PcmToWavUtil();

    public static PcmToWavUtil getInstance() {
        return INSTANCE;
    }

    /** Writes wavPath as a 44-byte RIFF header followed by the PCM of pcmPath. */
    public void pcmToWav(String pcmPath, String wavPath) {
        File pcm = new File(pcmPath);
        try (InputStream in = new FileInputStream(pcm);
             OutputStream out = new BufferedOutputStream(new FileOutputStream(wavPath))) {
            out.write(header(pcm.length()));
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            Log.e("PcmToWavUtil", "cannot convert " + pcmPath, e);
        }
    }

    /** The RIFF/WAVE header for dataBytes of 16 kHz mono 16-bit PCM. */
    static byte[] header(long dataBytes) {
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt((int) (36 + dataBytes)).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1);
        b.putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt((int) dataBytes);
        return b.array();
    }
}
