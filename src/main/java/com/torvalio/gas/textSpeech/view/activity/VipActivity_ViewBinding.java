/*
 * Wires VipActivity to its layout. It assigns six view fields by id and sends clicks on back, both
 * payment rows and the pay button to onclickVip. A view that is both a field and a click source is
 * found once and then reused for its listener. unbind nulls the fields, detaches each listener,
 * and may be called only once.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;

public class VipActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind clears it first, so a repeated call is detected and throws.
     */
    private VipActivity target;

    /**
     * One field per clickable view, kept only so unbind can reach it.
     */
    private View view7f090059;
    private View view7f09028f;
    private View view7f090290;
    private View view7f090074;

    /**
     * Searches the window's decor view, so the activity's content view must already be set.
     */
    public VipActivity_ViewBinding(VipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VipActivity_ViewBinding(final VipActivity target, View source) {
        this.target = target;

        View view;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onclickVip'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        view7f090059 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickVip(p0);
            }
        });
        // The two grids are bound for field access only; their item clicks are set up inside the
        // activity.
        target.mgv_common = Utils.findRequiredViewAsType(source, R.id.mgv_common, "field 'mgv_common'", GridView.class);
        target.mgv_vip_type = Utils.findRequiredViewAsType(source, R.id.mgv_vip_type, "field 'mgv_vip_type'", GridView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_vip1, "field 'tv_pay_vip1' and method 'onclickVip'");
        target.tv_pay_vip1 = Utils.castView(view, R.id.tv_pay_vip1, "field 'tv_pay_vip1'", TextView.class);
        view7f09028f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickVip(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_vip2, "field 'tv_pay_vip2' and method 'onclickVip'");
        target.tv_pay_vip2 = Utils.castView(view, R.id.tv_pay_vip2, "field 'tv_pay_vip2'", TextView.class);
        view7f090290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickVip(p0);
            }
        });
        // btn_pay_vip has no matching field, so only the found view is kept for its listener.
        view = Utils.findRequiredView(source, R.id.btn_pay_vip, "method 'onclickVip'");
        view7f090074 = view;
        // All four listeners call the same onclickVip, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickVip(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.backImageView = null;
        target.mgv_common = null;
        target.mgv_vip_type = null;
        target.tv_pay_vip1 = null;
        target.tv_pay_vip2 = null;

        // Detaching the listeners keeps the views from calling into the activity after release.
        view7f090059.setOnClickListener(null);
        view7f090059 = null;
        view7f09028f.setOnClickListener(null);
        view7f09028f = null;
        view7f090290.setOnClickListener(null);
        view7f090290 = null;
        view7f090074.setOnClickListener(null);
        view7f090074 = null;
    }
}
