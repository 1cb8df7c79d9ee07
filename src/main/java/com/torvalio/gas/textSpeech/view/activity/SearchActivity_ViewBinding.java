/*
 * Binds SearchActivity's views: looks up four fields and three clickable views in a root view,
 * casting fields to their declared types. It routes clicks on the back, search and clear views to
 * onViewClicked. unbind undoes this by nulling the activity's fields, detaching the listeners and
 * dropping its own references.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.wheel.FlowViewGroup;
import com.torvalio.gas.textSpeech.wheel.MyGridView;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * These references are kept only so unbind can remove their listeners.
     */
    private View viewBackImageView;
    private View viewTvSearch;
    private View viewIvClearHistory;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // Using the window's decor view as the root lets every view in the activity's layout be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;
        // If the id is missing or the view has another type, the lookup fails with an error that
        // names the field given in this string.
        target.mgv_index_search = Utils.findRequiredViewAsType(source, R.id.mgv_index_search, "field 'mgv_index_search'", MyGridView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.flowHistory = Utils.findRequiredViewAsType(source, R.id.flowHistory, "field 'flowHistory'", FlowViewGroup.class);
        target.layout_history = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'layout_history'", LinearLayout.class);

        viewBackImageView = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap on search does not start two searches.
        viewBackImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        viewTvSearch = Utils.findRequiredView(source, R.id.tv_search_, "method 'onViewClicked'");
        viewTvSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        viewIvClearHistory = Utils.findRequiredView(source, R.id.iv_clear_history, "method 'onViewClicked'");
        viewIvClearHistory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // target is nulled on the first call, so a second unbind fails here instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mgv_index_search = null;
        target.et_search = null;
        target.flowHistory = null;
        target.layout_history = null;

        viewBackImageView.setOnClickListener(null);
        viewBackImageView = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewIvClearHistory.setOnClickListener(null);
        viewIvClearHistory = null;
    }
}
