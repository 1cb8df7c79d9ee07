/*
 * Wraps one float ValueAnimator. setValueAnimator must be called first, because the listener and
 * start methods use the current animator, which is null before then. Listeners attach to the
 * animator that is current when they are added, so they must be added again after each
 * setValueAnimator.
 */
package com.torvalio.gas.textSpeech.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * A float ValueAnimator with simple progress and end callbacks. Setting a new animator cancels the
 * running one (its end callback still fires).
 */
public class AnimUtil {
    private ValueAnimator valueAnimator;

    public interface UpdateListener {
        void progress(float progress);
    }

    public interface EndListener {
        void endUpdate(Animator animator);
    }

    public void setValueAnimator(float from, float to, long duration) {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(duration);
    }

    public void addUpdateListener(UpdateListener listener) {
        // The cast holds because ofFloat produces Float values. For example, 0 to 1 over 300 ms
        // reports about 0.5 near 150 ms with the default interpolator.
        valueAnimator.addUpdateListener(animation -> listener.progress((float) animation.getAnimatedValue()));
    }

    public void addEndListener(EndListener listener) {
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.endUpdate(animation);
            }
        });
    }

    public void startAnimator() {
        valueAnimator.start();
    }
}
