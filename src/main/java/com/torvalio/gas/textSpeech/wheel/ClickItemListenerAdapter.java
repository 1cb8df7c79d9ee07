package com.torvalio.gas.textSpeech.wheel;

/**
 * Click callback of an item that reports the item's text.
 */
public interface ClickItemListenerAdapter {
    void onClick(Object view, String text);
}
