/*
 * Looks up WorksActivity's views by id when constructed and stores them in the activity's fields,
 * also keeping the back image here. unbind nulls those three fields and detaches the back image's
 * click listener. It may be called once; a second call throws.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;

/**
 * Binds WorksActivity's title, back image and list. Back clicks go to onclickWorks.
 */
public class WorksActivity_ViewBinding implements Unbinder {
  private WorksActivity target;

  private View view18d9;

  /**
   * Uses the window decor view as the root, so setContentView must already have run; a missing id
   * throws during lookup.
   */
  public WorksActivity_ViewBinding(WorksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorksActivity_ViewBinding(final WorksActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onclickWorks'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    view18d9 = view;
    // Debounced, so a rapid double tap calls onclickWorks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickWorks(p0);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorksActivity target = this.target;
    // Guards against a repeated unbind by failing fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.recycler_view = null;

    // Removing the listener releases the anonymous class, and with it the view's reference to the
    // activity.
    view18d9.setOnClickListener(null);
    view18d9 = null;
  }
}
