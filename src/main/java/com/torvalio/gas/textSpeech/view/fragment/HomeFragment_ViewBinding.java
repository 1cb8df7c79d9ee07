/*
 * Connects HomeFragment to its layout: the constructor finds the scrolling list and seven tiles in
 * the inflated view and sends each tile's clicks to onClickHome. unbind undoes all of it and may
 * run only once. Each tile field is kept only so that unbind can detach that view's listener.
 */
package com.torvalio.gas.textSpeech.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.wheel.AutoPollRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already gone.
   */
  private HomeFragment target;

  private View view2131296591;

  private View view2131296589;

  private View view2131296585;

  private View view2131296586;

  private View view2131296583;

  private View view2131296584;

  private View view2131296893;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted description when the id
    // is missing or has the wrong type, so every bound id must exist in the layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycleView, "field 'mRecyclerView'", AutoPollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_text_to_speech, "method 'onClickHome'");
    view2131296591 = view;
    // DebouncingOnClickListener drops a click that arrives right after another before clicks are
    // enabled again on the main thread, so a double tap opens one screen; p0 is the tapped view
    // that onClickHome switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_speech_to_text, "method 'onClickHome'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_picture, "method 'onClickHome'");
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_video, "method 'onClickHome'");
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_fy, "method 'onClickHome'");
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_gs, "method 'onClickHome'");
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kt_vip, "method 'onClickHome'");
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the field null, HomeFragment's onDestroy skips stop().
    target.mRecyclerView = null;

    // Removing each listener drops the path from the view back to the fragment through the
    // captured target.
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
  }
}
