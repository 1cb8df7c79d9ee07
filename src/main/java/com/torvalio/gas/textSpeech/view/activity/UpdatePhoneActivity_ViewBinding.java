/*
 * Connects UpdatePhoneActivity to its layout. Each annotated field is looked up by id under the
 * given root and assigned directly, and the three clickable views get debounced listeners. The
 * constructors need the layout to exist already, and unbind, called once, undoes every assignment.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;

/**
 * Binds UpdatePhoneActivity's fields and sends the back, get-code and update clicks to
 * onclickUpdatePhone.
 */
public class UpdatePhoneActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private UpdatePhoneActivity target;

    /**
     * Hold the three clicked views so unbind can remove their listeners after the activity's
     * fields are nulled.
     */
    private View view7f090059;
    private View view7f0902a9;
    private View view7f09007e;

    public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
        this.target = target;

        View view;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        // backImageView and tv_update_get_code are both fields and click sources. Each is found
        // once, cast to its type, and then given a listener, so the same View object serves both
        // roles.
        view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onclickUpdatePhone'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        view7f090059 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickUpdatePhone(p0);
            }
        });
        // These two inputs only supply values to the activity and get no listener.
        target.et_update_phone = Utils.findRequiredViewAsType(source, R.id.et_update_phone, "field 'et_update_phone'", EditText.class);
        target.et_update_code = Utils.findRequiredViewAsType(source, R.id.et_update_code, "field 'et_update_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_update_get_code, "field 'tv_update_get_code' and method 'onclickUpdatePhone'");
        target.tv_update_get_code = Utils.castView(view, R.id.tv_update_get_code, "field 'tv_update_get_code'", TextView.class);
        view7f0902a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickUpdatePhone(p0);
            }
        });
        // btn_update_phone has no field in the activity, so it is found but never cast.
        view = Utils.findRequiredView(source, R.id.btn_update_phone, "method 'onclickUpdatePhone'");
        view7f09007e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickUpdatePhone(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.backImageView = null;
        target.et_update_phone = null;
        target.et_update_code = null;
        target.tv_update_get_code = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the released activity.
        view7f090059.setOnClickListener(null);
        view7f090059 = null;
        view7f0902a9.setOnClickListener(null);
        view7f0902a9 = null;
        view7f09007e.setOnClickListener(null);
        view7f09007e = null;
    }
}
