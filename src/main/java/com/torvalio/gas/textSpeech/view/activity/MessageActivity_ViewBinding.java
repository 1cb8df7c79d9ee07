/*
 * Binds MessageActivity's title, back icon, settings icon and list from a root view, and sends
 * clicks on both icons to onclickMessage. Each icon is looked up once and then used both as a
 * field value and as a click source, and it is remembered for unbind. unbind clears the four
 * fields and the two listeners and can run only once.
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

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View view2131296345;

  private View view2131296740;

  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // The view is looked up once with findRequiredView, cast to ImageView by castView for the
    // field, and then given the listener. For that reason the error text names both the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onclickMessage'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickMessage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightImageView, "field 'rightImageView' and method 'onclickMessage'");
    target.rightImageView = Utils.castView(view, R.id.rightImageView, "field 'rightImageView'", ImageView.class);
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickMessage(p0);
      }
    });
    // The list takes no listener, so it is only looked up and cast, and no view reference is kept
    // for unbind.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.mListview, "field 'mListview'", ListView.class);
  }

  @Override
  public void unbind() {
    // target is nulled before anything is cleared, so a second call throws IllegalStateException
    // instead of clearing listeners that are already gone.
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.rightImageView = null;
    target.mListview = null;

    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
  }
}
