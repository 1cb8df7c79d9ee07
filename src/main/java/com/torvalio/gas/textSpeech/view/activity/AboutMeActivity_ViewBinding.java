/*
 * Binds AboutMeActivity's title and back arrow views through ButterKnife and routes back-arrow
 * clicks to onclickAbout. unbind clears both fields and the listener once; calling it a second
 * time throws.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  private View view7f090059;

  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    // The decor view is used as the search root for the activity's layout ids.
    this(target, target.getWindow().getDecorView());
  }

  public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // One lookup serves both the backImageView field and its click listener. The cast checks that
    // the view really is an ImageView.
    View view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onclickAbout'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    view7f090059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickAbout(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutMeActivity target = this.target;
    // This guard makes double unbinding fail loudly instead of clearing fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;

    // Removing the click listener ensures the back arrow no longer holds a reference to the
    // activity.
    view7f090059.setOnClickListener(null);
    view7f090059 = null;
  }
}
