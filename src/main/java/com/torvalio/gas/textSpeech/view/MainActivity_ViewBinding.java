/*
 * Connects MainActivity to its layout through ButterKnife. It fills the title and tab icon and
 * text fields, and routes clicks on both tab containers to onViewClicked. unbind undoes all of
 * this once, clearing the fields and removing the listeners.
 */
package com.torvalio.gas.textSpeech.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners later.
   */
  private View view7f090118;

  private View view7f090119;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has another type,
    // rather than leaving a null field.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.itemIv1 = Utils.findRequiredViewAsType(source, R.id.item_iv_1, "field 'itemIv1'", ImageView.class);
    target.itemTv1 = Utils.findRequiredViewAsType(source, R.id.item_tv_1, "field 'itemTv1'", TextView.class);
    target.itemIv2 = Utils.findRequiredViewAsType(source, R.id.item_iv_2, "field 'itemIv2'", ImageView.class);
    target.itemTv2 = Utils.findRequiredViewAsType(source, R.id.item_tv_2, "field 'itemTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_1, "method 'onViewClicked'");
    view7f090118 = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap does not run two
    // fragment transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_2, "method 'onViewClicked'");
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.itemIv1 = null;
    target.itemTv1 = null;
    target.itemIv2 = null;
    target.itemTv2 = null;

    // Removing the listeners ensures the views no longer hold a reference to the activity.
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
  }
}
