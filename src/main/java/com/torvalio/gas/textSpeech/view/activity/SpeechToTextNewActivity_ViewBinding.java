/*
 * Connects SpeechToTextNewActivity to its layout. It looks up each required view by id, casts it,
 * and stores it in the activity's fields. The four clickable views get debouncing listeners that
 * all forward to onclickTxt, and the binding keeps its own reference to each one. unbind later
 * clears both the fields and those listeners.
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
import com.torvalio.gas.textSpeech.wheel.LineWaveVoiceView;

public class SpeechToTextNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks that the bindings are already
   * cleared.
   */
  private SpeechToTextNewActivity target;

  /**
   * Each of these four references is kept only so unbind can detach that view's click listener.
   */
  private View backImageClickView;

  private View relayoutLongClickView;

  private View rightImageClickView;

  private View tvStVoiceClickView;

  public SpeechToTextNewActivity_ViewBinding(SpeechToTextNewActivity target) {
    // Convenience constructor that searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SpeechToTextNewActivity_ViewBinding(final SpeechToTextNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the layout, so every view bound here must exist
    // in the inflated layout.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onclickTxt'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageClickView = view;
    // The debouncing listener drops rapid repeat clicks, then passes the clicked view to
    // onclickTxt, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTxt(p0);
      }
    });
    target.lineWaveVoice = Utils.findRequiredViewAsType(source, R.id.lineWaveVoice, "field 'lineWaveVoice'", LineWaveVoiceView.class);
    target.tv_ly_common = Utils.findRequiredViewAsType(source, R.id.tv_ly_common, "field 'tv_ly_common'", TextView.class);
    target.tv_text_speech_music = Utils.findRequiredViewAsType(source, R.id.tv_text_speech_music, "field 'tv_text_speech_music'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relayout_long_click, "field 'relayout_long_click' and method 'onclickTxt'");
    target.relayout_long_click = Utils.castView(view, R.id.relayout_long_click, "field 'relayout_long_click'", LinearLayout.class);
    relayoutLongClickView = view;
    // A click listener is attached here too, but the touch listener installed in setOnLongTouch
    // returns true for every event, so these clicks are consumed before reaching it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTxt(p0);
      }
    });
    target.et_speech_return_txt = Utils.findRequiredViewAsType(source, R.id.et_speech_return_txt, "field 'et_speech_return_txt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.rightImageView, "field 'rightImageView' and method 'onclickTxt'");
    target.rightImageView = Utils.castView(view, R.id.rightImageView, "field 'rightImageView'", ImageView.class);
    rightImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTxt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_st_voice, "field 'tv_st_voice' and method 'onclickTxt'");
    target.tv_st_voice = Utils.castView(view, R.id.tv_st_voice, "field 'tv_st_voice'", TextView.class);
    tvStVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTxt(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpeechToTextNewActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.lineWaveVoice = null;
    target.tv_ly_common = null;
    target.tv_text_speech_music = null;
    target.relayout_long_click = null;
    target.et_speech_return_txt = null;
    target.rightImageView = null;
    target.tv_st_voice = null;

    // Removing the listeners breaks their captured reference to the activity.
    backImageClickView.setOnClickListener(null);
    backImageClickView = null;
    relayoutLongClickView.setOnClickListener(null);
    relayoutLongClickView = null;
    rightImageClickView.setOnClickListener(null);
    rightImageClickView = null;
    tvStVoiceClickView.setOnClickListener(null);
    tvStVoiceClickView = null;
  }
}
