// Stand-in for Baidu speech SDK's EventListener (not served by any registry): written from this
// app's calls. Events come on the main thread.
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
