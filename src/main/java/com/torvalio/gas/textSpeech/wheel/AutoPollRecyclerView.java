/*
 * A horizontal RecyclerView that scrolls itself. start posts pollTask, which scrolls 2px and posts
 * itself again every 16 ms while running is true. stop clears the flag and removes any pending
 * post.
 */
package com.torvalio.gas.textSpeech.wheel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal RecyclerView that scrolls itself a few pixels every frame between start() and stop().
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long TIME_AUTO_POLL = 16;
    private boolean running;
    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                // With a horizontal LinearLayoutManager the vertical 2 is ignored, because
                // RecyclerView only scrolls along axes its layout manager allows.
                scrollBy(2, 2);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
    }

    public void start() {
        // Stopping first keeps a repeated start from queuing a second loop, which would double the
        // scroll speed.
        stop();
        running = true;
        postDelayed(pollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(pollTask);
    }
}
