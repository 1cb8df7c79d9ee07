/*
 * Connects PersonActivity's header, avatar and profile text views to a root view. Clicks on the
 * back image, avatar, name, sex, birth date, address and logout button go to onclickPerson through
 * debouncing listeners. Each clickable view is also held in a field here so unbind can remove its
 * listener. The title and phone views are bound only as fields, and the logout button only as a
 * click source. unbind nulls the target's fields first, then detaches the listeners, and may run
 * just once.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonActivity_ViewBinding implements Unbinder {
    private PersonActivity target;

    private View view2131296345;
    private View view2131296630;
    private View view2131296908;
    private View view2131296905;
    private View view2131296904;
    private View view2131296906;
    private View view2131296369;

    public PersonActivity_ViewBinding(PersonActivity target) {
        // Uses the decor view as the root, so the content layout must be attached before binding.
        this(target, target.getWindow().getDecorView());
    }

    public PersonActivity_ViewBinding(final PersonActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable field is found once with findRequiredView, then castView checks its type,
        // so a missing id or a wrong view class throws IllegalStateException naming the field and
        // method.
        view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onclickPerson'");
        target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
        view2131296345 = view;
        // Each listener forwards the clicked view, so onclickPerson can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickPerson(p0);
            }
        });
        // Field only: the title gets no listener and has no listener to clear in unbind.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.meCircleHeadImg, "field 'meCircleHeadImg' and method 'onclickPerson'");
        target.meCircleHeadImg = Utils.castView(view, R.id.meCircleHeadImg, "field 'meCircleHeadImg'", CircleImageView.class);
        view2131296630 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickPerson(p0);
            }
        });
        // The phone text is display-only, so it is bound without a click listener.
        target.tv_my_persion_phone = Utils.findRequiredViewAsType(source, R.id.tv_my_persion_phone, "field 'tv_my_persion_phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_my_persion_name, "field 'tv_my_persion_name' and method 'onclickPerson'");
        target.tv_my_persion_name = Utils.castView(view, R.id.tv_my_persion_name, "field 'tv_my_persion_name'", TextView.class);
        view2131296908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickPerson(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_persion_sex, "field 'tv_my_persion_sex' and method 'onclickPerson'");
        target.tv_my_persion_sex = Utils.castView(view, R.id.tv_my_persion_sex, "field 'tv_my_persion_sex'", TextView.class);
        view2131296905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickPerson(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_persion_data, "field 'tv_my_persion_data' and method 'onclickPerson'");
        target.tv_my_persion_data = Utils.castView(view, R.id.tv_my_persion_data, "field 'tv_my_persion_data'", TextView.class);
        view2131296904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickPerson(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_persion_address, "field 'tv_my_persion_address' and method 'onclickPerson'");
        target.tv_my_persion_address = Utils.castView(view, R.id.tv_my_persion_address, "field 'tv_my_persion_address'", TextView.class);
        view2131296906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickPerson(p0);
            }
        });
        // Method only: the logout button is not stored on the target, only here for unbind.
        view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onclickPerson'");
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickPerson(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonActivity target = this.target;
        // Clearing target first makes a repeated unbind throw here before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each of the eight fields that the constructor assigned on the target.
        target.backImageView = null;
        target.titleTextView = null;
        target.meCircleHeadImg = null;
        target.tv_my_persion_phone = null;
        target.tv_my_persion_name = null;
        target.tv_my_persion_sex = null;
        target.tv_my_persion_data = null;
        target.tv_my_persion_address = null;

        // Each of the seven stored click sources loses its listener, so later clicks no longer
        // reach the activity.
        view2131296345.setOnClickListener(null);
        view2131296345 = null;
        view2131296630.setOnClickListener(null);
        view2131296630 = null;
        view2131296908.setOnClickListener(null);
        view2131296908 = null;
        view2131296905.setOnClickListener(null);
        view2131296905 = null;
        view2131296904.setOnClickListener(null);
        view2131296904 = null;
        view2131296906.setOnClickListener(null);
        view2131296906 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
    }
}
