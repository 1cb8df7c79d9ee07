package com.torvalio.gas.textSpeech.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading through Glide.
 */
public class GlideUtil {

    /** Loads a path or URL into the view. */
    public static void loadGlideImg(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
