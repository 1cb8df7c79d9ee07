/*
 * Connects MeFragment to its layout: the constructor finds the list, two text views and the head
 * image, and sends clicks on the login header and the VIP link to onclickMe. unbind sets those
 * fields to null and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.torvalio.gas.textSpeech.view.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  private View view2131296734;

  private View view2131296893;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field or method when its id is missing,
    // so the layout must hold all four views and both clickable ones.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.mListview, "field 'mListview'", ListView.class);
    target.tv_login_resister = Utils.findRequiredViewAsType(source, R.id.tv_login_resister, "field 'tv_login_resister'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.meCircleHeadImg = Utils.findRequiredViewAsType(source, R.id.meCircleHeadImg, "field 'meCircleHeadImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.relayout_login_resister, "method 'onclickMe'");
    view2131296734 = view;
    // DebouncingOnClickListener drops a click that lands right after another one before it reaches
    // onclickMe.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kt_vip, "method 'onclickMe'");
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickMe(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.tv_login_resister = null;
    target.tv_sign = null;
    target.meCircleHeadImg = null;

    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
  }
}
