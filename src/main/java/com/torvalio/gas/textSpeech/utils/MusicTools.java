package com.torvalio.gas.textSpeech.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * The one background-music player shared by the screens.
 */
public class MusicTools {
    /** The playing (or last started) player; null when stopped. */
    public static MediaPlayer mediaPlayer;

    /** Replaces any music with url (file path or URL), prepared synchronously; true when it plays. */
    public static synchronized boolean playMusic(String url) {
        stopMusic();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(url);
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.e("MusicTools", "cannot play " + url, e);
            player.release();
            return false;
        }
        mediaPlayer = player;
        return player.isPlaying();
    }

    public static synchronized void stopMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** Whether the shared player is playing; context is the caller's, not needed here. */
    public static synchronized boolean isPlay(Context context) {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) { // player in its error state
            return false;
        }
    }
}
