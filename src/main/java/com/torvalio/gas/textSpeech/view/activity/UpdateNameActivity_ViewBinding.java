/*
 * Binds the name-editing screen to its layout. It looks up the name input, and passes clicks on
 * the cancel button, the save button and the clear icon to the one method onViewClicked, along
 * with the clicked view. unbind undoes all of this and may be called only once per instance.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;

public class UpdateNameActivity_ViewBinding implements Unbinder {
    private UpdateNameActivity target;

    /**
     * Kept only so unbind can remove the listener from each of the three clickable views.
     */
    private View view7f09028e;
    private View view7f090077;
    private View view7f090126;

    /**
     * Searches the window's decor view, and findRequiredView fails if an id is absent under that
     * root, so this must run after the activity's layout is set.
     */
    public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdateNameActivity_ViewBinding(final UpdateNameActivity target, View source) {
        this.target = target;

        View view;
        target.et_name_input = Utils.findRequiredViewAsType(source, R.id.et_name_input, "field 'et_name_input'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_name_cancel, "method 'onViewClicked'");
        view7f09028e = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
        // so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save_name, "method 'onViewClicked'");
        view7f090077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
        view7f090126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateNameActivity target = this.target;
        // A second call throws instead of passing silently, because the target reference was
        // already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the field lets the input view be released together with the activity.
        target.et_name_input = null;

        view7f09028e.setOnClickListener(null);
        view7f09028e = null;
        view7f090077.setOnClickListener(null);
        view7f090077 = null;
        view7f090126.setOnClickListener(null);
        view7f090126 = null;
    }
}
