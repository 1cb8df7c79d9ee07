/*
 * Binds LoginInfoActivity's two text views and head image from a root view. It sends clicks on
 * five views (btn_login_phone, tv_login_other, rightImageView, tv_user_xieyi and tv_yinsi_zhengce)
 * to onClickLoginInf, which branches on the clicked view's id. The five clicked views are kept in
 * fields so that unbind can detach their listeners. Binding must come before any use of the
 * activity's fields, and unbind may be called only once.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;

public class LoginInfoActivity_ViewBinding implements Unbinder {
  private LoginInfoActivity target;

  private View view2131296370;

  private View view2131296894;

  private View view2131296740;

  private View view2131296938;

  private View view2131296944;

  public LoginInfoActivity_ViewBinding(LoginInfoActivity target) {
    // Looks views up under the window's decor view, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginInfoActivity_ViewBinding(final LoginInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing from the current layout or the view is
    // not of the stated class, and the quoted text names the field in the error. Every bound id
    // must therefore exist in activity_login_info.
    target.tv_get_phone = Utils.findRequiredViewAsType(source, R.id.tv_get_phone, "field 'tv_get_phone'", TextView.class);
    target.tv_get_values = Utils.findRequiredViewAsType(source, R.id.tv_get_values, "field 'tv_get_values'", TextView.class);
    target.circle_Head = Utils.findRequiredViewAsType(source, R.id.circle_Head, "field 'circle_Head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_phone, "method 'onClickLoginInf'");
    view2131296370 = view;
    // After one click is delivered, further clicks on any debounced view are ignored until a reset
    // posted to the main thread runs. This keeps a double tap from starting two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginInf(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_other, "method 'onClickLoginInf'");
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginInf(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightImageView, "method 'onClickLoginInf'");
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginInf(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_xieyi, "method 'onClickLoginInf'");
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginInf(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi_zhengce, "method 'onClickLoginInf'");
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginInf(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before the rest makes a repeat call throw "Bindings already cleared.".
    // Listeners are then removed so the views stop holding the activity through the anonymous
    // classes that capture target.
    LoginInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_get_phone = null;
    target.tv_get_values = null;
    target.circle_Head = null;

    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
  }
}
