// Stand-in for Baidu speech SDK's EventManager (not served by any registry): written from this
// app's calls.
package com.baidu.speech;

public interface EventManager {
    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
