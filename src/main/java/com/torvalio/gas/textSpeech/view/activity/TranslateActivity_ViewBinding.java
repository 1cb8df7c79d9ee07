/*
 * Connects TranslateActivity's layout to its fields and click handler, and later disconnects it.
 * The constructor finds ten views for the activity's fields and five click views. The back and
 * copy icons and both language labels are fetched once and serve as both field and click target,
 * while the translate button only takes clicks. References to the five click views are kept here
 * so that unbind can strip their listeners after clearing the fields.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.wheel.ClearEditText;

/**
 * Binds TranslateActivity's views. All five click targets call onclickTranslate, which branches on the
 * view id.
 */
public class TranslateActivity_ViewBinding implements Unbinder {
  private TranslateActivity target;

  private View backImageClickView;
  private View rightImageClickView;
  private View ywText1ClickView;
  private View ywText2ClickView;
  private View btnTranslateClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs, or the required lookups throw.
   */
  public TranslateActivity_ViewBinding(TranslateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source makes findRequiredView throw, and the quoted description names the
   * field or method that needed it, so a layout that drops one of these ids fails here rather than
   * later with a null field.
   */
  public TranslateActivity_ViewBinding(final TranslateActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onclickTranslate'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageClickView = view;
    // The debounced listener swallows a tap that comes too soon after the last handled one, so
    // onclickTranslate is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTranslate(p0);
      }
    });
    target.et_input_translate = Utils.findRequiredViewAsType(source, R.id.et_input_translate, "field 'et_input_translate'", ClearEditText.class);
    target.tv_translate_get_txt = Utils.findRequiredViewAsType(source, R.id.tv_translate_get_txt, "field 'tv_translate_get_txt'", TextView.class);
    target.card_view_yw_bg = Utils.findRequiredViewAsType(source, R.id.card_view_yw_bg, "field 'card_view_yw_bg'", CardView.class);
    view = Utils.findRequiredView(source, R.id.rightImageView, "field 'rightImageView' and method 'onclickTranslate'");
    target.rightImageView = Utils.castView(view, R.id.rightImageView, "field 'rightImageView'", ImageView.class);
    rightImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTranslate(p0);
      }
    });
    target.iv_translate_yw_icon1 = Utils.findRequiredViewAsType(source, R.id.iv_translate_yw_icon1, "field 'iv_translate_yw_icon1'", ImageView.class);
    target.iv_translate_yw_icon2 = Utils.findRequiredViewAsType(source, R.id.iv_translate_yw_icon2, "field 'iv_translate_yw_icon2'", ImageView.class);
    // Both language labels are fields and click targets: onclickTranslate opens the picker, and the
    // picker writes the chosen name back into the same label.
    view = Utils.findRequiredView(source, R.id.tv_translate_yw_text1, "field 'tv_translate_yw_text1' and method 'onclickTranslate'");
    target.tv_translate_yw_text1 = Utils.castView(view, R.id.tv_translate_yw_text1, "field 'tv_translate_yw_text1'", TextView.class);
    ywText1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTranslate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_translate_yw_text2, "field 'tv_translate_yw_text2' and method 'onclickTranslate'");
    target.tv_translate_yw_text2 = Utils.castView(view, R.id.tv_translate_yw_text2, "field 'tv_translate_yw_text2'", TextView.class);
    ywText2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTranslate(p0);
      }
    });
    // The translate button has no field in the activity; btnTranslateClickView is the only handle
    // this class keeps on it.
    view = Utils.findRequiredView(source, R.id.btn_translate, "method 'onclickTranslate'");
    btnTranslateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTranslate(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TranslateActivity target = this.target;
    // this.target is cleared before anything else, so a repeat call hits this null check and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.et_input_translate = null;
    target.tv_translate_get_txt = null;
    target.card_view_yw_bg = null;
    target.rightImageView = null;
    target.iv_translate_yw_icon1 = null;
    target.iv_translate_yw_icon2 = null;
    target.tv_translate_yw_text1 = null;
    target.tv_translate_yw_text2 = null;

    // Each listener holds the final target from the constructor, so removing it here stops the
    // view from keeping the activity reachable.
    backImageClickView.setOnClickListener(null);
    backImageClickView = null;
    rightImageClickView.setOnClickListener(null);
    rightImageClickView = null;
    ywText1ClickView.setOnClickListener(null);
    ywText1ClickView = null;
    ywText2ClickView.setOnClickListener(null);
    ywText2ClickView = null;
    btnTranslateClickView.setOnClickListener(null);
    btnTranslateClickView = null;
  }
}
