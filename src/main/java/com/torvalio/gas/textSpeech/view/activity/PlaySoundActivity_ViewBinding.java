/*
 * Connects PlaySoundActivity to its layout. The constructors look up each view by ID, check its
 * type and store it in the activity's fields, then route the play/pause and close views to
 * onClickSave through debouncing listeners. unbind reverses this by clearing the fields and
 * detaching both listeners. A second unbind throws because the target is already null.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlaySoundActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private PlaySoundActivity target;

  /**
   * These two fields hold the clickable views so that unbind can remove their listeners.
   */
  private View view2131296553;

  private View view2131296570;

  public PlaySoundActivity_ViewBinding(PlaySoundActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set;
    // findRequiredView throws when a view is absent.
    this(target, target.getWindow().getDecorView());
  }

  public PlaySoundActivity_ViewBinding(final PlaySoundActivity target, View source) {
    this.target = target;

    View view;
    target.iv_save_circle_bg = Utils.findRequiredViewAsType(source, R.id.iv_save_circle_bg, "field 'iv_save_circle_bg'", CircleImageView.class);
    target.iv_save_circle_bg_point = Utils.findRequiredViewAsType(source, R.id.iv_save_circle_bg_point, "field 'iv_save_circle_bg_point'", CircleImageView.class);
    // The play/pause view is both a field and a click target, so it is found once and then cast;
    // the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.iv_save_start_stop, "field 'iv_save_start_stop' and method 'onClickSave'");
    target.iv_save_start_stop = Utils.castView(view, R.id.iv_save_start_stop, "field 'iv_save_start_stop'", ImageView.class);
    view2131296570 = view;
    // A click that arrives before the previous one has been handled is dropped, so a quick double
    // tap reaches onClickSave only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
    target.tv_music_title = Utils.findRequiredViewAsType(source, R.id.tv_music_title, "field 'tv_music_title'", TextView.class);
    target.tv_music_time1 = Utils.findRequiredViewAsType(source, R.id.tv_music_time1, "field 'tv_music_time1'", TextView.class);
    target.tv_music_time2 = Utils.findRequiredViewAsType(source, R.id.tv_music_time2, "field 'tv_music_time2'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    // The close view has only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickSave'");
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlaySoundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_save_circle_bg = null;
    target.iv_save_circle_bg_point = null;
    target.iv_save_start_stop = null;
    target.tv_music_title = null;
    target.tv_music_time1 = null;
    target.tv_music_time2 = null;
    target.seekBar = null;

    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
  }
}
