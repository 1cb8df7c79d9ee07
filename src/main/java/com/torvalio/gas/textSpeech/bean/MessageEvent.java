package com.torvalio.gas.textSpeech.bean;

/**
 * EventBus message: a code (101 = music picked) and its text.
 */
public class MessageEvent {
    public final int codeStatus;
    public final String message;

    private MessageEvent(int codeStatus, String message) {
        this.codeStatus = codeStatus;
        this.message = message;
    }

    /** A new event each call. */
    public static MessageEvent getInstance(int codeStatus, String message) {
        return new MessageEvent(codeStatus, message);
    }
}
