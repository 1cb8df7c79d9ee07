package com.torvalio.gas.textSpeech.utils;

/**
 * Day arithmetic on stored times.
 */
public class TimeToolUtils {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /** Whole days from time (ms) until now; 0 for a time in the future. */
    public static long returnDayCount(long time) {
        return Math.max(0, (System.currentTimeMillis() - time) / DAY_MS);
    }
}
