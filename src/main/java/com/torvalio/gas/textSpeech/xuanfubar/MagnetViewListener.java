package com.torvalio.gas.textSpeech.xuanfubar;

/**
 * Events of the floating view: removed from the screen, or tapped.
 */
public interface MagnetViewListener {
    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);
}
