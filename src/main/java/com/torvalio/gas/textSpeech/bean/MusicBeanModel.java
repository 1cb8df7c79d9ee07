/*
 * Mutable snapshot of one playback: the track name, the current and total times as display
 * strings, the logo, the seek-bar progress and its maximum, and the playing flag. No setter
 * validates its value, so nothing here keeps progress within 0..maxProgress. Until they are set,
 * the strings are null, the ints 0 and the flag false.
 */
package com.torvalio.gas.textSpeech.bean;

/**
 * Playback state MusicActivity saves through StorageDataUtils and restores on start.
 */
public class MusicBeanModel {
    private String name;
    private String time;
    private String allTime;
    private String logo;
    private int progress;
    private int maxProgress;
    /**
     * False on a fresh instance, so a snapshot saved without setPlay reads as not playing.
     */
    private boolean play;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAllTime() {
        return allTime;
    }

    public void setAllTime(String allTime) {
        this.allTime = allTime;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
