/*
 * Binds SettingActivity's title, back image and list from a root view, and routes back clicks to
 * onclickSetting. unbind nulls those fields, detaches the click listener and throws if it is
 * called a second time.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View viewBackImageView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        // The back view is found once and serves as both field and click source, so a lookup error
        // names both uses.
        View view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onclickSetting'");
        // castView checks that the found view is an ImageView before it is stored in the field.
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        // Kept only so unbind can remove its click listener.
        viewBackImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclickSetting(clickedView);
            }
        });
        target.mListview = Utils.findRequiredViewAsType(source, R.id.mListview, "field 'mListview'", ListView.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // target is cleared on the first call, so a repeated unbind stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.backImageView = null;
        target.mListview = null;

        viewBackImageView.setOnClickListener(null);
        viewBackImageView = null;
    }
}
