/*
 * Wires MusicListActivity's list, title and back-image views from a root view, and sends
 * back-image clicks through a debouncing listener to onClickMusicList; unbind undoes both and may
 * run only once.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;

public class MusicListActivity_ViewBinding implements Unbinder {
    private MusicListActivity target;

    private View view2131296345;

    public MusicListActivity_ViewBinding(MusicListActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public MusicListActivity_ViewBinding(final MusicListActivity target, View source) {
        this.target = target;

        View view;
        target.mListview = Utils.findRequiredViewAsType(source, R.id.mListview, "field 'mListview'", ListView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        // The back image is looked up once and serves as both a field and a click source;
        // findRequiredView throws if the id is not in the root.
        view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onClickMusicList'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        view2131296345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMusicList(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MusicListActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListview = null;
        target.titleTextView = null;
        target.backImageView = null;

        // Detaching the listener stops later back-image clicks from reaching the unbound activity.
        view2131296345.setOnClickListener(null);
        view2131296345 = null;
    }
}
