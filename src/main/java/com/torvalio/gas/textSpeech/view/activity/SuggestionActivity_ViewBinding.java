/*
 * Connects SuggestionActivity to its layout. It looks up the required views, stores them in the
 * activity's fields, and attaches debouncing click listeners that forward to onclickSuggestion.
 * The clickable views are kept here so that unbind can detach their listeners once it has cleared
 * the fields.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;

public class SuggestionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SuggestionActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the three fields
   * below.
   */
  private View backImageClickView;

  private View addPicOneClickView;

  private View addPicClickView;

  private View submitClickView;

  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    // Binds against the activity's whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onclickSuggestion'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSuggestion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_suggestion_add_pic_one, "field 'iv_suggestion_add_pic_one' and method 'onclickSuggestion'");
    target.iv_suggestion_add_pic_one = Utils.castView(view, R.id.iv_suggestion_add_pic_one, "field 'iv_suggestion_add_pic_one'", ImageView.class);
    addPicOneClickView = view;
    // Tapping the thumbnail sends its id to onclickSuggestion, which opens the preview dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSuggestion(p0);
      }
    });
    target.et_suggestion_input = Utils.findRequiredViewAsType(source, R.id.et_suggestion_input, "field 'et_suggestion_input'", EditText.class);
    target.tv_txt_size = Utils.findRequiredViewAsType(source, R.id.tv_txt_size, "field 'tv_txt_size'", TextView.class);
    // The add-picture button and the submit button get listeners but no activity field, because
    // the activity only needs their clicks.
    view = Utils.findRequiredView(source, R.id.iv_suggestion_add_pic, "method 'onclickSuggestion'");
    addPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSuggestion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_suggestion_submit, "method 'onclickSuggestion'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSuggestion(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestionActivity target = this.target;
    // A second call fails fast, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.iv_suggestion_add_pic_one = null;
    target.et_suggestion_input = null;
    target.tv_txt_size = null;

    // Detaching the listeners releases the activity captured by each anonymous listener.
    backImageClickView.setOnClickListener(null);
    backImageClickView = null;
    addPicOneClickView.setOnClickListener(null);
    addPicOneClickView = null;
    addPicClickView.setOnClickListener(null);
    addPicClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
