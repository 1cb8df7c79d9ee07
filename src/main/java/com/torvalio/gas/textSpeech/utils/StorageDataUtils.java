package com.torvalio.gas.textSpeech.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.torvalio.gas.textSpeech.bean.MusicBeanModel;

/**
 * Key/value storage for the screens, in the same preference file as SPUtils.
 */
public class StorageDataUtils {
    private static final String MUSIC_MODEL = "music_bean_model";

    public static String getString(String key, String defValue) {
        return SPUtils.prefs().getString(key, defValue);
    }

    public static void saveString(String key, String value) {
        SPUtils.prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return SPUtils.prefs().getBoolean(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        SPUtils.prefs().edit().putBoolean(key, value).apply();
    }

    /** Stored as JSON. */
    public static void saveMusicBeanModel(MusicBeanModel model) {
        saveString(MUSIC_MODEL, new Gson().toJson(model));
    }

    /** The saved playback state, or null when none (or nothing readable) is stored. */
    public static MusicBeanModel getMusicBeanModelInfo() {
        String json = getString(MUSIC_MODEL, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, MusicBeanModel.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
