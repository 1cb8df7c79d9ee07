/*
 * Binds LoginActivity's actor text field and check box from a root view. It also sends clicks on
 * four views (btn_login, tv_user_xieyi, tv_yinsi_zhengce and rightImageView) to the single handler
 * onclickLogin, which can tell them apart by the view it receives. Each clicked view is kept in a
 * field so that unbind can later detach its listener and drop the reference. unbind may run only
 * once.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296368;

  private View view2131296938;

  private View view2131296944;

  private View view2131296740;

  /**
   * Uses the activity window's decor view as the lookup root, so this must run after the
   * activity's layout is in place or the required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent or the view has another class,
    // instead of leaving the field null. The quoted text names the field in that error.
    target.etActor = Utils.findRequiredViewAsType(source, R.id.etActor, "field 'etActor'", EditText.class);
    target.cBox = Utils.findRequiredViewAsType(source, R.id.cBox, "field 'cBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onclickLogin'");
    view2131296368 = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a rapid double tap reaches onclickLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_xieyi, "method 'onclickLogin'");
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi_zhengce, "method 'onclickLogin'");
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightImageView, "method 'onclickLogin'");
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickLogin(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind throw instead of clearing twice. The activity's
    // fields and each stored view's listener are then cleared, so the anonymous listeners, which
    // capture target, no longer keep the activity reachable.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etActor = null;
    target.cBox = null;

    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
  }
}
