package com.torvalio.gas.textSpeech.wheel;

import android.content.Context;

/**
 * Holds the application context for helpers that have none passed in.
 */
public class ContextManager {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
