// Stand-in for com.fingerth.commonadapter Holder (not served by any registry): a small working
// replacement written from this app's calls.
package com.fingerth.commonadapter.recycleradapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder that looks child views up once and keeps them. */
public class Holder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public Holder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }

    public void setText(int id, String text) {
        ((TextView) getView(id)).setText(text);
    }
}
