/*
 * Wires SoundRecordingActivity to its layout. The constructor looks up each bound view by id in
 * the given root, stores it in the matching activity field, and attaches click listeners that
 * forward to onclickTxt for the back, music, clear and play views. It keeps its own references to
 * those four clickable views so unbind can detach their listeners. unbind then nulls every field
 * and must be called at most once.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.wheel.LineWaveVoiceView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SoundRecordingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private SoundRecordingActivity target;

  /**
   * Held only so unbind can remove the listener; tvTextSpeechMusicView, tvSelectClearView and
   * btnPlayStView serve the same purpose for views that have no activity field.
   */
  private View backImageViewView;
  private View tvTextSpeechMusicView;
  private View tvSelectClearView;
  private View btnPlayStView;

  @UiThread
  public SoundRecordingActivity_ViewBinding(SoundRecordingActivity target) {
    // Uses the window's decor view as root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoundRecordingActivity_ViewBinding(final SoundRecordingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type, so layout changes must keep these ids and classes.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // The back image is both a field and a click source, so it takes a separate lookup and cast
    // instead of the single typed lookup.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onclickTxt'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // Debounced listener: once one click is handled, further clicks through any such listener are
    // briefly ignored, which guards against opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTxt(p0);
      }
    });
    target.tv_select_name = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'tv_select_name'", TextView.class);
    target.layout_select_bg = Utils.findRequiredViewAsType(source, R.id.layout_select_bg, "field 'layout_select_bg'", LinearLayout.class);
    target.lineWaveVoice = Utils.findRequiredViewAsType(source, R.id.lineWaveVoice, "field 'lineWaveVoice'", LineWaveVoiceView.class);
    target.relayout_long_click = Utils.findRequiredViewAsType(source, R.id.relayout_long_click, "field 'relayout_long_click'", LinearLayout.class);
    target.tv_ly_common = Utils.findRequiredViewAsType(source, R.id.tv_ly_common, "field 'tv_ly_common'", TextView.class);
    target.iv_ly_circle = Utils.findRequiredViewAsType(source, R.id.iv_ly_circle, "field 'iv_ly_circle'", ImageView.class);
    target.iv_ly_circle_bg_point = Utils.findRequiredViewAsType(source, R.id.iv_ly_circle_bg_point, "field 'iv_ly_circle_bg_point'", CircleImageView.class);
    target.tv_time_long = Utils.findRequiredViewAsType(source, R.id.tv_time_long, "field 'tv_time_long'", TextView.class);
    target.layout_st_show = Utils.findRequiredViewAsType(source, R.id.layout_st_show, "field 'layout_st_show'", LinearLayout.class);
    // These three views have no field and act only as click sources, all routed into the same
    // onclickTxt switch.
    view = Utils.findRequiredView(source, R.id.tv_text_speech_music, "method 'onclickTxt'");
    tvTextSpeechMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTxt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_clear, "method 'onclickTxt'");
    tvSelectClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTxt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play_st, "method 'onclickTxt'");
    btnPlayStView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTxt(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundRecordingActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on the view tree.
    target.titleTextView = null;
    target.backImageView = null;
    target.tv_select_name = null;
    target.layout_select_bg = null;
    target.lineWaveVoice = null;
    target.relayout_long_click = null;
    target.tv_ly_common = null;
    target.iv_ly_circle = null;
    target.iv_ly_circle_bg_point = null;
    target.tv_time_long = null;
    target.layout_st_show = null;

    // Removes the listeners, which reference the activity, before dropping the views.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    tvTextSpeechMusicView.setOnClickListener(null);
    tvTextSpeechMusicView = null;
    tvSelectClearView.setOnClickListener(null);
    tvSelectClearView = null;
    btnPlayStView.setOnClickListener(null);
    btnPlayStView = null;
  }
}
