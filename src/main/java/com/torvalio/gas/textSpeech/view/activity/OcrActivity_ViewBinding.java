/*
 * Connects OcrActivity's drawing view and its three buttons to a root view, and keeps each button
 * in a field so unbind can detach its listener later.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.wheel.LinePathView;

/**
 * Binds lineName and sends the close, clear and save buttons to onclickOcr, which switches on the
 * view id.
 */
public class OcrActivity_ViewBinding implements Unbinder {
    private OcrActivity target;

    private View view2131296564;
    private View view2131296552;
    private View view2131296569;

    public OcrActivity_ViewBinding(OcrActivity target) {
        // Roots the lookups at the decor view, so the content layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public OcrActivity_ViewBinding(final OcrActivity target, View source) {
        this.target = target;

        View view;
        target.lineName = Utils.findRequiredViewAsType(source, R.id.line_name, "field 'lineName'", LinePathView.class);
        // A method-only binding: no field is set on the target, the view is kept just for unbind,
        // and a missing id throws from findRequiredView.
        view = Utils.findRequiredView(source, R.id.iv_ocr_close, "method 'onclickOcr'");
        view2131296564 = view;
        // The debouncing listener drops rapid repeat clicks before forwarding the view to
        // onclickOcr, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickOcr(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_photo, "method 'onclickOcr'");
        view2131296552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickOcr(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_save_photo, "method 'onclickOcr'");
        view2131296569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickOcr(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OcrActivity target = this.target;
        // Unbinding twice throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lineName = null;

        // Clearing the listeners stops the buttons from calling into the unbound activity.
        view2131296564.setOnClickListener(null);
        view2131296564 = null;
        view2131296552.setOnClickListener(null);
        view2131296552 = null;
        view2131296569.setOnClickListener(null);
        view2131296569 = null;
    }
}
