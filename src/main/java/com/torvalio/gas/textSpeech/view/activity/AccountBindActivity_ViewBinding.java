/*
 * Binds AccountBindActivity's title, back arrow, phone label and logout text through ButterKnife.
 * Clicks on five views are routed to onclickAccount, and the views are kept so that unbind can
 * remove their listeners. unbind works once: it clears the four fields and all five listeners, and
 * a second call throws.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;

public class AccountBindActivity_ViewBinding implements Unbinder {
  private AccountBindActivity target;

  private View view7f090059;

  private View view7f0902a8;

  private View view7f0902b1;

  private View view7f0902b2;

  private View view7f0902b3;

  public AccountBindActivity_ViewBinding(AccountBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountBindActivity_ViewBinding(final AccountBindActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // The same view object fills the backImageView field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onclickAccount'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    view7f090059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickAccount(p0);
      }
    });
    // The phone label is only filled in and gets no click listener.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // tv_un_resister serves as both a field and a click target, so one lookup provides both.
    view = Utils.findRequiredView(source, R.id.tv_un_resister, "field 'tv_un_resister' and method 'onclickAccount'");
    target.tv_un_resister = Utils.castView(view, R.id.tv_un_resister, "field 'tv_un_resister'", TextView.class);
    view7f0902a8 = view;
    // Every listener forwards to the same onclickAccount, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickAccount(p0);
      }
    });
    // The three tv_zh_bind views only receive listeners and have no fields in the activity.
    view = Utils.findRequiredView(source, R.id.tv_zh_bind0, "method 'onclickAccount'");
    view7f0902b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickAccount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zh_bind1, "method 'onclickAccount'");
    view7f0902b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickAccount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zh_bind2, "method 'onclickAccount'");
    view7f0902b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickAccount(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountBindActivity target = this.target;
    // Calling unbind a second time throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backImageView = null;
    target.tv_phone = null;
    target.tv_un_resister = null;

    // Removing each listener ensures the views no longer hold a reference to the activity.
    view7f090059.setOnClickListener(null);
    view7f090059 = null;
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
    view7f0902b2.setOnClickListener(null);
    view7f0902b2 = null;
    view7f0902b3.setOnClickListener(null);
    view7f0902b3 = null;
  }
}
