/*
 * Backs a single-choice grid. Each cell shows a title and an image taken at the same index from
 * the two arrays passed to setStr. The cell whose index equals the position last given to
 * setSelection gets the highlighted background, and every other cell gets the plain one. The
 * selection is only stored here, so the caller has to refresh the grid for a new selection to be
 * drawn.
 */
package com.torvalio.gas.textSpeech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvalio.gas.textSpeech.R;

public class GridViewRadioAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * -1 matches no cell, so nothing is highlighted until setSelection is called.
     */
    private int lastPosition = -1;
    private String[] titles = null;
    private int[] images = null;

    public GridViewRadioAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Call this before the grid is shown, because getCount and getView read both arrays. images
     * needs at least as many entries as titles.
     */
    public void setStr(String[] titles,int[] images) {
        this.titles = titles;
        this.images = images;
    }

    /**
     * Accepts any int. A value outside 0..count-1 leaves no cell highlighted.
     */
    public void setSelection(int position) {
        this.lastPosition = position;
    }

    @Override
    public int getCount() {
        // The cell count follows titles alone. For example, three titles give three cells, which
        // read images[0] to images[2].
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not a data object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The grid hands back views for reuse. The holder kept in the tag spares a findViewById
        // pass on each reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_gridview_radio_item, null);
            holder.textView = convertView.findViewById(R.id.textView);
            holder.imageView = convertView.findViewById(R.id.imageView);
            holder.layout_bg = convertView.findViewById(R.id.layout_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(titles[position]);
        holder.imageView.setBackgroundResource(images[position]);
        // Both branches set a background, so a reused cell that was highlighted earlier is reset.
        if (lastPosition == position) {
            holder.layout_bg.setBackgroundResource(R.drawable.selector_shape_bg_zhu);
        } else {
            holder.layout_bg.setBackgroundResource(R.drawable.selector_shape_bg_hui);
        }
        return convertView;
    }

    static class ViewHolder {
        private TextView textView;
        private ImageView imageView;
        private RelativeLayout layout_bg;
    }
}
