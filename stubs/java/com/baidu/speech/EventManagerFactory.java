// Stand-in for Baidu speech SDK's EventManagerFactory (not served by any registry): written from
// this app's calls. Only "asr" (speech recognition, see AsrEventManager) is provided.
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {
    public static EventManager create(Context context, String name) {
        if (!"asr".equals(name)) throw new IllegalArgumentException("unsupported event manager " + name);
        return new AsrEventManager(context);
    }
}
