/*
 * Connects VoiceSetActivity's layout to its fields and click handler. The constructor looks up the
 * title, back image, grid and four MySeekBar views by id and assigns them to the activity. It
 * routes clicks on the back image and the three btn_set_mr buttons to the one onClickVoice method,
 * which must tell them apart by view id. The four clickable views are also kept here so unbind can
 * detach their listeners; unbind may run only once and leaves the activity's bound fields null.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.wheel.MySeekBar;

public class VoiceSetActivity_ViewBinding implements Unbinder {
  private VoiceSetActivity target;

  /**
   * Held only so unbind can remove the click listeners from these four views; the back image is
   * both a bound field and a click source.
   */
  private View view18d9, view18f8, view18f9, view18fa;

  /**
   * Uses the window's decor view as the search root, so this only works after the activity has set
   * its content view; any id missing from the layout makes the lookup throw.
   */
  public VoiceSetActivity_ViewBinding(VoiceSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceSetActivity_ViewBinding(final VoiceSetActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onClickVoice'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    view18d9 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // delivered, so a rapid double tap calls onClickVoice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVoice(p0);
      }
    });
    target.mgv_common = Utils.findRequiredViewAsType(source, R.id.mgv_common, "field 'mgv_common'", GridView.class);
    target.my_seek_bar_yl = Utils.findRequiredViewAsType(source, R.id.my_seek_bar_yl, "field 'my_seek_bar_yl'", MySeekBar.class);
    target.my_seek_bar_ys = Utils.findRequiredViewAsType(source, R.id.my_seek_bar_ys, "field 'my_seek_bar_ys'", MySeekBar.class);
    target.my_seek_bar_yd = Utils.findRequiredViewAsType(source, R.id.my_seek_bar_yd, "field 'my_seek_bar_yd'", MySeekBar.class);
    target.my_seek_bar_mtyl = Utils.findRequiredViewAsType(source, R.id.my_seek_bar_mtyl, "field 'my_seek_bar_mtyl'", MySeekBar.class);
    // This button has no field on the activity; it is looked up only to attach the shared handler.
    view = Utils.findRequiredView(source, R.id.btn_set_mr_yl, "method 'onClickVoice'");
    view18f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVoice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_mr_ys, "method 'onClickVoice'");
    view18f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVoice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_mr_yd, "method 'onClickVoice'");
    view18fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVoice(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoiceSetActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.mgv_common = null;
    target.my_seek_bar_yl = null;
    target.my_seek_bar_ys = null;
    target.my_seek_bar_yd = null;
    target.my_seek_bar_mtyl = null;

    // Clearing the listeners removes the views' hold on the anonymous classes, which reference the
    // activity.
    view18d9.setOnClickListener(null);
    view18d9 = null;
    view18f8.setOnClickListener(null);
    view18f8 = null;
    view18f9.setOnClickListener(null);
    view18f9 = null;
    view18fa.setOnClickListener(null);
    view18fa = null;
  }
}
