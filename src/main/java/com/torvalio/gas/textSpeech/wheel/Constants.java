package com.torvalio.gas.textSpeech.wheel;

import com.torvalio.gas.textSpeech.api.ApiStores;
import com.torvalio.gas.textSpeech.application.MyApplication;
import com.torvalio.gas.textSpeech.utils.StorageDataUtils;

/**
 * Preference keys, the purchase flag and the stored user fields. The getters never return null.
 */
public class Constants {
    /** true while the agreement dialog is still to be shown (SplashActivity). */
    public static final String LOGIN_XIEYI = "login_xieyi";
    public static final String PHONE = "phone";
    public static final String USER_NAME = "user_name";
    public static final String USER_SEX = "user_sex";
    public static final String USER_DATA = "user_data";
    public static final String USER_ADDRESS = "user_address";
    public static final String USER_HEAD_IMG = "user_head_img";
    /** Search history, comma-joined. */
    public static final String HISTORY_DATA = "history_data";
    private static final String USER_TIME = "user_time";

    /** Update package; the textspeech.server property points it at a local server. */
    public static final String APK_URL = System.getProperty("textspeech.server", ApiStores.WWW_URL) + "apk/MyPoetry.apk";

    /** Purchase flag: nothing in the app buys, so it stays false (tests may set it). */
    public static boolean VIP_PLAY = false;

    /** The TsSpeech folder (ending in '/') that the TTS and recording screens write into. */
    public static String savePath() {
        return MyApplication.getSaveFilePath("TsSpeech/");
    }

    /** Stores now as the reference time (HomeFragment: token age; ToolUtils.checkTimeUpdate). */
    public static void saveUserTime() {
        StorageDataUtils.saveString(USER_TIME, String.valueOf(System.currentTimeMillis()));
    }

    /** The stored time in ms, 0 when none is stored. */
    public static long getUserTime() {
        try {
            return Long.parseLong(StorageDataUtils.getString(USER_TIME, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getUserName() {
        return StorageDataUtils.getString(USER_NAME, "");
    }

    public static String getUserSex() {
        return StorageDataUtils.getString(USER_SEX, "");
    }

    public static String getUserData() {
        return StorageDataUtils.getString(USER_DATA, "");
    }

    public static String getUserAddress() {
        return StorageDataUtils.getString(USER_ADDRESS, "");
    }

    public static String getUserHeadImg() {
        return StorageDataUtils.getString(USER_HEAD_IMG, "");
    }
}
