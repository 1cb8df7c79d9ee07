package com.torvalio.gas.textSpeech.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Token, trial count and voice settings. Shares one preference file with StorageDataUtils, so
 * StorageDataUtils.saveString("token", "") blanks the token read here.
 */
public class SPUtils {
    private static final String PREFS_NAME = "text_speech";
    private static final String TOKEN = "token";
    private static final String FREE_COUNT = "free_count";
    /** A fresh install starts with this many free uses; nothing refills them. */
    private static final int FREE_COUNT_START = 3;
    private static final String FYR = "fyr";
    private static final String YL = "yl";
    private static final String YS = "ys";
    private static final String YD = "yd";
    private static final int LEVEL_DEFAULT = 5;

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    static SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return prefs().getString(TOKEN, "");
    }

    public static void saveToken(String token) {
        prefs().edit().putString(TOKEN, token).apply();
    }

    static int getFreeCount() {
        return prefs().getInt(FREE_COUNT, FREE_COUNT_START);
    }

    public static void saveFreeCount(int count) {
        prefs().edit().putInt(FREE_COUNT, count).apply();
    }

    /** Speaker: 0, 1, 3 or 4 (VoiceSetActivity's grid); 0 by default. */
    public static int getFyr() {
        return prefs().getInt(FYR, 0);
    }

    public static void saveFyr(int fyr) {
        prefs().edit().putInt(FYR, fyr).apply();
    }

    /** Volume level, 5 by default. */
    public static int getYl() {
        return prefs().getInt(YL, LEVEL_DEFAULT);
    }

    public static void saveYl(int yl) {
        prefs().edit().putInt(YL, yl).apply();
    }

    /** Speed level, 5 by default. */
    public static int getYs() {
        return prefs().getInt(YS, LEVEL_DEFAULT);
    }

    public static void saveYs(int ys) {
        prefs().edit().putInt(YS, ys).apply();
    }

    /** Pitch level, 5 by default. */
    public static int getYd() {
        return prefs().getInt(YD, LEVEL_DEFAULT);
    }

    public static void saveYd(int yd) {
        prefs().edit().putInt(YD, yd).apply();
    }
}
