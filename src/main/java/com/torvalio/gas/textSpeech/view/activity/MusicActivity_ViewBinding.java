/*
 * Connects MusicActivity's annotated view fields to views found in the layout. Clicks on the disc,
 * the start/stop button and the close button go to onClickMusic through debouncing listeners. The
 * constructor must run after the layout is set, because the required lookups throw when a view is
 * missing. unbind later clears the fields and listeners and may run only once.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MusicActivity_ViewBinding implements Unbinder {
  private MusicActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View view7f090124;

  private View view7f090135;

  private View view7f090129;

  public MusicActivity_ViewBinding(MusicActivity target) {
    // Starting from the decor view searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MusicActivity_ViewBinding(final MusicActivity target, View source) {
    this.target = target;

    View view;
    target.mListview = Utils.findRequiredViewAsType(source, R.id.mListview, "field 'mListview'", ListView.class);
    // One lookup serves both the field and its click listener.
    view = Utils.findRequiredView(source, R.id.iv_circle_bg, "field 'iv_circle_bg' and method 'onClickMusic'");
    target.iv_circle_bg = Utils.castView(view, R.id.iv_circle_bg, "field 'iv_circle_bg'", CircleImageView.class);
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMusic(p0);
      }
    });
    target.iv_circle_bg_point = Utils.findRequiredViewAsType(source, R.id.iv_circle_bg_point, "field 'iv_circle_bg_point'", CircleImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_play_start_stop, "field 'iv_play_start_stop' and method 'onClickMusic'");
    target.iv_play_start_stop = Utils.castView(view, R.id.iv_play_start_stop, "field 'iv_play_start_stop'", ImageView.class);
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMusic(p0);
      }
    });
    target.tv_music_title = Utils.findRequiredViewAsType(source, R.id.tv_music_title, "field 'tv_music_title'", TextView.class);
    target.tv_music_time = Utils.findRequiredViewAsType(source, R.id.tv_music_time, "field 'tv_music_time'", TextView.class);
    // The close button gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickMusic'");
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMusic(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MusicActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.iv_circle_bg = null;
    target.iv_circle_bg_point = null;
    target.progressBar = null;
    target.iv_play_start_stop = null;
    target.tv_music_title = null;
    target.tv_music_time = null;

    // Removing the listeners means the views no longer reference the activity.
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
  }
}
