package com.torvalio.gas.textSpeech.wheel;

/**
 * Click callback of list rows: the clicked view, which control (id) and the row position.
 */
public interface ClickListenerAdapter {
    void onClick(Object view, int id, int position);
}
