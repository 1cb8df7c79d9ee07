/*
 * Wires TextToSpeechActivity's views to its fields and sends every click to its onclickTxt
 * handler, then undoes all of it on unbind. The constructor looks up each required view in a
 * source tree and stores seven of them into the activity's fields. It also sets a debounced click
 * listener on six views and keeps its own reference to each of those views. After the first
 * unbind, the activity's view fields are null and the six listeners are removed; a second call
 * throws.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.wheel.ClearEditText;

public class TextToSpeechActivity_ViewBinding implements Unbinder {
  private TextToSpeechActivity target;

  private View backImageClickView;
  private View rightImageClickView;
  private View tvTextSpeechSetClickView;
  private View tvTextSpeechMusicClickView;
  private View tvTextSpeechPlayClickView;
  private View tvSelectClearClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs, or the required lookups throw.
   */
  public TextToSpeechActivity_ViewBinding(TextToSpeechActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source makes findRequiredView throw, and the quoted description names the
   * field or method that needed it.
   */
  public TextToSpeechActivity_ViewBinding(final TextToSpeechActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // The back image is both a field and a click target, so it is fetched once as a plain View,
    // cast for the field, and kept in backImageClickView for unbind.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onclickTxt'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTxt(p0);
      }
    });
    target.et_input_txt = Utils.findRequiredViewAsType(source, R.id.et_input_txt, "field 'et_input_txt'", ClearEditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.tv_select_name = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'tv_select_name'", TextView.class);
    target.layout_select_bg = Utils.findRequiredViewAsType(source, R.id.layout_select_bg, "field 'layout_select_bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rightImageView, "field 'rightImageView' and method 'onclickTxt'");
    target.rightImageView = Utils.castView(view, R.id.rightImageView, "field 'rightImageView'", ImageView.class);
    rightImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTxt(p0);
      }
    });
    // These three speech controls and the clear button are found only to take clicks; the activity
    // gets no field for them, so this class keeps the references needed to detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_text_speech_set, "method 'onclickTxt'");
    tvTextSpeechSetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTxt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_speech_music, "method 'onclickTxt'");
    tvTextSpeechMusicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTxt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_speech_play, "method 'onclickTxt'");
    tvTextSpeechPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTxt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_clear, "method 'onclickTxt'");
    tvSelectClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTxt(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind hit the null
    // check and throw instead of clearing twice.
    TextToSpeechActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.et_input_txt = null;
    target.tvSize = null;
    target.tv_select_name = null;
    target.layout_select_bg = null;
    target.rightImageView = null;

    // Each listener captures the final target from the constructor, so it is removed here; nulling
    // the field afterwards drops this binding's hold on the view as well.
    backImageClickView.setOnClickListener(null);
    backImageClickView = null;
    rightImageClickView.setOnClickListener(null);
    rightImageClickView = null;
    tvTextSpeechSetClickView.setOnClickListener(null);
    tvTextSpeechSetClickView = null;
    tvTextSpeechMusicClickView.setOnClickListener(null);
    tvTextSpeechMusicClickView = null;
    tvTextSpeechPlayClickView.setOnClickListener(null);
    tvTextSpeechPlayClickView = null;
    tvSelectClearClickView.setOnClickListener(null);
    tvSelectClearClickView = null;
  }
}
